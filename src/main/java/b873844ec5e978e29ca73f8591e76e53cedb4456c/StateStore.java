/*
 * Saves and restores the values of the settings returned by Client.instance.setmgr through one
 * LineFile, one line per setting holding the name, a separator and the value string. The static
 * block builds the constant tables and then the LineFile, so the file object exists before any
 * method runs. saveState rewrites the whole file; loadState reads it back and applies each stored
 * value to every setting whose name matches ignoring case. Both swallow exceptions without any
 * output.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StateStore
{
    
    /**
     * Shared by both static methods, so all instances use the same file.
     */
    private static LineFile ComboSetting;
    private static String[] strings;
    private static int[] ints;

    static
    {
        // Order matters: the strings table is sized and indexed from ints, and the LineFile name
        // comes from strings.
        initInts();
        initStrings();
        ComboSetting = new LineFile(strings[ints[0]]);
    }

    public StateStore()
    {
        try
        {
            // Creating an instance only triggers a load; a failure there is ignored.
            this.loadState();
        }
        catch (final Exception ignored)
        {
        }
    }

    public static void saveState()
    {
        try
        {
            // LineFile.write appends, so the file is cleared first; without this, each save would
            // add a second copy of every setting.
            ComboSetting.clear();
            for (final Iterator<Setting> iterator = Client.instance.setmgr.getSettings().iterator(); !isZero(iterator.hasNext() ? 1 : 0);)
            {
                final Setting setting = iterator.next();
                // Line layout is the name, strings[ints[1]], then getValString(); loadState splits
                // on strings[ints[2]] and strings[ints[3]] to get the parts back.
                ComboSetting.write(String.valueOf(new StringBuilder(String.valueOf(setting.getName())).append(strings[ints[1]]).append(String.valueOf(setting.getValString()))));
            }
        }
        catch (final Exception ex)
        {
        }
    }

    public static void loadState()
    {
        try
        {
            // Each stored line is checked against every setting, so the work grows with lines
            // times settings, and the line is split again for each setting.
            for (Iterator<String> iterator2 = ComboSetting.read().iterator(); !isZero(iterator2.hasNext() ? 1 : 0);)
            {
                final String line = iterator2.next();
                final Iterator<Setting> iterator = Client.instance.setmgr.getSettings().iterator();
                while (!isZero(iterator.hasNext() ? 1 : 0))
                {
                    final Setting setting = iterator.next();
                    // split takes a regular expression, and the name is the element at ints[0].
                    final String name = line.split(strings[ints[2]])[ints[0]];
                    // The value is element 1 of the split; a line with no separator match has a
                    // single element, the index throws, and the outer catch ends the whole load,
                    // leaving later lines unapplied.
                    final String value = String.valueOf(line.split(strings[ints[3]])[ints[1]]);
                    // Names match ignoring case, so a stored name applies to every setting with
                    // the same letters in any case.
                    if (isNonZero(setting.getName().equalsIgnoreCase(name) ? 1 : 0))
                    {
                        setting.setValString(value);
                    }
                }
            }
        }
        catch (final Exception ex)
        {
        }
    }

    /**
     * Comparison helpers used for the loop and branch tests in this class.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initStrings() {
        (StateStore.strings = new String[ints[4]])[ints[0]] = decryptDes("", "");
        StateStore.strings[ints[1]] = decryptDigestKey("", "");
        StateStore.strings[ints[2]] = xorDecode("", "");
        StateStore.strings[ints[3]] = xorDecode("", "");
    }

    private static void initInts() {
        (StateStore.ints = new int[6])[0] = (0x23 ^ 0x26) << " ".length() & ~((0x34 ^ 0x31) << " ".length());
        StateStore.ints[1] = " ".length();
        StateStore.ints[2] = " ".length() << " ".length();
        StateStore.ints[3] = "   ".length();
        StateStore.ints[4] = " ".length() << (" ".length() << " ".length());
        StateStore.ints[5] = " ".length() << "   ".length();
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first ints[5] bytes, which is
            // 8; ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ints[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDes but keeps the whole digest as the key; failures print the trace and
     * return null.
     */
    private static String decryptDigestKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ints[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s, then XORs char i with key char i % key length, repeating the key over the
     * text.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        for (int n = ints[0], length = s.toCharArray().length, i = ints[0]; isLess(i, length); ++i, ++n) {
            sb.append((char)(s.toCharArray()[i] ^ charArray[n % charArray.length]));
        }
        return String.valueOf(sb);
    }
}
