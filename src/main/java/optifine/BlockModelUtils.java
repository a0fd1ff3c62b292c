/*
 * Builds baked block models in two ways: it copies a registered model and swaps one sprite for
 * another on its quads, or it assembles a full-cube model with one quad per face from a single
 * sprite. A static initializer fills a chain of tables in a fixed order: an index table, string
 * parts cut from this class's source file name, strings decoded from those parts, integers derived
 * from the index table and from string lengths, and finally two lookup strings. The model methods
 * read these tables for loop starts, array slots, flags, the model variant and the quad texture
 * name, so none of them work until the initializer has finished.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BakedQuadRetextured;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.model.ModelRotation;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils
{
	/**
	 * Base64-decodes the input into UTF-8 text, then XORs each character with the key character at
	 * the same position modulo the key length, so a 3-character key repeats every third character;
	 * the key must be non-empty because its length is the divisor.
	 */
	private static String xorDecode(String encodedString, String key)
	{
		encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for(char c : encodedString.toCharArray())
		{
			sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return sb.toString();
	}
	/**
	 * Takes the 16-byte MD5 digest of the secret as the Blowfish key and decrypts the Base64 input
	 * with the provider's default mode and padding for the bare algorithm name; any failure, such
	 * as bad Base64, a wrong key or bad padding, prints the stack trace and returns null instead
	 * of throwing.
	 */
	private static String decryptBlowfish(String encodedString, String secKey)
	{
		String input = encodedString;
		try
		{
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encodedString, String secKey)
	{
		String input = encodedString;
		try
		{
			// DES takes exactly 8 key bytes, so the 16-byte MD5 digest is cut to its first 8;
			// otherwise it follows the same decode-decrypt-or-null pattern as the Blowfish helper.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Same decrypt-or-null pattern, but the digest algorithm, key algorithm, cipher transformation
	 * and cipher mode all come from decodedStrings and intValues, so it can only run after
	 * initDecodedStrings and initIntValues.
	 */
	private static String decryptAes(String encodedString, String secKey)
	{
		String input = encodedString;
		try
		{
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[indexTable[5]]).digest(secKey.getBytes(StandardCharsets.UTF_8)), decodedStrings[indexTable[6]]);
			Cipher cipher = Cipher.getInstance(decodedStrings[indexTable[7]]);
			cipher.init(intValues[indexTable[2]], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	// The encoded string parts are carried in the source file name of this class
	private static void loadEncodedParts()
	{
		// indexTable[1] is 0, so this reads the top stack frame, which belongs to this method;
		// getFileName returns null when no source information was compiled in, and the resulting
		// exception would surface from the static initializer.
		String index = new Exception().getStackTrace()[indexTable[1]].getFileName();
		// indexTable[0] is 1, so the kept text starts one character after the first ä and ends
		// before the last ü; a missing ä makes the start 0, while a missing ü makes the end -1,
		// which throws.
		index = index.substring(index.indexOf("\u00e4") + indexTable[0], index.lastIndexOf("\u00fc"));
		// initDecodedStrings reads these parts as payload and key pairs by fixed index, so the
		// number and order of the parts must match those indices.
		encodedParts = index.split("\u00f6");
	}
	/**
	 * Filled by initLookupStrings; makeModel reads the entry at intValues[indexTable[0]] as the
	 * model variant, and makeBakedQuad reads the entry at intValues[indexTable[1]] as a prefix for
	 * each face's texture name.
	 */
	private static String[] lookupStrings;

	private static void initLookupStrings()
	{
		// Sized from intValues, so initIntValues must already have run; a null returned by
		// decryptAes is stored as it is.
		lookupStrings = new String[intValues[indexTable[2]]];
		lookupStrings[intValues[indexTable[1]]] = decryptAes(decodedStrings[indexTable[0]], decodedStrings[indexTable[3]]);
		lookupStrings[intValues[indexTable[0]]] = decryptAes(decodedStrings[indexTable[2]], decodedStrings[indexTable[4]]);
	}

	/**
	 * Resolves both sprites by name through the block texture atlas with getSpriteSafe; the sprite
	 * overload returns null if either lookup yields null.
	 */
	public static IBakedModel makeModel(String modelName, String modelLocation, String spriteLocation)
	{
		Minecraft minecraft = Config.getMinecraft();
		TextureMap textureMapBlocks = minecraft.getTextureMapBlocks();
		TextureAtlasSprite spriteFrom = textureMapBlocks.getSpriteSafe(modelLocation);
		TextureAtlasSprite spriteTo = textureMapBlocks.getSpriteSafe(spriteLocation);
		return makeModel(modelName, spriteFrom, spriteTo);
	}

	public static IBakedModel makeModelCube(String spriteName, int tintIndex)
	{
		Minecraft minecraft = Config.getMinecraft();
		TextureMap textureMapBlocks = minecraft.getTextureMapBlocks();
		TextureAtlasSprite sprite = textureMapBlocks.getAtlasSprite(spriteName);
		return makeModelCube(sprite, tintIndex);
	}

	/**
	 * Returns null when either sprite is null, no model manager exists yet, or the named model is
	 * absent or is the missing-model placeholder; otherwise it retextures the copy returned by
	 * ModelUtils.duplicateModel, not the registered model.
	 */
	public static IBakedModel makeModel(String modelName, TextureAtlasSprite spriteFrom, TextureAtlasSprite spriteTo)
	{
		if(spriteFrom == null || spriteTo == null)
		{
			return null;
		}
		else
		{
			ModelManager modelManager = Config.getModelManager();
			if(modelManager == null)
			{
				return null;
			}
			else
			{
				ModelResourceLocation mrl = new ModelResourceLocation(modelName, lookupStrings[intValues[indexTable[0]]]);
				IBakedModel baseModel = modelManager.getModel(mrl);
				if(baseModel != null && baseModel != modelManager.getMissingModel())
				{
					IBakedModel model = ModelUtils.duplicateModel(baseModel);
					EnumFacing[] faces = EnumFacing.values();

					// The start index comes from the table, and the loop then walks each later
					// EnumFacing, retexturing the quads that model.getQuads returns for that face.
					for(int i = intValues[indexTable[1]]; i < faces.length; ++i)
					{
						EnumFacing face = faces[i];
						List quads = model.getQuads(null, face, 0L);
						replaceTexture(quads, spriteFrom, spriteTo);
					}

					// A null side selects the quads that are not tied to any face, which the
					// per-face loop does not reach.
					List quads = model.getQuads(null, null, 0L);
					replaceTexture(quads, spriteFrom, spriteTo);
					return model;
				}
				else
				{
					return null;
				}
			}
		}
	}

	/**
	 * A quad is retextured only when its sprite is the very same object as spriteFrom (reference
	 * comparison, not name); it is then wrapped in BakedQuadRetextured with spriteTo, other quads
	 * are kept, and order is preserved.
	 */
	private static void replaceTexture(List<BakedQuad> quads, TextureAtlasSprite spriteFrom, TextureAtlasSprite spriteTo)
	{
		List<BakedQuad> quadsNew = new ArrayList();

		for(BakedQuad quad : quads)
		{
			if(quad.getSprite() == spriteFrom)
			{
				BakedQuad quadNew = new BakedQuadRetextured(quad, spriteTo);
				quadsNew.add(quadNew);
			}
			else
			{
				quadsNew.add(quad);
			}
		}

		// Clearing and refilling writes the result into the list that was passed in, so the change
		// reaches the model only if that list is the model's own and mutable; building quadsNew
		// first avoids changing the list while iterating over it.
		quads.clear();
		quads.addAll(quadsNew);
	}

	/**
	 * Builds a SimpleBakedModel with no general quads and one quad per face stored under that
	 * face's key, using default camera transforms and an empty override list; the sprite is also
	 * passed in as the model's own texture.
	 */
	public static IBakedModel makeModelCube(TextureAtlasSprite sprite, int tintIndex)
	{
		List generalQuads = new ArrayList();
		EnumFacing[] faces = EnumFacing.values();
		Map faceQuads = new HashMap();
		for(int i = intValues[indexTable[1]]; i < faces.length; ++i)
		{
			EnumFacing side = faces[i];
			List list = new ArrayList();
			BakedQuad quad = makeBakedQuad(side, sprite, tintIndex);
			list.add(quad);
			faceQuads.put(side, list);
		}

		// Both flags use the same table entry compared with zero, so they are always equal.
		boolean ambientOcclusion = intValues[indexTable[0]] != 0;
		boolean gui3d = intValues[indexTable[0]] != 0;
		ItemCameraTransforms transforms = ItemCameraTransforms.DEFAULT;
		ItemOverrideList itemOverrideList = new ItemOverrideList(new ArrayList());
		return new SimpleBakedModel(generalQuads, faceQuads, ambientOcclusion, gui3d, sprite, transforms, itemOverrideList);
	}

	private static BakedQuad makeBakedQuad(EnumFacing side, TextureAtlasSprite sprite, int tintIndex)
	{
		Vector3f posFrom = new Vector3f(0.0F, 0.0F, 0.0F);
		Vector3f posTo = new Vector3f(16.0F, 16.0F, 16.0F);
		// The array length and all four slot positions come from intValues; two slots get 0 and
		// two get 16 on the 0..16 cube scale, and the UV rotation is also read from the table.
		float[] f = new float[intValues[indexTable[3]]];
		f[intValues[indexTable[1]]] = 0.0F;
		f[intValues[indexTable[0]]] = 0.0F;
		f[intValues[indexTable[2]]] = 16.0F;
		f[intValues[indexTable[4]]] = 16.0F;
		BlockFaceUV faceUV = new BlockFaceUV(f, intValues[indexTable[1]]);
		// The texture name is the lookup prefix followed by side.getName(), so each face gets its
		// own name.
		BlockPartFace partFace = new BlockPartFace(side, tintIndex, lookupStrings[intValues[indexTable[1]]] + side.getName(), faceUV);
		ModelRotation modelRotation = ModelRotation.X0_Y0;
		BlockPartRotation partRotation = null;
		// uvLocked and shade compare different table entries with zero, so they can differ.
		boolean uvLocked = intValues[indexTable[1]] != 0;
		boolean shade = intValues[indexTable[0]] != 0;
		FaceBakery faceBakery = new FaceBakery();
		return faceBakery.makeBakedQuad(posFrom, posTo, partFace, sprite, side, modelRotation, partRotation, uvLocked, shade);
	}

	/**
	 * Indirection table for the indices into encodedParts, decodedStrings and intValues and for
	 * the operands of initIntValues; it must be filled before anything else.
	 */
	private static int[] indexTable;

	private static void initIndexTable()
	{
		// A length of 54 covers indexTable[53], the highest slot that is read.
		indexTable = new int[54];
		indexTable[0] = 1;
		indexTable[1] = 0;
		indexTable[2] = 3;
		indexTable[3] = 2;
		indexTable[4] = 4;
		indexTable[5] = 5;
		indexTable[6] = 6;
		indexTable[7] = 7;
		indexTable[8] = 8;
		indexTable[9] = 120;
		indexTable[10] = 124;
		indexTable[11] = 9;
		indexTable[12] = 10;
		indexTable[13] = 11;
		indexTable[14] = 12;
		indexTable[15] = 13;
		indexTable[16] = 14;
		indexTable[17] = 15;
		indexTable[18] = 16;
		indexTable[19] = 17;
		indexTable[20] = 18;
		indexTable[21] = 88;
		indexTable[22] = 76;
		indexTable[23] = 174;
		indexTable[24] = 186;
		indexTable[25] = -1;
		indexTable[26] = 19;
		indexTable[27] = 197;
		indexTable[28] = 153;
		indexTable[29] = 25;
		indexTable[30] = 65;
		indexTable[31] = 20;
		indexTable[32] = 21;
		indexTable[33] = 22;
		indexTable[34] = 23;
		indexTable[35] = 24;
		indexTable[36] = 26;
		indexTable[37] = 27;
		indexTable[38] = 28;
		indexTable[39] = 29;
		indexTable[40] = 30;
		indexTable[41] = 31;
		indexTable[42] = 32;
		indexTable[43] = 33;
		indexTable[44] = 34;
		indexTable[45] = 35;
		indexTable[46] = 36;
		indexTable[47] = 37;
		indexTable[48] = 38;
		indexTable[49] = 39;
		indexTable[50] = 40;
		indexTable[51] = 41;
		indexTable[52] = 42;
		indexTable[53] = 43;
	}
	/**
	 * Filled once by initDecodedStrings; each entry is the decoded text of one payload-key pair,
	 * or null if its decryption failed.
	 */
	private static String[] decodedStrings;
	/**
	 * Holds the raw parts only from loadEncodedParts until the end of initDecodedStrings, which
	 * drops the reference.
	 */
	private static String[] encodedParts;

	private static void initDecodedStrings()
	{
		// Each entry pairs a payload part with a key part and uses DES, Blowfish or XOR as fixed
		// per entry here, so reordering the parts in the file name breaks every entry after the
		// first moved one.
		decodedStrings = new String[indexTable[33]];
		decodedStrings[indexTable[1]] = decryptDes(encodedParts[indexTable[1]], encodedParts[indexTable[0]]);
		decodedStrings[indexTable[0]] = decryptDes(encodedParts[indexTable[3]], encodedParts[indexTable[2]]);
		decodedStrings[indexTable[3]] = xorDecode(encodedParts[indexTable[4]], encodedParts[indexTable[5]]);
		decodedStrings[indexTable[2]] = xorDecode(encodedParts[indexTable[6]], encodedParts[indexTable[7]]);
		decodedStrings[indexTable[4]] = xorDecode(encodedParts[indexTable[8]], encodedParts[indexTable[11]]);
		decodedStrings[indexTable[5]] = xorDecode(encodedParts[indexTable[12]], encodedParts[indexTable[13]]);
		decodedStrings[indexTable[6]] = decryptBlowfish(encodedParts[indexTable[14]], encodedParts[indexTable[15]]);
		decodedStrings[indexTable[7]] = xorDecode(encodedParts[indexTable[16]], encodedParts[indexTable[17]]);
		decodedStrings[indexTable[8]] = decryptBlowfish(encodedParts[indexTable[18]], encodedParts[indexTable[19]]);
		decodedStrings[indexTable[11]] = decryptDes(encodedParts[indexTable[20]], encodedParts[indexTable[26]]);
		decodedStrings[indexTable[12]] = decryptDes(encodedParts[indexTable[31]], encodedParts[indexTable[32]]);
		decodedStrings[indexTable[13]] = decryptDes(encodedParts[indexTable[33]], encodedParts[indexTable[34]]);
		decodedStrings[indexTable[14]] = decryptBlowfish(encodedParts[indexTable[35]], encodedParts[indexTable[29]]);
		decodedStrings[indexTable[15]] = decryptBlowfish(encodedParts[indexTable[36]], encodedParts[indexTable[37]]);
		decodedStrings[indexTable[16]] = xorDecode(encodedParts[indexTable[38]], encodedParts[indexTable[39]]);
		decodedStrings[indexTable[17]] = decryptBlowfish(encodedParts[indexTable[40]], encodedParts[indexTable[41]]);
		decodedStrings[indexTable[18]] = decryptBlowfish(encodedParts[indexTable[42]], encodedParts[indexTable[43]]);
		decodedStrings[indexTable[19]] = decryptBlowfish(encodedParts[indexTable[44]], encodedParts[indexTable[45]]);
		decodedStrings[indexTable[20]] = xorDecode(encodedParts[indexTable[46]], encodedParts[indexTable[47]]);
		decodedStrings[indexTable[26]] = decryptDes(encodedParts[indexTable[48]], encodedParts[indexTable[49]]);
		decodedStrings[indexTable[31]] = decryptDes(encodedParts[indexTable[50]], encodedParts[indexTable[51]]);
		decodedStrings[indexTable[32]] = decryptDes(encodedParts[indexTable[52]], encodedParts[indexTable[53]]);
		// After this, decodedStrings is the only source; loadEncodedParts would have to run again
		// before this method could.
		encodedParts = null;
	}
	/**
	 * Five integers, used elsewhere as array sizes, array slots, loop starts, a cipher mode and
	 * boolean flags.
	 */
	private static int[] intValues;

	private static void initIntValues()
	{
		intValues = new int[indexTable[5]];
		// Two entries are computed from table constants with XOR and AND, and three are lengths of
		// decoded strings; a null decoded string here throws NullPointerException inside the
		// static initializer.
		intValues[indexTable[1]] = (indexTable[21] ^ indexTable[22]) & (indexTable[23] ^ indexTable[24] ^ indexTable[25]);
		intValues[indexTable[0]] = decodedStrings[indexTable[26]].length();
		intValues[indexTable[3]] = indexTable[27] ^ indexTable[28] ^ (indexTable[29] ^ indexTable[30]);
		intValues[indexTable[2]] = decodedStrings[indexTable[31]].length();
		intValues[indexTable[4]] = decodedStrings[indexTable[32]].length();
	}
	/**
	 * Data flow forces this order: indexTable feeds every lookup, the file-name parts must exist
	 * before decoding, intValues reads decoded string lengths, and initLookupStrings needs both
	 * decodedStrings and intValues through decryptAes; any exception here fails class
	 * initialization.
	 */
	static
	{
		initIndexTable();
		loadEncodedParts();
		initDecodedStrings();
		initIntValues();
		initLookupStrings();
	}
}
