/*
 * Stores a list of text lines in one file under the game data directory, in a folder named after
 * Client.instance.name. The constructor fixes the folder and file name and creates the folder if
 * needed. read returns the file's lines trimmed, write appends lines, clear empties the file, and
 * remove rebuilds the file without one line by reading, clearing and rewriting. Constant strings
 * and indices come from the static tables, which the static block fills before any instance
 * exists. I/O failures are printed and swallowed, so callers see no exception.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class LineFile
{
    /**
     * Name of the file inside path: the constructor argument followed by strings[ints[0]].
     */
    public String fileName;
    /**
     * Folder holding the file, not the file itself; read, write and clear all resolve fileName
     * against it.
     */
    public File path;
    /**
     * Used only to find mcDataDir when the folder path is built.
     */
    public Minecraft mc = Minecraft.getMinecraft();

    private static String[] strings;
    private static int[] ints;

    static {
        // initInts must run first, because initStrings sizes its array and picks its slots from
        // ints.
        initInts();
        initStrings();
    }

    private static boolean isSame(final Object o, final Object o2) {
        if (o == o2) {
            return true;
        }
        return false;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initStrings() {
        (LineFile.strings = new String[LineFile.ints[4]])[LineFile.ints[0]] = xorDecode("", "");
        LineFile.strings[LineFile.ints[1]] = decryptDigestKey("", "");
        LineFile.strings[LineFile.ints[2]] = xorDecode("", "");
        LineFile.strings[LineFile.ints[3]] = xorDecode("", "");
    }

    private static void initInts() {
        (LineFile.ints = new int[5])[0] = ((0x5f ^ 0x54) << (" ".length() << " ".length()) ^ (0x4b ^ 0x6c)) & (33 + 139 - 23 + 12 ^ (0x37 ^ 0x62) << " ".length() ^ -" ".length());
        LineFile.ints[1] = " ".length();
        LineFile.ints[2] = " ".length() << " ".length();
        LineFile.ints[3] = "   ".length();
        LineFile.ints[4] = " ".length() << (" ".length() << " ".length());
    }

    /**
     * Base64-decodes s into text, then XORs each char with the key s2, cycling the key by n % key
     * length; with a two-char key, char 2 uses key char 0 again. n and i start together and step
     * together, so n simply counts the position.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        for (int n = LineFile.ints[0], length = s.toCharArray().length, i = LineFile.ints[0]; isLess(i, length); ++i, ++n) {
            sb.append((char)(s.toCharArray()[i] ^ charArray[n % charArray.length]));
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes s2 to form the key, then decrypts the Base64-decoded s in mode ints[2], which is 2,
     * the value of Cipher.DECRYPT_MODE, and returns the UTF-8 text; any failure prints the trace
     * and yields null.
     */
    private static String decryptDigestKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(LineFile.ints[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public LineFile(String s) {
        this.fileName = new StringBuilder(String.valueOf(s)).append(LineFile.strings[LineFile.ints[0]]).toString();
        // The path ends with a separator, so it names the folder; mkdir creates only that last
        // folder, so mcDataDir must already exist.
        this.path = new File(String.valueOf(new StringBuilder(String.valueOf(this.mc.mcDataDir.getAbsolutePath())).append(File.separator).append(Client.instance.name).append(File.separator)));
        if (isZero(this.path.exists() ? 1 : 0)) {
            try {
                this.path.mkdir();
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void clear() {
        try {
            // FileWriter without the append flag truncates the file, so all old lines are dropped
            // before strings[ints[3]] is written.
            final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(new File(this.path, this.fileName)));
            bufferedWriter.write(LineFile.strings[LineFile.ints[3]]);
            bufferedWriter.close();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    public final ArrayList<String> read() {
        final ArrayList<String> list = new ArrayList<>();
        try {
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(new File(this.path, this.fileName).getAbsolutePath()))));
            String trim;
            // Each line is trimmed before it is stored; if the file cannot be opened, the trace is
            // printed and the list comes back empty.
            while (isNotNull(trim = bufferedReader.readLine())) {
                list.add(trim.trim());
            }
            bufferedReader.close();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public void remove(final int n) {
        final ArrayList<String> read = this.read();
        // An index past the last line leaves the file untouched: with 3 lines, remove(4) returns
        // here while remove(3) goes on.
        if (isLess(read.size(), n)) {
            return;
        }
        // The lines are already in memory, so the file can be emptied and rebuilt: for lines a, b,
        // c and remove(2), n2 runs 1, 2, 3, so a and c are written back and b is dropped. Each
        // write reopens the file in append mode.
        this.clear();
        // Lines are numbered from 1.
        int n2 = LineFile.ints[1];
        final Iterator<String> iterator = read.iterator();
        String s;
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            s = iterator.next();
            if (isNotEqual(n2, n)) {
                this.write(s);
            }
            ++n2;
        }
    }

    public void write(final String s) {
        this.write(new String[] { s });
    }

    public void write(final String[] array) {
        // A null or empty array writes nothing.
        if (isNotNull(array) && isNonZero(array.length)) {
            if (isSame(array[LineFile.ints[0]].trim(), LineFile.strings[LineFile.ints[1]])) {
                return;
            }
            try {
                // The append flag is true, since ints[1] is 1, so the writer adds to the end
                // instead of truncating; callers that want a fresh file call clear first, as
                // remove does.
                final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(new File(this.path, this.fileName), LineFile.ints[1] != 0));
                for (int length = array.length, i = LineFile.ints[0]; !isGreaterOrEqual(i, length); ++i) {
                    bufferedWriter.write(array[i]);
                    // strings[ints[2]] is written after every element, including the last.
                    bufferedWriter.write(LineFile.strings[LineFile.ints[2]]);
                }
                bufferedWriter.close();
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
