/*
 * Integer uniform that remembers the last value sent with glUniform1iARB and skips the upload when
 * the location is negative or the value is unchanged.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformInt extends ShaderUniformBase {
	private int value;
	private static int[] constants2 = null;

	static {
		initConstants2();
	}

	public ShaderUniformInt(String name) {
		super(name);
		this.value = constants2[0];
	}

	private static boolean notEqual2(int a, int b) {
		return a != b;
	}

	// Evaluates to { -1 }
	private static void initConstants2() {
		constants2 = new int[1];
		constants2[0] = -(" ".length());
	}

	public int getValue() {
		return this.value;
	}

	private static boolean isNonNegative3(int value) {
		return value >= 0;
	}

	@Override
	protected void onProgramChanged() {
		// Resetting to -1 on a program change means the next setValue with any other value is
		// uploaded to the new program.
		this.value = constants2[0];
	}

	public void setValue(int newValue) {
		if (isNonNegative3(getLocation()) && notEqual2(this.value, newValue)) {
			ARBShaderObjects.glUniform1iARB(getLocation(), newValue);
			Shaders.checkGLError(getName());
			""
					.length();
			this.value = newValue;
		}
	}
}
