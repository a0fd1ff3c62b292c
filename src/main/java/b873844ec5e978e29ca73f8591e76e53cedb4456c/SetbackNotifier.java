/*
 * A module that keeps the player's recent positions, one per update. When a server position packet
 * lands exactly on one of those positions, it records the time. While fewer than constants[1] such
 * times are stored, it shows an error notification. The module name and the notification text come
 * from strings built at class load, either by Base64 decoding and XOR, or by DES decryption.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraft.util.math.Vec3d;

public class SetbackNotifier extends Module {
private List<Vec3d> lastLocations;
private static String[] strings;
private static int[] constants;
private List<Long> lastSetBacks;

static {
	// initStrings uses constants both to size the strings array and to index it, so this call must
	// run first.
	initConstants();
	initStrings();
}
	
public SetbackNotifier() {
    super(SetbackNotifier.strings[SetbackNotifier.constants[0]], SetbackNotifier.constants[0], ModuleCategory.WORLD);
    this.lastLocations = new ArrayList<Vec3d>();
    this.lastSetBacks = new ArrayList<Long>();
}

// Records where the player is each update, keeping only the most recent places
@UpdateListener
public void onUpdate(UpdateEvent event) {
	this.lastLocations.add(new Vec3d(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ));
	// The twenty-first add evicts the oldest entry, so the list holds at most 20 positions.
	if (this.lastLocations.size() > 20)
		this.lastLocations.remove(0);
}

// Shows a notification when the server moves the player back to a recorded location
@UpdateListener
public void onPacket(PacketEvent event) {
	if (event.getPacket() instanceof SPacketPlayerPosLook) {
		SPacketPlayerPosLook packet = (SPacketPlayerPosLook)event.getPacket();
		// Uses exact double equality, so a move to any point outside the last 20 recorded
		// positions is not counted.
		if (this.lastLocations.stream().anyMatch(vec -> {
			return compareDoubles(packet.getX(), vec.xCoord) == 0 && compareDoubles(packet.getY(), vec.yCoord) == 0
					&& compareDoubles(packet.getZ(), vec.zCoord) == 0;
		})) {
			this.lastSetBacks.add(System.currentTimeMillis());
			// lastSetBacks is only appended to here, so once it reaches constants[1] entries, no
			// further notifications appear.
			if (this.lastSetBacks.size() < constants[1])
				Client.instance.notif.show(new Notification(NotificationIcon.WORLD, NotificationType.ERROR, getName(),strings[constants[2]],constants[2]));
		}
	}
}

private static boolean isLess(final int length, final int length2) {
	return length < length2;
}

private static void initConstants() {
	(constants = new int[5])[0] = (0x7f ^ 0x40 ^ (0x8b ^ 0x9a) << " ".length())
			& (0xd2 ^ 0xa3 ^ (0xb4 ^ 0xaf) << (" ".length() << " ".length()) ^ -" ".length());
	constants[1] = "   ".length();
	constants[2] = " ".length();
	constants[3] = " ".length() << " ".length();
	constants[4] = " ".length() << "   ".length();
}

private static void initStrings() {
	(strings = new String[SetbackNotifier.constants[3]])[SetbackNotifier.constants[0]] = xorDecode(
			"", "");
	SetbackNotifier.strings[SetbackNotifier.constants[2]] = desDecrypt(
			"", "");
}

/**
 * Base64-decodes s into text, then XORs each character with the key character at index i mod key
 * length, cycling through the key. With a 3-character key, the character at index 4 uses key[1].
 * An empty key makes the modulo throw ArithmeticException.
 */
private static String xorDecode(String s, final String s2) {
	s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
			StandardCharsets.UTF_8);
	final StringBuilder sb = new StringBuilder();
	int i = constants[0];
	final char[] charArray = s2.toCharArray();
	final char[] charArray2 = s.toCharArray();
	final int length = charArray2.length;
	int j = constants[0];
	while (isLess(j, length)) {
		final char c = charArray2[j];
		sb.append((char)(c ^ charArray[i % charArray.length]));
		++i;
		++j;
		"".length();
		if (" ".length() << " ".length() <= 0) {
			return null;
		}
	}
	return String.valueOf(sb);
}

private static String desDecrypt(final String s, final String s2) {
	try {
		// The key is the digest of s2, cut to constants[4] bytes.
		final SecretKeySpec secretKeySpec = new SecretKeySpec(
				Arrays.copyOf(MessageDigest.getInstance(
						"")
						.digest(s2.getBytes(StandardCharsets.UTF_8)),
						SetbackNotifier.constants[4]),
				"DES");
		final Cipher instance = Cipher.getInstance("DES");
		instance.init(SetbackNotifier.constants[3], secretKeySpec);
		return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8);
	} catch (Exception ex) {
		// Any failure, such as bad Base64, an unknown digest or bad padding, returns null, which
		// then becomes the strings entry.
		ex.printStackTrace();
		return null;
	}
}

private static int compareDoubles(final double x, final double y) {
		// NaN in either argument yields -1, so NaN never matches a stored coordinate.
		return (x > y) ? 1 : ((x == y) ? 0 : -1);
}
}
