/*
 * Builds five byte constants and a five-element byte array when the class loads, taking each value
 * from a temporary int pool computed from string lengths and bit operations. Worked through, the
 * pool is {2, 3, 4, 0, 1, 5}, so FIRST to FIFTH are 0 to 4 and VALUE_ARRAY has length 5.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class ByteValues{
	private static int[] intPool;
	public static final byte THIRD;
	public static final byte FOURTH;
	public static final byte FIFTH;
	public static final byte FIRST;
	public static final byte SECOND;
	public static final byte[] VALUE_ARRAY;

	private static void initInts() {
		intPool = new int[6];
		intPool[0] = " ".length() << " ".length();
		intPool[1] = "   ".length();
		intPool[2] = " ".length() << (" ".length() << " ".length());
		intPool[3] = (0x22 ^ 0x35) << " ".length() & ~((4 ^ 0x13) << " ".length());
		intPool[4] = " ".length();
		intPool[5] = (0x74 ^ 0x55) << " ".length() ^ (8 ^ 0x4f);
	}

	static {
		initInts();
		THIRD = (byte) ByteValues.intPool[0];
		FOURTH = (byte) ByteValues.intPool[1];
		FIFTH = (byte) ByteValues.intPool[2];
		FIRST = (byte) ByteValues.intPool[3];
		SECOND = (byte) ByteValues.intPool[4];
		VALUE_ARRAY = new byte[ByteValues.intPool[5]];
		// Slots 1 to 4 are written with their own index and slot 0 keeps the default 0, giving {0,
		// 1, 2, 3, 4}.
		ByteValues.VALUE_ARRAY[ByteValues.intPool[4]] = (byte) ByteValues.intPool[4];
		ByteValues.VALUE_ARRAY[ByteValues.intPool[0]] = (byte) ByteValues.intPool[0];
		ByteValues.VALUE_ARRAY[ByteValues.intPool[1]] = (byte) ByteValues.intPool[1];
		ByteValues.VALUE_ARRAY[ByteValues.intPool[2]] = (byte) ByteValues.intPool[2];
	}
}
