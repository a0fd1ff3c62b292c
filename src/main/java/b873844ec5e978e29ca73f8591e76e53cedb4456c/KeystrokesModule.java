/*
 * Draws an on-screen panel of movement and jump key boxes, tinting each label with an animated
 * color while its key is held. The static initializer first fills an int table, then a string
 * table indexed by those ints, then builds two fonts from table entries. The constructor, setup
 * and each render read names, sizes, colors and flags from these tables, so both must be filled
 * before any instance exists. The render handler reads two settings by name for the panel position
 * and passes them with a table color to drawKeystroke.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;

public class KeystrokesModule extends Module {
	// number table; entries are used as indices, colors, sizes and flags
	private static int[] constants;

	ScaledResolution sr = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);

	@UpdateListener
	public void onRender(RenderEvent2 event) {
		// Settings are looked up by name on every render, so moving the panel through its settings
		// takes effect on the next frame; constants[9] is the fill color for all five boxes.
		drawKeystroke(Client.instance.setmgr.getSettingByName(strings[constants[7]]).getValDouble(),
				Client.instance.setmgr.getSettingByName(strings[constants[8]]).getValDouble(), constants[9]);
	}

	// decoded string table, filled once in the static initializer
	private static String[] strings;

	public static CustomFontRenderer jumpFont, keyFont;

	static {
		// The order matters: initStringTable sizes its array from constants[13] and indexes it
		// with other table entries, so the int table must exist first.
		initIntTable();
		initStringTable();
		// The fonts come after both tables because their names, sizes and flags are read from
		// them.
		keyFont = CustomFontRenderer.create(strings[constants[0]], constants[1],
				isNonZero7(constants[0]), isNonZero7(constants[0]), isNonZero7(constants[0]));
		jumpFont = CustomFontRenderer.create(strings[constants[2]], constants[3],
				isNonZero7(constants[0]), isNonZero7(constants[0]), isNonZero7(constants[0]));
	}

	/**
	 * Turns a table entry or a 1/0 pressed state into a boolean for the font and setting calls.
	 */
	private static boolean isNonZero7(int i) {
		return i != 0;
	}

	// draws the movement and jump key boxes; pressed keys get the animated color
	public void drawKeystroke(double x, double y, int color) {
		// Layout in 25x25 boxes: forward at x+10, then left, back and right at x-20, x+10 and x+40
		// on the row 30 lower, with 5-pixel gaps.
		RenderUtils.drawRect2(x + 10.0D, y + 20.0D, 25.0D, 25.0D, color);
		RenderUtils.drawRect2(x - 20.0D, y + 50.0D, 25.0D, 25.0D, color);
		RenderUtils.drawRect2(x + 10.0D, y + 50.0D, 25.0D, 25.0D, color);
		RenderUtils.drawRect2(x + 40.0D, y + 50.0D, 25.0D, 25.0D, color);
		// The jump bar runs from x-20 to x+65, so its 85 width spans the three boxes above plus
		// their two 5-pixel gaps.
		RenderUtils.drawRect2(x + -20.0D, y + 80.0D, 85.0D, 25.0D, color);

		// A held key gets a color from ColorUtils.effect, recomputed on each draw; a released key
		// uses the fixed color in constants[10].
		if (isNonZero7(mc.gameSettings.keyBindForward.pressed ? 1 : 0)) {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindForward.getKeyCode()),
					(float) x + 15, (float) y + 15,
					ColorUtils.effect(1L, 0.7F, 1.0F).getRGB(), isNonZero7(constants[0]));
		} else {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindForward.getKeyCode()),
					(float) x + 15, (float) y + 15, constants[10], isNonZero7(constants[0]));
		}

		if (isNonZero7(mc.gameSettings.keyBindLeft.pressed ? 1 : 0)) {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindLeft.getKeyCode()), (float) x - 18,
					(float) y + 45,
					ColorUtils.effect(1L, 0.7F, 1.0F).getRGB(), isNonZero7(constants[0]));
		} else {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindLeft.getKeyCode()), (float) x - 18,
					(float) y + 45, constants[10], isNonZero7(constants[0]));
		}

		if (isNonZero7(mc.gameSettings.keyBindRight.pressed ? 1 : 0)) {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindRight.getKeyCode()), (float) x + 43,
					(float) y + 45,
					ColorUtils.effect(1L, 0.7F, 1.0F).getRGB(), isNonZero7(constants[0]));
		} else {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindRight.getKeyCode()), (float) x + 43,
					(float) y + 45, constants[10], isNonZero7(constants[0]));
		}

		if (isNonZero7(mc.gameSettings.keyBindBack.pressed ? 1 : 0)) {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindBack.getKeyCode()), (float) x + 15,
					(float) y + 45,
					ColorUtils.effect(1L, 0.7F, 1.0F).getRGB(), isNonZero7(constants[0]));
		} else {
			keyFont.drawString(GameSettings.getKeyDisplayString(mc.gameSettings.keyBindBack.getKeyCode()), (float) x + 15,
					(float) y + 45, constants[10], isNonZero7(constants[0]));
		}

		if (isNonZero7(mc.gameSettings.keyBindJump.pressed ? 1 : 0)) {
			// Pressed and released jump states show different labels, taken from two separate
			// string table entries.
			jumpFont.drawString(strings[constants[11]], (float) x - 5,
					(float) y + 80,
					ColorUtils.effect(1L, 0.7F, 1.0F).getRGB(), isNonZero7(constants[0]));
		} else {
			jumpFont.drawString(strings[constants[12]], (float) x - 5,
					(float) y + 80, constants[10], isNonZero7(constants[0]));
		}
	}

	public KeystrokesModule() {
		// Name and second argument come from the tables, which the static initializer has already
		// filled.
		super(strings[constants[4]], constants[0], ModuleCategory.RENDER);
	}

	@Override
	public void setup() {
		// Registers two numeric settings with values 37.0 and 20.0 and bounds 1.0 and 1000.0.
		Client.instance.setmgr
				.rSetting(new Setting(strings[constants[5]], this, 37.0D, 1.0D, 1000.0D, isNonZero7(constants[2])));
		Client.instance.setmgr
				.rSetting(new Setting(strings[constants[6]], this, 20.0D, 1.0D, 1000.0D, isNonZero7(constants[2])));
	}

	@Override
	public void onEnable() {
		super.onEnable();
	}

	@Override
	public void onDisable() {
		super.onDisable();
	}

	private static void initIntTable() {
		constants = new int[14];

		// Each entry is computed by an expression at class load; lookups, sizes, colors and flags
		// across the class depend on these exact values, so changing one changes every use.
		constants[0] = (129 + 1 - -4 + 21 ^ (0x6c ^ 0x27) << " ".length()) << " ".length() & ((0xc7 ^ 0xba
				^ (0x45 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) << " ".length() ^ -" ".length());
		constants[1] = ((0x5b ^ 0x6e) << " ".length() ^ (0xe1 ^ 0x92)) << " ".length();
		constants[2] = " ".length();
		constants[3] = 0x3c ^ 0x1f;
		constants[4] = " ".length() << " ".length();
		constants[5] = "   ".length();
		constants[6] = " ".length() << (" ".length() << " ".length());
		constants[7] = 7 + 153 - 65 + 66 ^ (0xea ^ 0xc3) << (" ".length() << " ".length());
		constants[8] = "   ".length() << " ".length();
		constants[9] = -(943537180 + 635318524 - 924984327 + 939964143);
		constants[10] = -(1931908 + 12563910 - 4577995 + 5872503);
		constants[11] = (0x59 ^ 0x56) << "   ".length() ^ 39 + 58 - 1 + 31;
		constants[12] = " ".length() << "   ".length();
		constants[13] = 9 ^ 0;
	}

	private static void initStringTable() {
		// Only nine slots are assigned; any other slot stays null.
		strings = new String[constants[13]];

		strings[constants[0]] = decryptDes("", "");
		strings[constants[2]] = decryptAes("", "");
		strings[constants[4]] = decryptAes("", "");
		strings[constants[5]] = xorDecode("", "");
		strings[constants[6]] = xorDecode("", "");
		strings[constants[7]] = decryptDes("", "");
		strings[constants[8]] = xorDecode("", "");
		strings[constants[11]] = decryptAes("", "");
		strings[constants[12]] = xorDecode("", "");
	}

	/**
	 * Base64-decodes the input as UTF-8, then XORs each char with the key's chars in turn,
	 * wrapping with the modulo and starting at key index constants[0].
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();

		char[] keyChars = key.toCharArray();
		int j = constants[0];

		for (char c : encoded.toCharArray())
			sb.append((char) (c ^ keyChars[j++ % keyChars.length]));
		return String.valueOf(sb);
	}

	/**
	 * Hashes the key with MessageDigest, cuts the digest to constants[12] bytes for a DES key, and
	 * runs the cipher on the Base64-decoded input.
	 */
	private static String decryptDes(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(key.getBytes(StandardCharsets.UTF_8)),
							constants[12]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[4], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same steps as decryptDes, except the whole digest becomes the key and the algorithm names
	 * are passed as given.
	 */
	private static String decryptAes(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[4], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
