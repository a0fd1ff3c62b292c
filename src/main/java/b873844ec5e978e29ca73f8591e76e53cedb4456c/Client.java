/*
 * Holds the client's single shared instance and its managers. A static block first decodes a
 * five-entry string table, then builds the instance, whose name, version and creator come from
 * that table. When startClient is called, it sets the window title, creates the managers,
 * registers this object for events and loads the stored keybinds, GUI layout and state. After
 * that, key events toggle the matching modules.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.Display;

public class Client {
	// Encoded string table, decoded once when the class is loaded
	private static String[] strings;
	public static Client instance;

	static {
		// This must run before the constructor, because the field initializers and the constructor
		// read strings; swapping these two lines would index a null array.
		loadStrings();
		instance = new Client();
	}

	public String name = strings[0];
	public String version;
	public String creator;
	public NotificationManager notif;

	public ModuleManager moduleManager;
	public EventManager eventManager;
	public ClickGui clickGui;
	public SettingManager setmgr;

	public Client() {
		version = strings[1];
		creator = strings[2];
		eventManager = new EventManager();
	}

	private static void loadStrings() {
		strings = new String[5];
		strings[0] = xorDecode("", "");
		strings[1] = decrypt("", "");
		strings[2] = xorDecode("", "");
		strings[3] = decrypt("", "");
		strings[4] = xorDecode("", "");
	}

	/**
	 * Hashes the key, uses the digest bytes as the cipher key, Base64-decodes the data and
	 * decrypts it; any exception prints its trace and returns null.
	 */
	private static String decrypt(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String data, String key) {
		data = new String(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] dataChars = data.toCharArray();
		for (int i = 0; i < dataChars.length; i++) {
			// Key characters repeat in a cycle: with a three-character key, data index 4 is XORed
			// with key index 1.
			out.append((char) (dataChars[i] ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(out);
	}

	public void startClient() {
		System.out.println(strings[3]);

		setDisplayTitle();

		setmgr = new SettingManager();

		EventManager.register(this);
		notif = new NotificationManager();
		// Replaces the EventManager created in the constructor.
		eventManager = new EventManager();
		moduleManager = new ModuleManager();
		clickGui = new ClickGui();

		KeybindLoader.loadKeybinds();
		ClickGuiLoader.loadClickGui();
		SettingsStore.loadState();
		StateStore.loadState();
	}

	public void stopClient() {
		EventManager.unregister(this);
	}

	@UpdateListener
	public void onKey(KeyEvent e) {
		// Every module bound to the pressed key toggles, so modules that share a key all flip
		// together.
		ModuleManager.getModules().stream().filter(m -> m.getKey() == e.getKey()).forEach(m -> m.toggle());
	}

	public void setDisplayTitle() {
		Display.setTitle(strings[4]);
	}

}
