package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlaceholderModule extends Module {
	private static String[] strings;
	private static int[] ints;

	public PlaceholderModule() {
		super(strings[ints[0]], ints[0], ModuleCategory.WORLD);
	}

	@UpdateListener
	public void onUpdate(UpdateEvent event) {
	}

	// Index table used for all string and cipher-mode lookups (0, 1, 2)
	private static void initInts() {
		ints = new int[3];
		ints[0] = (109 + 179 - 235 + 128 ^ (0x79 ^ 0x38) << 1) & ((0xa9 ^ 0x88) << (1 << 1) ^ 99 + 122 - 191 + 149 ^ -1);
		ints[1] = 1;
		ints[2] = 1 << 1;
	}

	private static void initStrings() {
		strings = new String[ints[1]];
		strings[ints[0]] = decryptBlowfish("", "");
	}

	static {
		initInts();
		initStrings();
	}

	// Base64-decodes the data and decrypts it with a Blowfish key derived from the digest of the key string
	private static String decryptBlowfish(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher dcipher = Cipher.getInstance("Blowfish");
			dcipher.init(ints[2], secretKey);
			return new String(dcipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
