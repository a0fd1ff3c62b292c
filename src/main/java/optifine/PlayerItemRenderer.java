/*
 * Attaches an item model to a part of a biped model and draws it there. render looks up the part
 * with PlayerItemModel.getAttachModel using the stored attachTo index, applies that part's
 * postRender transform when one is found, and then draws the item's own ModelRenderer. The static
 * block fills constants before attachIndices, because the attachTo field default reads both.
 */
package optifine;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

public class PlayerItemRenderer {
	private static int[] attachIndices;
	private int attachTo = attachIndices[constants[0]];
	private float scaleFactor = 0.0F;
	private ModelRenderer modelRenderer = null;
	private static int[] constants;

	public ModelRenderer getModelRenderer() {
		return this.modelRenderer;
	}

	static {
		// This order is required because initAttachIndices reads entries of constants.
		initConstants();
		initAttachIndices();
	}

	public PlayerItemRenderer(int attachTo, float scaleFactor, ModelRenderer modelRenderer) {
		this.attachTo = attachTo;
		this.scaleFactor = scaleFactor;
		this.modelRenderer = modelRenderer;
	}

	public void render(ModelBiped modelBiped, float scale) {
		ModelRenderer modelRenderer = PlayerItemModel.getAttachModel(modelBiped, this.attachTo);
		// With no attach part, the item is drawn in whatever transform is current.
		if (isNonZero(isPresent(modelRenderer) ? 1 : 0)) {
			modelRenderer.postRender(scale);
		}

		// The effective scale is the product, so scale 0.0625 with scaleFactor 2 draws at 0.125.
		this.modelRenderer.render(scale * this.scaleFactor);
	}

	private static boolean isPresent(Object object) {
		int result = 0;
		if (isNotNull(object)) {
			result = constants[1];
			if ("   ".length() < 0)
				return ((0x19 ^ 0x38 ^ (0xe ^ 0x13) << (" ".length() << " ".length()))
						& (0x7b ^ 0x44 ^ (0x78 ^ 0x4d) << " ".length() ^ -" ".length()) & 1) != 0;
		} else {
			result = constants[0];
		}
		// Only the low bit of result decides the answer.
		return (result & 0x1) != 0;
	}

	// The default attach index evaluates to 0
	private static void initAttachIndices() {
		attachIndices = new int[constants[1]];
		attachIndices[constants[0]] = (constants[2] ^ constants[3]) & (constants[4] ^ constants[5] ^ constants[6]);
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	// Small integer constants: 0, 1, 2, 16, 55, 37, -1
	private static void initConstants() {
		constants = new int[7];
		constants[0] = ((0xb9 ^ 0xa2) << " ".length() ^ (0xa9 ^ 0x98)) << (" ".length() << " ".length())
				& (((0x28 ^ 0xb) << " ".length() ^ (0x2e ^ 0x6f)) << (" ".length() << " ".length()) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = " ".length() << " ".length();
		constants[3] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[4] = 0x1B ^ 0x2C;
		constants[5] = (0xbe ^ 0x85) << " ".length() ^ (0x7f ^ 0x2c);
		constants[6] = -" ".length();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}
}
