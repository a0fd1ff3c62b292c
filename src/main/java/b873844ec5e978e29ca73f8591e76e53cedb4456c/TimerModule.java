package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TimerModule extends Module {
	private static int[] ints;
	private static String[] strings;

	static {
		initInts();
		initStrings();
	}

	@UpdateListener
	public void onUpdate(UpdateEvent event) {
		if (isNonZero6(Client.instance.setmgr.getSettingByName(strings[ints[7]]).getValString().equalsIgnoreCase(strings[ints[8]]) ? 1 : 0)) {
			mc.timer.timerSpeed = (float) Client.instance.setmgr.getSettingByName(strings[ints[9]]).getValDouble();
		}
		Client.instance.setmgr.getSettingByName(strings[ints[10]]).getValString().equalsIgnoreCase(strings[ints[11]]);
	}

	// Base64-decodes the data and XORs each character with the repeating key
	private static String decryptXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedString = new StringBuilder();
		char[] charKey = key.toCharArray();
		int j = ints[0];
		char[] charArray;
		int length = (charArray = data.toCharArray()).length;
		int j2 = ints[0];
		while (isLessThan(j2, length)) {
			char c = charArray[j2];
			decryptedString.append((char) (c ^ charKey[j % charKey.length]));
			j++;
			j2++;
		}
		return String.valueOf(decryptedString);
	}

	private static String decryptCipher(String data, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyByte = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(keyByte, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[2], secretKey);
			byte[] dataByte = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(dataByte), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isLessThan(int j, int length2) {
		return j < length2;
	}

	public TimerModule() {
		super(strings[ints[0]], ints[0], ModuleCategory.WORLD);
	}

	@Override
	public void setup() {
		String[] timerRandomModes = new String[] { strings[ints[1]], strings[ints[2]] };
		Client.instance.setmgr.rSetting(new Setting(strings[ints[3]], this, strings[ints[4]], new ArrayList<String>(Arrays.asList(timerRandomModes))));
		Client.instance.setmgr.rSetting(new Setting(strings[ints[5]], this, 10.0, 1.0, 20.0, ints[1] != 0));
		Client.instance.setmgr.rSetting(new Setting(strings[ints[6]], this, ints[0] != 0));
		Client.instance.setmgr.rSetting(new Setting(strings[ints[1]], this, 3.0, 1.0, 10.0, ints[0] != 0));
	}

	@UpdateListener
	public void onOOF(UpdateEvent event) {
		mc.timer.timerSpeed = (float)Client.instance.setmgr.getSettingByName(strings[ints[6]]).getValDouble();
	}

	@Override
	public void onEnable() {
		super.onEnable();
		NotificationManager.show(
			new Notification(
				NotificationIcon.WORLD, NotificationType.INFO, strings[ints[2]], strings[ints[3]], ints[1]
			)
		);
	}

	@Override
	public void onDisable() {
		super.onDisable();
		NotificationManager.show(
			new Notification(
				NotificationIcon.WORLD, NotificationType.INFO, strings[ints[4]], strings[ints[5]], ints[1]
			)
		);
		mc.timer.timerSpeed = 1.0F;
	}

	private static boolean isNonZero6(int n) {
		return n != 0;
	}

	private static void initStrings() {
		strings = new String[ints[12]];
		strings[ints[0]] = decryptDes("", "");
		strings[ints[1]] = decryptXor("", "");
		strings[ints[2]] = decryptDes("", "");
		strings[ints[3]] = decryptDes("", "");
		strings[ints[4]] = decryptDes("", "");
		strings[ints[5]] = decryptDes("", "");
		strings[ints[6]] = decryptCipher("", "");
		strings[ints[7]] = decryptXor("", "");
		strings[ints[8]] = decryptCipher("", "");
		strings[ints[9]] = decryptDes("", "");
		strings[ints[10]] = decryptXor("", "");
		strings[ints[11]] = decryptXor("", "");
	}

	// Index table used for all string and cipher-mode lookups (0 through 12)
	private static void initInts() {
		ints = new int[13];
		ints[0] = (0xaa ^ 0xaf) << 3 & ~((0xa2 ^ 0xa7) << 3);
		ints[1] = 1;
		ints[2] = 1 << 1;
		ints[3] = 3;
		ints[4] = 1 << (1 << 1);
		ints[5] = 0x5a ^ 0x6d ^ (0xb5 ^ 0xac) << 1;
		ints[6] = 3 << 1;
		ints[7] = (0x30 ^ 0x17) << 1 ^ (0xe2 ^ 0xab);
		ints[8] = 1 << 3;
		ints[9] = 3 << (1 << (1 << 1)) ^ (0xb2 ^ 0x8b);
		ints[10] = (3 << (3 << 1) ^ 111 + 132 - 118 + 72) << 1;
		ints[11] = (0x35 ^ 0x22) << 3 ^ 55 + 142 - 166 + 148;
		ints[12] = 3 << (1 << 1);
	}

	// Base64-decodes the data and decrypts it with a DES key taken from the first 8 bytes of the key digest
	private static String decryptDes(String data, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyByte = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]);
			SecretKeySpec secretKey = new SecretKeySpec(keyByte, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[2], secretKey);
			byte[] dataByte = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(dataByte), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
