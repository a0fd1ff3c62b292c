/*
 * Four-float uniform that uploads through glUniform4fARB only when its location is non-negative
 * and at least one component differs from the cached copy, then stores the new components. The
 * cache is zeroed on each program change, so after a switch a call with zeros in every slot is not
 * sent.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformFloat4 extends ShaderUniformBase {
	private static int[] indices = null;
	private float[] values;

	static {
		initIndices();
	}

	public ShaderUniformFloat4(String name) {
		super(name);
		// indices[0] is 1 << (1 << 1) = 4, one slot per component.
		this.values = new float[indices[0]];
	}

	public float[] getValues() {
		return this.values;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNonNegative2(int i) {
		return i >= 0;
	}

	@Override
	protected void onProgramChanged() {
		this.values[indices[1]] = 0.0F;
		this.values[indices[2]] = 0.0F;
		this.values[indices[3]] = 0.0F;
		this.values[indices[4]] = 0.0F;
	}

	public void setValue(float x, float y, float z, float w) {
		// Any non-zero compareFloats result marks a changed component, so one differing value is
		// enough to resend all four.
		if (isNonNegative2(getLocation()) && (!isZero(
				compareFloats(this.values[indices[1]], x))
				|| !isZero(compareFloats(this.values[indices[2]], y))
				|| !isZero(compareFloats(this.values[indices[3]], z))
				|| isNonZero(compareFloats(this.values[indices[4]], w)))) {
			ARBShaderObjects.glUniform4fARB(getLocation(), x, y, z, w);
			Shaders.checkGLError(getName());
			""
					.length();
			// The cache is written only after the upload, so a skipped call leaves the previous
			// values in place.
			this.values[indices[1]] = x;
			this.values[indices[2]] = y;
			this.values[indices[3]] = z;
			this.values[indices[4]] = w;
		}
	}

	/**
	 * Three-way compare giving 1, 0 or -1; a NaN on either side fails both tests and gives -1, so
	 * a NaN component is always resent.
	 */
	private static int compareFloats(float a, float b) {
		return a > b ? 1 : a == b ? 0 : -1;
	}

	// Evaluates to { 4, 0, 1, 2, 3 }
	private static void initIndices() {
		indices = new int[5];
		indices[0] = " ".length() << (" ".length() << " ".length());
		indices[1] = (" ".length() << "   ".length() ^ (0x6e ^ 0x39))
				& ((0x64 ^ 0x49) << " ".length() ^ (0xa8 ^ 0xad)
						^ -(" ".length()));
		indices[2] = " ".length();
		indices[3] = " ".length() << " ".length();
		indices[4] = "   ".length();
	}
}
