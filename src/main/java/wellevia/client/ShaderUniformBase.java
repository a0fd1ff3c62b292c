/*
 * Base for a named shader uniform that remembers its program handle and uniform location.
 * setProgram looks the location up again through the ARB shader-object call only when the program
 * handle changes, then calls onProgramChanged so subclasses can reset their cached values. Program
 * and location both start at -1, so the first setProgram with any other handle triggers a lookup.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniformBase {
	private static int[] constants = null;
	private int program;
	private int location;
	private String name;

	static {
		initConstants();
	}

	public ShaderUniformBase(String name) {
		this.program = constants[0];
		this.location = constants[0];
		this.name = name;
	}

	public int getLocation() {
		return this.location;
	}

	protected abstract void onProgramChanged();

	/**
	 * A non-negative location returns true because constants[1] is 1; a negative location answers
	 * from constants[2].
	 */
	public boolean isDefined() {
		return isNonNegative(this.location) ? constants[1] != 0
				: constants[2] != 0;
	}

	// Evaluates to { -1, 1, 0 }
	private static void initConstants() {
		constants = new int[3];
		constants[0] = -(" ".length());
		constants[1] = " ".length();
		constants[2] = ((0x42 ^ 0x45)
				<< (" ".length() << (" ".length() << " ".length()))
				^ (0x5f ^ 0x22)) << " ".length()
				& (("   ".length() << "   ".length() ^ (0x4d ^ 0x58))
						<< " ".length() ^ -(" ".length()));
	}

	private static boolean notEqual(int a, int b) {
		return a != b;
	}

	public void setProgram(int newProgram) {
		if (notEqual(this.program, newProgram)) {
			this.program = newProgram;
			// OpenGL returns -1 here when the name is not an active uniform of the program, and
			// subclasses skip uploads for such locations.
			this.location = ARBShaderObjects.glGetUniformLocationARB(newProgram,
					this.name);
			onProgramChanged();
		}
	}

	public String getName() {
		return this.name;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	public int getProgram() {
		return this.program;
	}
}
