/*
 * Helpers that find shader options by name and match shader profiles against current or default
 * option values. detectProfile returns the first profile for which matchProfile holds.
 * matchProfile walks the profile's option names, resolves each with getShaderOption, and fails on
 * the first value that Config.equals rejects. Names the profile lists but the option array lacks
 * are skipped rather than failing the match.
 */
package wellevia.client;

import optifine.Config;

public class ShaderUtils {
	private static int[] constants = null;

	static {
		initConstants();
	}

	/**
	 * Linear search returning the first option whose name equals shaderName, or null when options
	 * is null or no name matches.
	 */
	public static ShaderOption getShaderOption(String shaderName,
			ShaderOption[] options) {
		if (isNull(options)) {
			return null;
		}
		int i = constants[0];
		""
				.length();
		if (" ".length() << " ".length() > " ".length() << " ".length()) {
			return null;
		}
		for (; !isAtLeast(i, options.length); i++) {
			ShaderOption so = options[i];
			if (isNonZero(so.getName().equals(shaderName) ? 1
					: 0)) {
				return so;
			}
		}
		return null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	// Evaluates to { 0, 1 }
	private static void initConstants() {
		constants = new int[2];
		constants[0] = (5 + 152 - -74 + 4 ^ (0x79 ^ 0x72)
				<< (" ".length() << (" ".length() << " ".length())))
				& (48 + 176 - 94 + 123 ^ (0x35 ^ 0x66) << " ".length()
						^ -(" ".length()));
		constants[1] = " ".length();
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * Array order decides which profile wins when several match; null is returned for a null array
	 * or when none match.
	 */
	public static ShaderProfile detectProfile(ShaderProfile[] sps,
			ShaderOption[] ops, boolean def) {
		if (isNull(sps)) {
			return null;
		}
		int i = constants[0];
		""
				.length();
		if ("   ".length() <= 0) {
			return null;
		}
		for (; !isAtLeast(i, sps.length); i++) {
			ShaderProfile sp = sps[i];
			if (isNonZero(matchProfile(sp, ops, def) ? 1
					: 0)) {
				return sp;
			}
		}
		return null;
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	/**
	 * A null profile or option list gives constants[0] != 0, the same result as a mismatch;
	 * completing the loop returns constants[1] != 0, which is true since constants[1] is 1.
	 */
	public static boolean matchProfile(ShaderProfile sp, ShaderOption[] ops,
			boolean def) {
		if (isNull(sp)) {
			return constants[0] != 0;
		}
		if (isNull(ops)) {
			return constants[0] != 0;
		}
		String[] ss = sp.getOptions();
		int i = constants[0];
		""
				.length();
		if (null != null) {
			return ((" ".length() << (" ".length() << " ".length())
					^ (0xda ^ 0xc1)) << " ".length()
					& ((171 + 79 - 177 + 102
							^ (0x97 ^ 0x9c) << (" ".length()
									<< (" ".length() << " ".length())))
									<< " ".length()
							^ -(" ".length()))) != 0;
		}
		for (; !isAtLeast(i, ss.length); i++) {
			String name = ss[i];
			ShaderOption so = getShaderOption(name, ops);
			if (isNotNull(so)) {
				// With def set, the profile is compared with each option's default value instead
				// of its current one.
				String value = def ? so.getValueDefault()
						: so.getValue();
				String valueProfile = sp.getValue(name);
				if (isZero(Config.equals(value, valueProfile) ? 1
						: 0)) {
					return constants[0] != 0;
				}
			}
		}
		return constants[1] != 0;
	}
}
