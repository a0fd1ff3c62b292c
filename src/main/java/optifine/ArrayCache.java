/*
 * Pools arrays of one element class so callers can reuse them: allocate takes the most recently
 * freed array if it is long enough and otherwise creates a new one, while free returns an array to
 * the pool until a size cap is reached. Both are synchronized on the instance, so concurrent
 * callers don't interleave on the shared deque. The static block builds lookup tables in a fixed
 * sequence: integer constants, string pieces cut from the source file name, nine names decoded
 * from those pieces, derived integers, and finally the one error message, each step reading what
 * earlier steps filled.
 */
package optifine;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ArrayCache
{
    /**
     * free compares against this by reference, so only arrays whose component type is exactly this
     * class are accepted.
     */
    private Class elementClass = null;
    /**
     * Used as a stack: free appends at the tail and allocate polls the tail, so the newest
     * returned array is reused first.
     */
    private ArrayDeque cache;
    /**
     * Default read from the static tables; the constructor overwrites it with its argument.
     */
    private int maxCacheSize = ArrayCache.derivedConstants[ArrayCache.constants[0]];
    private static int[] constants;
    private static String[] fragments;
    private static int[] derivedConstants;
    private static String[] algorithmNames;
    private static String[] messages;

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isDifferent(final Object o, final Object o2)
    {
        return o != o2;
    }

    /**
     * initDerivedConstants needs the decoded names' lengths, initMessages needs derivedConstants,
     * and the maxCacheSize field initializer reads derivedConstants too, so this block must finish
     * before any instance is built.
     */
    static
    {
        initConstants();
        loadFragments();
        initAlgorithmNames();
        initDerivedConstants();
        initMessages();
    }

    private static boolean isLess(final int n, final int n2)
    {
        return n < n2;
    }

    /**
     * Base64-decodes s into text, then XORs each char with the key's chars, cycling through the
     * key by position; with a 3-char key, char 4 uses key char 1 (4 % 3). An empty key throws
     * ArithmeticException from n % 0.
     */
    private static String xorDecrypt(String s, final String s2)
    {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n starts at 0 and advances with i, so it always equals the position in the text.
        int n = ArrayCache.constants[0];
        final char[] charArray2 = s.toCharArray();
        for (int i = ArrayCache.constants[0], length = charArray2.length; isLess(i, length); ++i)
        {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * Keys Blowfish with the 16-byte MD5 of s2 and passes the Base64-decoded s through it; any
     * failure prints the trace and returns null, which the caller stores as is.
     */
    private static String blowfishDecrypt(final String s, final String s2)
    {
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(ArrayCache.constants[11], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as blowfishDecrypt, but the digest, key and cipher algorithm names come from the
     * algorithmNames slots picked by constants[12], [13] and [14], and the mode comes from
     * derivedConstants, so it works only after initAlgorithmNames and initDerivedConstants have
     * run.
     */
    private static String decrypt(final String s, final String s2)
    {
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(ArrayCache.algorithmNames[ArrayCache.constants[12]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArrayCache.algorithmNames[ArrayCache.constants[13]]);
            final Cipher instance = Cipher.getInstance(ArrayCache.algorithmNames[ArrayCache.constants[14]]);
            instance.init(ArrayCache.derivedConstants[ArrayCache.constants[11]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sizes the table to constants[1] (3) and fills it from XOR arithmetic on constants and from
     * the lengths of decoded names; a null name here throws NullPointerException and fails class
     * initialization.
     */
    private static void initDerivedConstants()
    {
        (ArrayCache.derivedConstants = new int[ArrayCache.constants[1]])[ArrayCache.constants[0]] = (ArrayCache.constants[2] ^ ArrayCache.constants[3] ^ (ArrayCache.constants[4] ^ ArrayCache.constants[5])) & (ArrayCache.constants[6] ^ ArrayCache.constants[7] ^ (ArrayCache.constants[8] ^ ArrayCache.constants[9]) ^ -ArrayCache.algorithmNames[ArrayCache.constants[10]].length());
        ArrayCache.derivedConstants[ArrayCache.constants[10]] = ArrayCache.algorithmNames[ArrayCache.constants[11]].length();
        ArrayCache.derivedConstants[ArrayCache.constants[11]] = ArrayCache.algorithmNames[ArrayCache.constants[1]].length();
    }

    /**
     * DES takes an 8-byte key, so the 16-byte MD5 digest is cut with Arrays.copyOf to
     * constants[16] bytes, which is 1 << 3 = 8.
     */
    private static String desDecrypt(final String s, final String s2)
    {
        try
        {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), ArrayCache.constants[16]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ArrayCache.constants[11], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The array size and slot come from derivedConstants and the text from decrypt on two
     * algorithmNames slots, so this must run last in the static block.
     */
    private static void initMessages()
    {
        (ArrayCache.messages = new String[ArrayCache.derivedConstants[ArrayCache.constants[10]]])[ArrayCache.derivedConstants[ArrayCache.constants[0]]] = decrypt(ArrayCache.algorithmNames[ArrayCache.constants[15]], ArrayCache.algorithmNames[ArrayCache.constants[16]]);
    }

    public synchronized void free(final Object o)
    {
        // A null argument is ignored instead of being pooled.
        if (isNotNull(o))
        {
            final Class<?> arrayClass = o.getClass();
            // A non-array has a null component type, so it fails this check whenever elementClass
            // is set.
            if (isDifferent(arrayClass.getComponentType(), this.elementClass))
            {
                throw new IllegalArgumentException(ArrayCache.messages[ArrayCache.derivedConstants[ArrayCache.constants[0]]]);
            }
            // Once the pool holds maxCacheSize arrays, further frees drop the array silently; a
            // cap of 0 or less turns pooling off.
            if (isLess(this.cache.size(), this.maxCacheSize))
            {
                this.cache.add(o);
            }
        }
    }

    public synchronized Object allocate(final int n)
    {
        // pollLast returns null on an empty deque, which leads to a fresh allocation.
        Object array = this.cache.pollLast();
        // A pooled array shorter than n is discarded, not put back, and a longer one is returned
        // unchanged, so callers may get extra length and old contents; with a 16-long array on
        // top, n = 10 returns it, while n = 20 drops it and creates a new 20-long array.
        if (!isNotNull(array) || isLess(Array.getLength(array), n))
        {
            array = Array.newInstance(this.elementClass, n);
        }
        return array;
    }

    /**
     * maxCacheSize bounds how many freed arrays are kept, not how long they are.
     */
    public ArrayCache(final Class elementClass, final int maxCacheSize)
    {
        this.cache = new ArrayDeque();
        this.elementClass = elementClass;
        this.maxCacheSize = maxCacheSize;
    }

    private static void initConstants()
    {
        (ArrayCache.constants = new int[26])[0] = (0x0 & (" ".length() << (6 + 126 - 10 + 12 ^ (0x8B ^ 0x98) << " ".length()) ^ -" ".length()));
        ArrayCache.constants[1] = "   ".length();
        ArrayCache.constants[2] = (0xAA ^ 0xB1) << " ".length();
        ArrayCache.constants[3] = " ".length() << ("   ".length() << " ".length());
        ArrayCache.constants[4] = (0xA1 ^ 0xBA) << " ".length() ^ (0xB ^ 0x5C);
        ArrayCache.constants[5] = ((6 ^ 0x15) << " ".length() ^ (0xBC ^ 0x8F)) << (" ".length() << " ".length());
        ArrayCache.constants[6] = (0xDC ^ 0x95) << " ".length();
        ArrayCache.constants[7] = (0x2A ^ 0x6F) << " ".length();
        ArrayCache.constants[8] = (0x6C ^ 0x7B) << " ".length();
        ArrayCache.constants[9] = 0xFB ^ 0x8E;
        ArrayCache.constants[10] = " ".length();
        ArrayCache.constants[11] = " ".length() << " ".length();
        ArrayCache.constants[12] = " ".length() << (0x1A ^ 0x18);
        ArrayCache.constants[13] = 3 ^ 0x4C ^ (0xE6 ^ 0xC3) << " ".length();
        ArrayCache.constants[14] = "   ".length() << " ".length();
        ArrayCache.constants[15] = (1 ^ 0x24) << " ".length() ^ (0x25 ^ 0x68);
        ArrayCache.constants[16] = " ".length() << "   ".length();
        ArrayCache.constants[17] = 0xA7 ^ 0xAE;
        ArrayCache.constants[18] = (0xB ^ 0xE) << " ".length();
        ArrayCache.constants[19] = 0xB5 ^ 0xBE;
        ArrayCache.constants[20] = "   ".length() << (" ".length() << " ".length());
        ArrayCache.constants[21] = 0xB4 ^ 0xB1 ^ " ".length() << "   ".length();
        ArrayCache.constants[22] = (131 + 98 - 84 + 2 ^ (0xC ^ 0x29) << (" ".length() << " ".length())) << " ".length();
        ArrayCache.constants[23] = 0x82 ^ 0x8D;
        ArrayCache.constants[24] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ArrayCache.constants[25] = 1 ^ 0x10;
    }

    private static void initAlgorithmNames()
    {
        (ArrayCache.algorithmNames = new String[ArrayCache.constants[17]])[ArrayCache.constants[0]] = blowfishDecrypt(ArrayCache.fragments[ArrayCache.constants[0]], ArrayCache.fragments[ArrayCache.constants[10]]);
        ArrayCache.algorithmNames[ArrayCache.constants[10]] = blowfishDecrypt(ArrayCache.fragments[ArrayCache.constants[11]], ArrayCache.fragments[ArrayCache.constants[1]]);
        ArrayCache.algorithmNames[ArrayCache.constants[11]] = xorDecrypt(ArrayCache.fragments[ArrayCache.constants[12]], ArrayCache.fragments[ArrayCache.constants[13]]);
        ArrayCache.algorithmNames[ArrayCache.constants[1]] = blowfishDecrypt(ArrayCache.fragments[ArrayCache.constants[14]], ArrayCache.fragments[ArrayCache.constants[15]]);
        ArrayCache.algorithmNames[ArrayCache.constants[12]] = blowfishDecrypt(ArrayCache.fragments[ArrayCache.constants[16]], ArrayCache.fragments[ArrayCache.constants[17]]);
        ArrayCache.algorithmNames[ArrayCache.constants[13]] = blowfishDecrypt(ArrayCache.fragments[ArrayCache.constants[18]], ArrayCache.fragments[ArrayCache.constants[19]]);
        ArrayCache.algorithmNames[ArrayCache.constants[14]] = xorDecrypt(ArrayCache.fragments[ArrayCache.constants[20]], ArrayCache.fragments[ArrayCache.constants[21]]);
        ArrayCache.algorithmNames[ArrayCache.constants[15]] = xorDecrypt(ArrayCache.fragments[ArrayCache.constants[22]], ArrayCache.fragments[ArrayCache.constants[23]]);
        ArrayCache.algorithmNames[ArrayCache.constants[16]] = desDecrypt(ArrayCache.fragments[ArrayCache.constants[24]], ArrayCache.fragments[ArrayCache.constants[25]]);
        // Nothing later reads the pieces, so the reference is dropped once every slot is filled.
        ArrayCache.fragments = null;
    }

    // The encrypted fragments are taken from the source file name, between the marker characters
    private static void loadFragments()
    {
        // Frame 0 of a fresh Exception is this method, so this gives this class's source file
        // name; a frame without a file name yields null and a NullPointerException.
        final String fileName = new Exception().getStackTrace()[ArrayCache.constants[0]].getFileName();
        // If the closing marker is absent, lastIndexOf gives -1 and substring throws, which
        // surfaces as ExceptionInInitializerError; if only the opening marker is absent, the start
        // becomes 0.
        ArrayCache.fragments = fileName.substring(fileName.indexOf("ä") + ArrayCache.constants[10], fileName.lastIndexOf("ü")).split("ö");
    }
}
