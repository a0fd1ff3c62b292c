package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.SPacketChat;

public class ChatSpamModule extends Module {
	private static String[] stringTable;
	private int state;
	private static int[] intConstants2;

	public ChatSpamModule() {
		super(stringTable[intConstants2[0]], intConstants2[0], ModuleCategory.WORLD);

		this.state = intConstants2[0];


	}

	@Override
	public void onEnable() {
		super.onEnable();

		Client.instance.notif.show(
				new Notification(NotificationIcon.WORLD, NotificationType.INFO, stringTable[intConstants2[1]], stringTable[intConstants2[2]], intConstants2[1]));

	}

	@Override
	public void onDisable() {
		super.onDisable();

		Client.instance.notif.show(
				new Notification(NotificationIcon.WORLD, NotificationType.INFO, stringTable[intConstants2[3]], stringTable[intConstants2[4]], intConstants2[1]));

	}

	@UpdateListener
	public void onPacket(final PacketEvent event) {
		int n;
		if (isZero(event.isSending() ? 1 : 0)) {
			n = (event.getPacket() instanceof
					SPacketChat ? 1 : 0);
		} else {
			n = intConstants2[0];
		}

			if (isNonZero8(n)) {
				final SPacketChat packet = (SPacketChat) event.getPacket();
				int n2;
				if (isZero(packet.getChatComponent().getUnformattedText().contains(String.valueOf(new StringBuilder(stringTable[intConstants2[5]]).append(this.mc.thePlayer.getName()))) ? 1 : 0)) {
					n2 = (packet.getChatComponent().getUnformattedText().contains(String.valueOf(new StringBuilder(stringTable[intConstants2[6]]).append(this.mc.thePlayer.getName()))) ? 1 : 0);
				} else {
					n2 = intConstants2[1];
				}

					if (isNonZero8(n2)) {
						// Each matching chat line sends the next message of the sequence
						this.state += intConstants2[1];

						switch (this.state) {
							case 1: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[7]]);
								break;
							}

							case 2: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[8]]);
								break;
							}

							case 3: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[9]]);
								break;
							}

							case 4: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[10]]);
								break;
							}

							case 5: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[11]]);
								break;
							}

							case 6: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[12]]);
								break;
							}

							case 7: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[13]]);
								break;
							}

							case 8: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[14]]);
								break;
							}

							case 9: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[15]]);
								break;
							}

							case 10: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[16]]);
								this.state = intConstants2[0];
								break;
							}

							case 11: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[17]]);
								this.state = intConstants2[0];
								break;
							}

							case 12: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[18]]);
								this.state = intConstants2[0];
								break;
							}

							case 13: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[19]]);
								this.state = intConstants2[0];
								break;
							}

							case 14: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[20]]);
								this.state = intConstants2[0];
								break;
							}

							case 15: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[21]]);
								this.state = intConstants2[0];
								break;
							}

							case 16: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[22]]);
								this.state = intConstants2[0];
								break;
							}

							case 17: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[23]]);
								this.state = intConstants2[0];
								break;
							}

							case 18: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[24]]);
								this.state = intConstants2[0];
								break;
							}

							case 19: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[25]]);
								this.state = intConstants2[0];
								break;
							}

							case 20: {
								this.mc.thePlayer.sendChatMessage(stringTable[intConstants2[26]]);
								this.state = intConstants2[0];
								break;
							}

							default: {
								break;
							}
						}
					}
				}

			}
	static {
		initConstants();
		initStrings();
	}
	
	private static void initStrings() {
		ChatSpamModule.stringTable = new String[ChatSpamModule.intConstants2[27]];
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[0]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[1]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[2]] = xorDecode("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[3]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[4]] = xorDecode("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[5]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[6]] = xorDecode("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[7]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[8]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[9]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[10]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[11]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[12]] = xorDecode("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[13]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[14]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[15]] = xorDecode("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[16]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[17]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[18]] = xorDecode("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[19]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[20]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[21]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[22]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[23]] = decryptDes("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[24]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[25]] = decryptCipher("", "");
		ChatSpamModule.stringTable[ChatSpamModule.intConstants2[26]] = decryptCipher("", "");
	}

	private static void initConstants() {
		ChatSpamModule.intConstants2 = new int[28];
		ChatSpamModule.intConstants2[0] = (0x76 ^ 0x4D) & ~(0x80 ^ 0xBB);
		ChatSpamModule.intConstants2[1] = 1;
		ChatSpamModule.intConstants2[2] = 2;
		ChatSpamModule.intConstants2[3] = 3;
		ChatSpamModule.intConstants2[4] = 4;
		ChatSpamModule.intConstants2[5] = 0x62 ^ 0x67;
		ChatSpamModule.intConstants2[6] = 6;
		ChatSpamModule.intConstants2[7] = 0x6A ^ 0x6D;
		ChatSpamModule.intConstants2[8] = 8;
		ChatSpamModule.intConstants2[9] = 9;
		ChatSpamModule.intConstants2[10] = 10;
		ChatSpamModule.intConstants2[11] = 0xAE ^ 0xA5;
		ChatSpamModule.intConstants2[12] = 12;
		ChatSpamModule.intConstants2[13] = 13;
		ChatSpamModule.intConstants2[14] = 14;
		ChatSpamModule.intConstants2[15] = 0x71 ^ 0x7E;
		ChatSpamModule.intConstants2[16] = 16;
		ChatSpamModule.intConstants2[17] = 17;
		ChatSpamModule.intConstants2[18] = 18;
		ChatSpamModule.intConstants2[19] = 19;
		ChatSpamModule.intConstants2[20] = 20;
		ChatSpamModule.intConstants2[21] = 21;
		ChatSpamModule.intConstants2[22] = 22;
		ChatSpamModule.intConstants2[23] = 23;
		ChatSpamModule.intConstants2[24] = 24;
		ChatSpamModule.intConstants2[25] = 25;
		ChatSpamModule.intConstants2[26] = 26;
		ChatSpamModule.intConstants2[27] = 27;
	}

	private static String xorDecode(final String encoded, final String key) {
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedString = new StringBuilder();
		final char[] key2 = key.toCharArray();
		int i = ChatSpamModule.intConstants2[0];
		for (final char c : decoded.toCharArray()) {
			decryptedString.append((char)(c ^ key2[i % key2.length]));
			++i;
		}
		return String.valueOf(decryptedString);
	}

	private static String decryptDes(final String message, final String password) {
		try {
			final SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), ChatSpamModule.intConstants2[8]), "DES");
			final Cipher des = Cipher.getInstance("DES");
			des.init(ChatSpamModule.intConstants2[2], desKey);
			return new String(des.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonZero8(final int n) {
		return n != 0;
	}

	private static String decryptCipher(final String encryptedMessage, final String secretKey) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(ChatSpamModule.intConstants2[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
