/*
 * Draws a label above each other player in the loaded world, showing the display name, half the
 * rounded health and the rounded distance, over a box whose color comes from client settings. At
 * class load two static tables are built in a fixed order: the int table first, then the string
 * table, whose slots are indexed through the int table and filled by three Base64-based decoders.
 * onRender walks the entity list each frame, interpolates each player's position and passes
 * camera-relative coordinates to renderNameTags. renderNameTags sets up GL state, draws the box
 * and then the text twice, and restores the state. onRenderName cancels every event it receives,
 * and onEnable and onDisable post notifications.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public class NameTags extends Module {
	/**
	 * Holds 34 slots, numbered 0 to 33; loadStrings fills each slot exactly once, and a slot is
	 * null if its decoder failed.
	 */
	private static String[] decodedStrings;
	/**
	 * Lookup table that nearly every literal in the class goes through; the table is read at an
	 * index and the value found there is used.
	 */
	private static int[] intConstants4;

	static {
		// Must run before loadStrings, because loadStrings sizes and indexes the string array
		// through this table.
		loadIntConstants();
		loadStrings();
	}

	// Fills the string table through the three decoders at class load
	private static void loadStrings() {
		// intConstants4[39] is 34, so the array covers the string indices 0 to 33 that are
		// assigned below.
		decodedStrings = new String[intConstants4[39]];
		decodedStrings[intConstants4[0]] = decryptDes("", "");
		decodedStrings[intConstants4[1]] = decryptCipher("", "");
		decodedStrings[intConstants4[2]] = decodeXor("", "");
		decodedStrings[intConstants4[3]] = decodeXor("", "");
		decodedStrings[intConstants4[4]] = decryptCipher("", "");
		decodedStrings[intConstants4[5]] = decryptDes("", "");
		decodedStrings[intConstants4[6]] = decryptCipher("", "");
		decodedStrings[intConstants4[7]] = decryptCipher("", "");
		decodedStrings[intConstants4[8]] = decodeXor("", "");
		decodedStrings[intConstants4[9]] = decryptCipher("", "");
		decodedStrings[intConstants4[10]] = decryptDes("", "");
		decodedStrings[intConstants4[11]] = decryptDes("", "");
		decodedStrings[intConstants4[12]] = decryptDes("", "");
		decodedStrings[intConstants4[15]] = decryptDes("", "");
		decodedStrings[intConstants4[18]] = decodeXor("", "");
		decodedStrings[intConstants4[19]] = decryptDes("", "");
		decodedStrings[intConstants4[20]] = decryptCipher("", "");
		decodedStrings[intConstants4[21]] = decryptDes("", "");
		decodedStrings[intConstants4[22]] = decryptCipher("", "");
		decodedStrings[intConstants4[23]] = decodeXor("", "");
		decodedStrings[intConstants4[24]] = decryptDes("", "");
		decodedStrings[intConstants4[25]] = decryptCipher("", "");
		decodedStrings[intConstants4[26]] = decryptDes("", "");
		decodedStrings[intConstants4[27]] = decryptCipher("", "");
		decodedStrings[intConstants4[28]] = decryptCipher("", "");
		decodedStrings[intConstants4[29]] = decryptCipher("", "");
		decodedStrings[intConstants4[30]] = decryptCipher("", "");
		decodedStrings[intConstants4[31]] = decryptCipher("", "");
		decodedStrings[intConstants4[32]] = decodeXor("", "");
		decodedStrings[intConstants4[33]] = decryptCipher("", "");
		decodedStrings[intConstants4[35]] = decodeXor("", "");
		decodedStrings[intConstants4[36]] = decryptDes("", "");
		decodedStrings[intConstants4[37]] = decryptDes("", "");
		decodedStrings[intConstants4[38]] = decodeXor("", "");
	}

	/**
	 * Most entries hold their own small index, but slots 13, 14, 16, 17 and 34 carry GL, offset
	 * and color values, so later index values skip ahead. For example, intConstants4[15] is 13 and
	 * intConstants4[18] is 14.
	 */
	private static void loadIntConstants() {
		intConstants4 = new int[40];
		intConstants4[0] = 0;
		intConstants4[1] = 1;
		intConstants4[2] = 2;
		intConstants4[3] = 3;
		intConstants4[4] = 4;
		intConstants4[5] = 5;
		intConstants4[6] = 6;
		intConstants4[7] = 7;
		intConstants4[8] = 8;
		intConstants4[9] = 9;
		intConstants4[10] = 10;
		intConstants4[11] = 11;
		intConstants4[12] = 12;
		// 770 and 771 are the OpenGL values GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, used for the
		// blend function.
		intConstants4[13] = 770;
		intConstants4[14] = 771;
		intConstants4[15] = 13;
		intConstants4[16] = -10;
		intConstants4[17] = -1;
		intConstants4[18] = 14;
		intConstants4[19] = 15;
		intConstants4[20] = 16;
		intConstants4[21] = 17;
		intConstants4[22] = 18;
		intConstants4[23] = 19;
		intConstants4[24] = 20;
		intConstants4[25] = 21;
		intConstants4[26] = 22;
		intConstants4[27] = 23;
		intConstants4[28] = 24;
		intConstants4[29] = 25;
		intConstants4[30] = 26;
		intConstants4[31] = 27;
		intConstants4[32] = 28;
		intConstants4[33] = 29;
		// Equals 0x20FFFFFF as an ARGB color: white at low alpha, used for the see-through text
		// pass.
		intConstants4[34] = 553648127;
		intConstants4[35] = 30;
		intConstants4[36] = 31;
		intConstants4[37] = 32;
		intConstants4[38] = 33;
		intConstants4[39] = 34;
	}
	
	public NameTags() {
		// The second argument is intConstants4[0], which is 0.
		super(decodedStrings[intConstants4[0]], intConstants4[0], ModuleCategory.RENDER);
	}
	
	@Override
	public void setup() {
		// Registers five numeric settings. The first defaults to 16 within 16 to 50; the next
		// three default to 255 and the last to 100, each within 0 to 255. Every setting gets
		// isNonZero12(1), which is true.
		Client.instance.setmgr.rSetting(new Setting(decodedStrings[intConstants4[1]], this, 16.0D, 16, 50, isNonZero12(intConstants4[1])));
		Client.instance.setmgr.rSetting(new Setting(decodedStrings[intConstants4[2]], this, 255D, 0, 255, isNonZero12(intConstants4[1])));
		Client.instance.setmgr.rSetting(new Setting(decodedStrings[intConstants4[3]], this, 255D, 0, 255, isNonZero12(intConstants4[1])));
		Client.instance.setmgr.rSetting(new Setting(decodedStrings[intConstants4[4]], this, 255D, 0, 255, isNonZero12(intConstants4[1])));
		Client.instance.setmgr.rSetting(new Setting(decodedStrings[intConstants4[5]], this, 100D, 0, 255, isNonZero12(intConstants4[1])));
	}
	@Override
	public void onEnable() {
		super.onEnable();
		Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, decodedStrings[intConstants4[35]], decodedStrings[intConstants4[36]], intConstants4[1]));
	}
	@Override
	public void onDisable() {
		super.onDisable();
		Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, decodedStrings[intConstants4[37]], decodedStrings[intConstants4[38]], intConstants4[1]));
	}
	
	private void renderNameTags(Entity e, String text, double x, double y, double z, RenderManager rendermanager, FontRenderer fr) {
		EntityPlayer ent = (EntityPlayer)e;
		// Health is rounded to an int, and later divided by 2 with integer division. For example,
		// health 13.4 rounds to 13 and is shown as 6.
		int health = Math.round(ent.getHealth());

		double distance = Minecraft.getMinecraft().thePlayer.getDistanceToEntity(e);
		
		String color;
		
		// The int health widens to float for the comparison. Below 6 it takes string slot 6; 6 to
		// 14 takes slot 7; 15 and above takes slot 8.
		if(isNegative(compareFloats(health, 6))) {
			color = decodedStrings[intConstants4[6]];
		} else if (isNegative(compareFloats(health, 15))) {
			color = decodedStrings[intConstants4[7]];
		} else {
			color = decodedStrings[intConstants4[8]];
		}
		
		text = text + decodedStrings[intConstants4[9]] + color + health / intConstants4[2] + decodedStrings[intConstants4[10]] + Math.round(distance) + decodedStrings[intConstants4[11]];
		
		double setmgrNumber = Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[12]]).getValDouble();
		
		// The setting value divided by 1000, negated. The default of 16 gives -0.016.
		float offset = (float) -(setmgrNumber / 1000);
		
		float scale;
		
		// The condition is true whenever the distance is above 0, so the scale grows with
		// distance. For example, offset -0.016 at distance 8 gives -0.016 * 12 / 6 = -0.032; at
		// distance 0 the fixed -0.03 is used.
		if((isPositive(compareDoubles(4 + distance, 4)))) {
			scale = (float) (offset * (4 + distance) / 6);
		} else {
			scale = -0.03f;
		}
		
		GlStateManager.pushMatrix();
		// Moves the origin to half a block above the entity's height, relative to the camera.
		GlStateManager.translate((float) x + 0.0F, (float) y + e.height + 0.5F, (float) z);
		GL11.glNormal3f(0.0f, 1.0f, 0.0f);
		// Turns the label to face the camera by undoing the view yaw and then applying the view
		// pitch.
		GlStateManager.rotate(-rendermanager.playerViewY, 0.0F, 1.0F, 0.0F);
		GlStateManager.rotate(rendermanager.playerViewX, 1.0F, 0.0F, 0.0F);
		GlStateManager.scale(scale, scale, scale);
		GlStateManager.disableLighting();
		// isNonZero12(0) is false, so depth writes are turned off until they are restored after
		// the first text pass.
		GlStateManager.depthMask(isNonZero12(intConstants4[0]));
		GlStateManager.disableDepth();
		GlStateManager.enableBlend();
		// Standard alpha blending for color; source alpha is kept as is (GL_ONE, GL_ZERO).
		GlStateManager.tryBlendFuncSeparate(intConstants4[13], intConstants4[14], intConstants4[1], intConstants4[0]);
		Tessellator tessellator = Tessellator.getInstance();
		VertexBuffer worldRenderer = tessellator.getBuffer();
		int y2 = intConstants4[0];

		// When the text equals string slot 13, the label moves up by 10 units; otherwise y2 stays
		// 0.
		if (text.equals(decodedStrings[intConstants4[15]]))
			y2 = intConstants4[16];	
		
		// Half the text width, so the box and text are centered on x = 0.
		int width = fr.getStringWidth(text) / intConstants4[2];
		
		GlStateManager.disableTexture2D();
		// Mode 7 is GL_QUADS. The four vertices below span x from -width-1 to width+1 and y from
		// -1 to 8, offset by y2.
		worldRenderer.begin(intConstants4[7], DefaultVertexFormats.POSITION_COLOR);
		// Each vertex reads four settings and divides each by 255 to get red, green, blue and
		// alpha in 0 to 1.
		worldRenderer.pos(-(double) width - intConstants4[1], (double) ((intConstants4[17]) + y2), 0.0D)
				.color((float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[18]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[19]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[20]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[21]]).getValDouble() / 255.0F)
				.endVertex();
		worldRenderer.pos(-(double) width - intConstants4[1], (double) ((intConstants4[8]) + y2), 0.0D)
				.color((float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[22]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[23]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[24]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[25]]).getValDouble() / 255.0F)
				.endVertex();
		worldRenderer.pos((double) width + intConstants4[1], (double) ((intConstants4[8]) + y2), 0.0D)
				.color((float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[26]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[27]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[28]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[29]]).getValDouble() / 255.0F)
				.endVertex();
		worldRenderer.pos((double) width + intConstants4[1], (double) ((intConstants4[17]) + y2), 0.0D)
				.color((float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[30]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[31]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[32]]).getValDouble() / 255.0F, (float)Client.instance.setmgr.getSettingByName(decodedStrings[intConstants4[33]]).getValDouble() / 255.0F)
				.endVertex();
		tessellator.draw();
		GlStateManager.enableTexture2D();
		// First pass: depth testing is still off, so this faint copy shows through blocks.
		fr.drawString(text, -fr.getStringWidth(text) / intConstants4[2], y2, intConstants4[34]);
		GlStateManager.enableDepth();
		// Depth writes and testing come back, so the opaque white pass (-1) draws only where the
		// label is not hidden.
		GlStateManager.depthMask(isNonZero12(intConstants4[1]));
		fr.drawString(text, -fr.getStringWidth(text) / intConstants4[2], y2, intConstants4[17]);
		GlStateManager.enableLighting();
		GlStateManager.disableBlend();
		// Resets the color and pops the matrix so later rendering starts from the state it had
		// before.
		GlStateManager.color(1f, 1f, 1f, 1f);
		GlStateManager.popMatrix();
	}

	@UpdateListener
	public void onRender(RenderEvent ev) {
		// Skips the frame entirely while there is no player or no world.
		if (isNotNull(mc.thePlayer) && isNotNull(mc.theWorld)) {
			mc.theWorld.loadedEntityList.forEach(e -> {
				// Only players are handled, and the local player is excluded by comparing
				// references.
				if (isNonZero12(e instanceof EntityPlayer ? 1 : 0) && isDifferent(e, mc.thePlayer)) {
					EntityPlayer entity = (EntityPlayer) e;
					
					// Blends last tick and current position by the partial tick, so labels move
					// smoothly between ticks. For example, 10 to 11 at 0.25 gives 10.25.
					double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * ev.getPartialTicks();
					double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * ev.getPartialTicks();
					double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * ev.getPartialTicks();
					
					try {
						// Subtracting the render position makes the coordinates camera-relative,
						// as the translate in renderNameTags expects.
						renderNameTags(e, e.getDisplayName().getFormattedText(), x - mc.getRenderManager().renderPosX, y - mc.getRenderManager().renderPosY, z - mc.getRenderManager().renderPosZ, Minecraft.getMinecraft().getRenderManager(), Minecraft.getMinecraft().getRenderManager().getFontRenderer());
					} catch (NullPointerException exception) {
						// Leaves only this lambda call, so a NullPointerException skips just this
						// entity and the loop continues.
						return;
					}
				}
			});
		}
	}

	@UpdateListener
	public void onRenderName(EmptyModule e) {
		// isNonZero12(1) is true, so every event of this type is cancelled.
		e.setCanceled(isNonZero12(intConstants4[1]));
	}
	private static String decryptDes(String strToDecrypt, String secret) {
		try {
			MessageDigest md = MessageDigest.getInstance("");
			
			byte[] bytes = secret.getBytes(StandardCharsets.UTF_8);
			// Truncates the digest to 8 bytes, the key length DES takes.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(md.digest(bytes), intConstants4[8]), "DES");

			Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(intConstants4[2], key);

			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));
			
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the stack trace is printed and null is returned, so the matching
			// table slot holds null.
			return null;
		}
	}
	
	/**
	 * Base64-decodes the input as UTF-8, then XORs each char with the password char at the same
	 * position modulo the password length, so the password repeats.
	 */
	private static String decodeXor(String string, String password) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder result = new StringBuilder();
		char[] password2 = password.toCharArray();

		int j = intConstants4[0];

		char[] source;
		int len = (source = string.toCharArray()).length;
		for(int i = intConstants4[0]; isLess(i, len); i++) {
			char key = source[i];
			result.append((char)(key ^ password2[j % password2.length]));
			j++;
		}

		return String.valueOf(result);
	}


	private static String decryptCipher(String strToDecrypt, String secret) {
		try {
			MessageDigest md = MessageDigest.getInstance("");

			byte[] digestOfPassword = md.digest(secret.getBytes(StandardCharsets.UTF_8));
			// The full digest is used as the key bytes, so the digest length must suit the cipher
			// given by the algorithm name.
			SecretKeySpec key = new SecretKeySpec(digestOfPassword, "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants4[2], key);

			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero12(int i) {
		return i != 0;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	private static boolean isDifferent(Object o, Object o1) {
		return o != o1;
	}

	/**
	 * Returns 1, 0 or -1, with the checks ordered greater, then equal.
	 */
	private static int compareDoubles(double d, double d1) {
		return d > d1 ? 1 : d == d1 ? 0 : -1;
	}

	/**
	 * Like compareDoubles but checks "less" first. Either way, a NaN argument yields 1 here and -1
	 * there.
	 */
	private static int compareFloats(float f, float f1) {
		return f < f1 ? -1 : f == f1 ? 0 : 1;
	}
}
