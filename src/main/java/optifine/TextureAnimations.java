/*
 * Loads custom texture animations from resource packs and advances them. A static initializer
 * fills lookup tables in a fixed chain: integer constants, then strings decoded by the private
 * decoders, then integers partly derived from those strings, and finally messageTable, whose
 * entries serve as property keys, a path prefix, collectFiles arguments and log text. update asks
 * Config for the packs. getTextureAnimations scans each pack for property files, and
 * makeTextureAnimation turns each file into a TextureAnimation whose source frames are read by
 * loadImage. The combined array lives in a static field that updateAnimations walks, calling
 * updateTexture on each entry, and that reset clears.
 */
package optifine;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class TextureAnimations
{
    /**
     * Loaded animations in pack order, then file order within a pack. Null means none are loaded,
     * and then updateAnimations and updateCustomAnimations do nothing. It is written by update,
     * cleared by reset and shared by all callers through the static methods.
     */
    private static TextureAnimation[] textureAnimations = null;
    /**
     * Filled first by the static initializer. Nearly every table index and numeric operand in this
     * class is read from it, so it must be populated before any other table is built.
     */
    private static int[] intConstants = null;
    /**
     * Derived integers used as messageTable indices, pixel offsets and arithmetic operands.
     * Several entries are lengths of stringTable entries, so this table can only be built after
     * stringTable.
     */
    private static int[] intTable = null;
    /**
     * Decoded strings. Some are the data and key inputs of the messageTable decoders, some supply
     * the digest, key and cipher parameters read by decryptDesKeyed and decryptAes, and some
     * lengths feed intTable.
     */
    private static String[] stringTable = null;
    /**
     * Pieces of the source file name, used as data and key pairs for the first stringTable
     * entries. It holds a value only between initFileNameParts and the end of initStringTable,
     * which sets it back to null.
     */
    private static String[] fileNameParts = null;
    /**
     * Final decoded text read at run time: property keys in makeTextureAnimation, the prefix for
     * the second lookup in getCustomTextureData, the two collectFiles arguments, and the debug and
     * warning messages.
     */
    private static String[] messageTable = null;

    static {
        // This call order is a dependency chain and must not change. initFileNameParts and
        // initStringTable read intConstants, initStringTable consumes fileNameParts, initIntTable
        // measures stringTable entries, and initMessageTable sizes and indexes its array with
        // intTable while decoding stringTable entries. Any exception thrown here fails class
        // initialisation. The first use of the class then throws ExceptionInInitializerError, and
        // later uses throw NoClassDefFoundError.
        initIntConstants();
        initFileNameParts();
        initStringTable();
        initIntTable();
        initMessageTable();
        TextureAnimations.textureAnimations = null;
    }

    // Base constants from which all table indices and numeric values are derived
    private static void initIntConstants() {
        // The length of 124 must exceed every index used anywhere in the class. The highest index
        // read is 123, in initStringTable and decryptDesKeyed, so a new constant needs a larger
        // allocation here.
        TextureAnimations.intConstants = new int[124];
        TextureAnimations.intConstants[0] = 1;
        TextureAnimations.intConstants[1] = 0;
        TextureAnimations.intConstants[2] = 4;
        TextureAnimations.intConstants[3] = 112;
        TextureAnimations.intConstants[4] = 54;
        TextureAnimations.intConstants[5] = 240;
        TextureAnimations.intConstants[6] = 182;
        TextureAnimations.intConstants[7] = -1;
        TextureAnimations.intConstants[8] = 22;
        TextureAnimations.intConstants[9] = 23;
        TextureAnimations.intConstants[10] = 17;
        TextureAnimations.intConstants[11] = 8;
        TextureAnimations.intConstants[12] = 24;
        TextureAnimations.intConstants[13] = 25;
        TextureAnimations.intConstants[14] = 12;
        TextureAnimations.intConstants[15] = 26;
        TextureAnimations.intConstants[16] = 27;
        TextureAnimations.intConstants[17] = 2;
        TextureAnimations.intConstants[18] = 3;
        TextureAnimations.intConstants[19] = 5;
        TextureAnimations.intConstants[20] = 6;
        TextureAnimations.intConstants[21] = 7;
        TextureAnimations.intConstants[22] = 9;
        TextureAnimations.intConstants[23] = 10;
        TextureAnimations.intConstants[24] = 11;
        TextureAnimations.intConstants[25] = 71;
        TextureAnimations.intConstants[26] = 67;
        TextureAnimations.intConstants[27] = 13;
        TextureAnimations.intConstants[28] = 14;
        TextureAnimations.intConstants[29] = 28;
        TextureAnimations.intConstants[30] = 15;
        TextureAnimations.intConstants[31] = 16;
        TextureAnimations.intConstants[32] = 18;
        TextureAnimations.intConstants[33] = 19;
        TextureAnimations.intConstants[34] = 20;
        TextureAnimations.intConstants[35] = 21;
        TextureAnimations.intConstants[36] = 29;
        TextureAnimations.intConstants[37] = 30;
        TextureAnimations.intConstants[38] = 31;
        TextureAnimations.intConstants[39] = 32;
        TextureAnimations.intConstants[40] = 33;
        TextureAnimations.intConstants[41] = 34;
        TextureAnimations.intConstants[42] = 35;
        TextureAnimations.intConstants[43] = 36;
        TextureAnimations.intConstants[44] = 37;
        TextureAnimations.intConstants[45] = 38;
        TextureAnimations.intConstants[46] = 39;
        TextureAnimations.intConstants[47] = 40;
        TextureAnimations.intConstants[48] = 41;
        TextureAnimations.intConstants[49] = 42;
        TextureAnimations.intConstants[50] = 43;
        TextureAnimations.intConstants[51] = 44;
        TextureAnimations.intConstants[52] = 45;
        TextureAnimations.intConstants[53] = 46;
        TextureAnimations.intConstants[54] = 47;
        TextureAnimations.intConstants[55] = 48;
        TextureAnimations.intConstants[56] = 49;
        TextureAnimations.intConstants[57] = 50;
        TextureAnimations.intConstants[58] = 51;
        TextureAnimations.intConstants[59] = 52;
        TextureAnimations.intConstants[60] = 53;
        TextureAnimations.intConstants[61] = 55;
        TextureAnimations.intConstants[62] = 56;
        TextureAnimations.intConstants[63] = 57;
        TextureAnimations.intConstants[64] = 64;
        TextureAnimations.intConstants[65] = 96;
        TextureAnimations.intConstants[66] = 58;
        TextureAnimations.intConstants[67] = 95;
        TextureAnimations.intConstants[68] = 72;
        TextureAnimations.intConstants[69] = 59;
        TextureAnimations.intConstants[70] = 60;
        TextureAnimations.intConstants[71] = 61;
        TextureAnimations.intConstants[72] = 63;
        TextureAnimations.intConstants[73] = 135;
        TextureAnimations.intConstants[74] = 128;
        TextureAnimations.intConstants[75] = 146;
        TextureAnimations.intConstants[76] = 85;
        TextureAnimations.intConstants[77] = 104;
        TextureAnimations.intConstants[78] = 105;
        TextureAnimations.intConstants[79] = 179;
        TextureAnimations.intConstants[80] = 144;
        TextureAnimations.intConstants[81] = 62;
        TextureAnimations.intConstants[82] = 173;
        TextureAnimations.intConstants[83] = 164;
        TextureAnimations.intConstants[84] = 194;
        TextureAnimations.intConstants[85] = 147;
        TextureAnimations.intConstants[86] = 122;
        TextureAnimations.intConstants[87] = 136;
        TextureAnimations.intConstants[88] = -32;
        TextureAnimations.intConstants[89] = 80;
        TextureAnimations.intConstants[90] = 114;
        TextureAnimations.intConstants[91] = 160;
        TextureAnimations.intConstants[92] = 116;
        TextureAnimations.intConstants[93] = 99;
        TextureAnimations.intConstants[94] = 79;
        TextureAnimations.intConstants[95] = 73;
        TextureAnimations.intConstants[96] = 210;
        TextureAnimations.intConstants[97] = 192;
        TextureAnimations.intConstants[98] = 134;
        TextureAnimations.intConstants[99] = 149;
        TextureAnimations.intConstants[100] = 78;
        TextureAnimations.intConstants[101] = 119;
        TextureAnimations.intConstants[102] = 157;
        TextureAnimations.intConstants[103] = 141;
        TextureAnimations.intConstants[104] = 70;
        TextureAnimations.intConstants[105] = 111;
        TextureAnimations.intConstants[106] = 107;
        TextureAnimations.intConstants[107] = 125;
        TextureAnimations.intConstants[108] = 163;
        TextureAnimations.intConstants[109] = 178;
        TextureAnimations.intConstants[110] = 165;
        TextureAnimations.intConstants[111] = 203;
        TextureAnimations.intConstants[112] = 195;
        TextureAnimations.intConstants[113] = 113;
        TextureAnimations.intConstants[114] = 138;
        TextureAnimations.intConstants[115] = 142;
        TextureAnimations.intConstants[116] = 102;
        TextureAnimations.intConstants[117] = 108;
        TextureAnimations.intConstants[118] = 124;
        TextureAnimations.intConstants[119] = 87;
        TextureAnimations.intConstants[120] = 65;
        TextureAnimations.intConstants[121] = 66;
        TextureAnimations.intConstants[122] = 68;
        TextureAnimations.intConstants[123] = 69;
    }

    private static void initStringTable() {
        // Every left-hand index below is an intConstants value and must be smaller than this
        // length. Otherwise the ArrayIndexOutOfBoundsException aborts class initialisation.
        TextureAnimations.stringTable = new String[TextureAnimations.intConstants[25]];
        // The first entries are each decoded from a consecutive pair of fileNameParts, with the
        // first element as data and the second as key, using one of three decoders. fileNameParts
        // must hold every index read here. decryptDes and decryptKeyed return null on failure and
        // that null is stored without complaint, while xorDecode throws instead. A stored null
        // surfaces later as a NullPointerException when initIntTable or initMessageTable uses the
        // entry.
        TextureAnimations.stringTable[TextureAnimations.intConstants[1]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[1]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[0]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[0]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[17]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[18]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[17]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[2]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[19]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[18]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[20]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[21]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[2]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[11]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[22]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[19]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[23]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[24]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[20]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[14]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[27]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[21]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[28]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[30]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[11]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[31]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[10]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[22]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[32]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[33]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[23]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[34]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[35]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[24]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[8]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[9]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[14]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[12]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[13]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[27]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[15]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[16]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[28]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[29]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[36]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[30]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[37]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[38]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[31]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[39]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[40]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[10]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[41]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[42]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[32]] = decryptKeyed(TextureAnimations.fileNameParts[TextureAnimations.intConstants[43]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[44]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[33]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[45]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[46]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[34]] = xorDecode(TextureAnimations.fileNameParts[TextureAnimations.intConstants[47]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[48]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[35]] = decryptDes(TextureAnimations.fileNameParts[TextureAnimations.intConstants[49]], TextureAnimations.fileNameParts[TextureAnimations.intConstants[50]]);
        TextureAnimations.stringTable[TextureAnimations.intConstants[8]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[9]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[12]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[13]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[15]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[16]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[29]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[36]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[37]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[38]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[39]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[40]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[41]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[42]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[43]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[44]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[45]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[46]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[47]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[48]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[49]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[50]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[51]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[52]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[53]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[54]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[55]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[56]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[57]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[58]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[59]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[60]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[4]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[61]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[62]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[63]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[66]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[69]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[70]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[71]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[81]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[72]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[64]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[120]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[121]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[26]] = decryptKeyed("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[122]] = xorDecode("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[123]] = decryptDes("", "");
        TextureAnimations.stringTable[TextureAnimations.intConstants[104]] = decryptDes("", "");
        // fileNameParts is released once the last pair is consumed. Any later read of it throws
        // NullPointerException, so no later initializer may use it.
        TextureAnimations.fileNameParts = null;
    }

    // Key material for the string decoders comes from this class's source file name
    private static void initFileNameParts() {
        // The file name comes from frame 0 of a freshly created exception's stack trace, which is
        // this method itself, so it is the source file recorded for this class.
        // StackTraceElement.getFileName returns null when the class file carries no source file
        // attribute. In that case the substring call below throws and class initialisation fails.
        final String string = new Exception().getStackTrace()[TextureAnimations.intConstants[1]].getFileName();
        TextureAnimations.fileNameParts = string.substring(string.indexOf("") + TextureAnimations.intConstants[0], string.lastIndexOf("")).split("");
    }

    private static void initIntTable() {
        // The length comes from intConstants and must exceed every intTable index written below
        // and read elsewhere. Each value is computed from intConstants with xor, and, addition and
        // subtraction. Changing one constant therefore changes every index, offset and operand
        // derived from it.
        TextureAnimations.intTable = new int[TextureAnimations.intConstants[36]];
        TextureAnimations.intTable[TextureAnimations.intConstants[1]] = (TextureAnimations.intConstants[67] ^ TextureAnimations.intConstants[68]) & (TextureAnimations.intConstants[41] ^ TextureAnimations.intConstants[60] ^ TextureAnimations.intConstants[7]);
        // Entries taken from stringTable lengths require those strings to be non-null. A null left
        // by a failed decode throws NullPointerException here, during class initialisation.
        TextureAnimations.intTable[TextureAnimations.intConstants[0]] = TextureAnimations.stringTable[TextureAnimations.intConstants[69]].length();
        TextureAnimations.intTable[TextureAnimations.intConstants[17]] = TextureAnimations.stringTable[TextureAnimations.intConstants[70]].length();
        TextureAnimations.intTable[TextureAnimations.intConstants[18]] = TextureAnimations.stringTable[TextureAnimations.intConstants[71]].length();
        TextureAnimations.intTable[TextureAnimations.intConstants[2]] = TextureAnimations.intConstants[51] ^ TextureAnimations.intConstants[47];
        TextureAnimations.intTable[TextureAnimations.intConstants[19]] = TextureAnimations.intConstants[66] ^ TextureAnimations.intConstants[72];
        TextureAnimations.intTable[TextureAnimations.intConstants[20]] = TextureAnimations.intConstants[46] ^ TextureAnimations.intConstants[40];
        TextureAnimations.intTable[TextureAnimations.intConstants[21]] = TextureAnimations.intConstants[73] ^ TextureAnimations.intConstants[74];
        TextureAnimations.intTable[TextureAnimations.intConstants[11]] = (TextureAnimations.intConstants[56] + TextureAnimations.intConstants[75] - TextureAnimations.intConstants[76] + TextureAnimations.intConstants[62]) ^ (TextureAnimations.intConstants[77] + TextureAnimations.intConstants[78] - TextureAnimations.intConstants[79] + TextureAnimations.intConstants[80]);
        // This is a negated length, so the entry is zero or negative. makeTextureAnimation passes
        // it as the second argument of Config.parseInt for all four integer properties.
        TextureAnimations.intTable[TextureAnimations.intConstants[22]] = -TextureAnimations.stringTable[TextureAnimations.intConstants[81]].length();
        TextureAnimations.intTable[TextureAnimations.intConstants[23]] = TextureAnimations.intConstants[82] ^ TextureAnimations.intConstants[83];
        TextureAnimations.intTable[TextureAnimations.intConstants[24]] = TextureAnimations.intConstants[8] ^ TextureAnimations.intConstants[29];
        TextureAnimations.intTable[TextureAnimations.intConstants[14]] = TextureAnimations.intConstants[13] ^ TextureAnimations.intConstants[32];
        TextureAnimations.intTable[TextureAnimations.intConstants[27]] = TextureAnimations.intConstants[35] ^ TextureAnimations.intConstants[13];
        TextureAnimations.intTable[TextureAnimations.intConstants[28]] = TextureAnimations.intConstants[72] ^ TextureAnimations.intConstants[57];
        TextureAnimations.intTable[TextureAnimations.intConstants[30]] = TextureAnimations.intConstants[84] ^ TextureAnimations.intConstants[85] ^ (TextureAnimations.intConstants[44] ^ TextureAnimations.intConstants[86]);
        TextureAnimations.intTable[TextureAnimations.intConstants[31]] = TextureAnimations.intConstants[73] ^ TextureAnimations.intConstants[87];
        TextureAnimations.intTable[TextureAnimations.intConstants[10]] = (TextureAnimations.intConstants[24] + TextureAnimations.intConstants[40] - TextureAnimations.intConstants[88] + TextureAnimations.intConstants[89]) ^ (TextureAnimations.intConstants[90] + TextureAnimations.intConstants[74] - TextureAnimations.intConstants[91] + TextureAnimations.intConstants[66]);
        TextureAnimations.intTable[TextureAnimations.intConstants[32]] = TextureAnimations.intConstants[92] ^ TextureAnimations.intConstants[93] ^ (TextureAnimations.intConstants[94] ^ TextureAnimations.intConstants[95]);
        TextureAnimations.intTable[TextureAnimations.intConstants[33]] = TextureAnimations.intConstants[96] ^ TextureAnimations.intConstants[97];
        TextureAnimations.intTable[TextureAnimations.intConstants[34]] = TextureAnimations.intConstants[98] ^ TextureAnimations.intConstants[99];
        TextureAnimations.intTable[TextureAnimations.intConstants[35]] = TextureAnimations.intConstants[92] ^ TextureAnimations.intConstants[14] ^ (TextureAnimations.intConstants[100] ^ TextureAnimations.intConstants[41]);
        TextureAnimations.intTable[TextureAnimations.intConstants[8]] = (TextureAnimations.intConstants[47] + TextureAnimations.intConstants[101] - TextureAnimations.intConstants[102] + TextureAnimations.intConstants[103]) ^ (TextureAnimations.intConstants[104] + TextureAnimations.intConstants[76] - TextureAnimations.intConstants[105] + TextureAnimations.intConstants[106]);
        TextureAnimations.intTable[TextureAnimations.intConstants[9]] = (TextureAnimations.intConstants[107] + TextureAnimations.intConstants[78] - TextureAnimations.intConstants[9] + TextureAnimations.intConstants[49]) + (TextureAnimations.intConstants[6] ^ TextureAnimations.intConstants[108]) - (TextureAnimations.intConstants[109] ^ TextureAnimations.intConstants[110]) + (TextureAnimations.intConstants[111] ^ TextureAnimations.intConstants[112]);
        TextureAnimations.intTable[TextureAnimations.intConstants[12]] = (TextureAnimations.intConstants[113] + TextureAnimations.intConstants[114] - TextureAnimations.intConstants[115] + TextureAnimations.intConstants[39]) ^ (TextureAnimations.intConstants[116] + TextureAnimations.intConstants[65] - TextureAnimations.intConstants[117] + TextureAnimations.intConstants[63]);
        TextureAnimations.intTable[TextureAnimations.intConstants[13]] = TextureAnimations.intConstants[29] ^ TextureAnimations.intConstants[18] ^ (TextureAnimations.intConstants[30] ^ TextureAnimations.intConstants[50]);
        TextureAnimations.intTable[TextureAnimations.intConstants[15]] = TextureAnimations.intConstants[24] ^ TextureAnimations.intConstants[105];
        TextureAnimations.intTable[TextureAnimations.intConstants[16]] = TextureAnimations.intConstants[118] ^ TextureAnimations.intConstants[66];
        TextureAnimations.intTable[TextureAnimations.intConstants[29]] = TextureAnimations.intConstants[16] ^ TextureAnimations.intConstants[78] ^ (TextureAnimations.intConstants[55] ^ TextureAnimations.intConstants[119]);
    }

    private static void initMessageTable() {
        // The array length and every slot index come from intTable, which is why initIntTable must
        // finish first. Two messages mapped to the same intTable value would overwrite each other
        // without error.
        TextureAnimations.messageTable = new String[TextureAnimations.intTable[TextureAnimations.intConstants[29]]];
        // Each message is decoded from two stringTable entries, data first and key second, with
        // decryptDesKeyed, decryptAes or xorDecodeBase64. The first two print a stack trace and
        // return null on failure, so a slot can hold null. A null used later as a property key or
        // StringBuilder seed throws NullPointerException.
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[1]]] = decryptDesKeyed(TextureAnimations.stringTable[TextureAnimations.intConstants[30]], TextureAnimations.stringTable[TextureAnimations.intConstants[31]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[0]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[10]], TextureAnimations.stringTable[TextureAnimations.intConstants[32]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[17]]] = decryptDesKeyed(TextureAnimations.stringTable[TextureAnimations.intConstants[33]], TextureAnimations.stringTable[TextureAnimations.intConstants[34]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[18]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[35]], TextureAnimations.stringTable[TextureAnimations.intConstants[8]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[2]]] = decryptDesKeyed(TextureAnimations.stringTable[TextureAnimations.intConstants[9]], TextureAnimations.stringTable[TextureAnimations.intConstants[12]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[19]]] = xorDecodeBase64(TextureAnimations.stringTable[TextureAnimations.intConstants[13]], TextureAnimations.stringTable[TextureAnimations.intConstants[15]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[20]]] = xorDecodeBase64(TextureAnimations.stringTable[TextureAnimations.intConstants[16]], TextureAnimations.stringTable[TextureAnimations.intConstants[29]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[21]]] = decryptDesKeyed(TextureAnimations.stringTable[TextureAnimations.intConstants[36]], TextureAnimations.stringTable[TextureAnimations.intConstants[37]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[11]]] = xorDecodeBase64(TextureAnimations.stringTable[TextureAnimations.intConstants[38]], TextureAnimations.stringTable[TextureAnimations.intConstants[39]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[23]]] = xorDecodeBase64(TextureAnimations.stringTable[TextureAnimations.intConstants[40]], TextureAnimations.stringTable[TextureAnimations.intConstants[41]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[24]]] = xorDecodeBase64(TextureAnimations.stringTable[TextureAnimations.intConstants[42]], TextureAnimations.stringTable[TextureAnimations.intConstants[43]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[14]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[44]], TextureAnimations.stringTable[TextureAnimations.intConstants[45]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[27]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[46]], TextureAnimations.stringTable[TextureAnimations.intConstants[47]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[28]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[48]], TextureAnimations.stringTable[TextureAnimations.intConstants[49]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[30]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[50]], TextureAnimations.stringTable[TextureAnimations.intConstants[51]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[31]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[52]], TextureAnimations.stringTable[TextureAnimations.intConstants[53]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[10]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[54]], TextureAnimations.stringTable[TextureAnimations.intConstants[55]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[32]]] = xorDecodeBase64(TextureAnimations.stringTable[TextureAnimations.intConstants[56]], TextureAnimations.stringTable[TextureAnimations.intConstants[57]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[33]]] = decryptAes(TextureAnimations.stringTable[TextureAnimations.intConstants[58]], TextureAnimations.stringTable[TextureAnimations.intConstants[59]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[34]]] = decryptDesKeyed(TextureAnimations.stringTable[TextureAnimations.intConstants[60]], TextureAnimations.stringTable[TextureAnimations.intConstants[4]]);
        TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[35]]] = decryptDesKeyed(TextureAnimations.stringTable[TextureAnimations.intConstants[61]], TextureAnimations.stringTable[TextureAnimations.intConstants[62]]);
    }

    private static boolean isNotNull(final Object object) {
        return object != null;
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    // The flag helpers below carry guards whose conditions are never true
    private static boolean isNotNullFlag(final Object object) {
        int flag;
        if (isNotNull(object)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (2 <= 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // flag is 1 (intConstants[0]) for a non-null object and 0 (intConstants[1]) otherwise. Its
        // low bit becomes the result, so this returns what isNotNull returns.
        return (flag & 1) != 0;
    }

    private static boolean isNullFlag(final Object object) {
        int flag;
        if (isNull(object)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (1 == 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // This uses the same 1-or-0 encoding as isNotNullFlag and is true exactly when the
        // argument is null. Callers use it to detect absent streams, images and byte arrays.
        return (flag & 1) != 0;
    }

    private static boolean notEqual(final int first, final int second) {
        return first != second;
    }

    private static boolean isNotEqualFlag(final int first, final int second) {
        int flag;
        if (notEqual(first, second)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (-2 > 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True only when the two ints differ. loadImage uses it to skip scaling when the image
        // already has the requested width, and makeTextureAnimation uses it to reject a pixel
        // count that is not a whole number of frames.
        return (flag & 1) != 0;
    }

    private static boolean isAtLeast(final int first, final int second) {
        return first >= second;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isPositiveFlag(final int value) {
        int flag;
        if (isPositive(value)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (5 <= 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True only above zero, so loadImage treats a requested width of zero or less as no
        // scaling at all.
        return (flag & 1) != 0;
    }

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }

    private static boolean isBelowFlag(final int first, final int second) {
        int flag;
        if (isLess(first, second)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (0 != 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True when first is below second. It is the loop condition of xorDecodeBase64.
        return (flag & 1) != 0;
    }

    private static boolean isAtLeastFlag(final int first, final int second) {
        int flag;
        if (isAtLeast(first, second)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (-2 > 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True when first is at least second. The loops in updateAnimations, loadImage and both
        // getTextureAnimations overloads negate it, so they run while the index is still below the
        // array length.
        return (flag & 1) != 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNonZeroFlag(final int value) {
        int flag;
        if (isNonZero(value)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (null != null) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // Converts any non-zero int to true. Callers turn a boolean into 1 or 0, pass it here, and
        // turn the result back into 1 or 0 for isNonZero, so the nesting yields the original
        // boolean.
        return (flag & 1) != 0;
    }

    private static boolean isNonNegativeFlag(final int value) {
        int flag;
        if (isNonNegative(value)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (1 < 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True for zero and positive values. makeTextureAnimation requires it of frameX, frameY,
        // width and height, so a zero still passes this check.
        return (flag & 1) != 0;
    }

    /**
     * Rebuilds the animation list from the packs Config reports. When animated textures are
     * enabled it also advances every animation once.
     */
    public static void update() {
        // The field is cleared before loading. If getTextureAnimations throws, the field therefore
        // stays null instead of keeping animations from the previous pack set.
        TextureAnimations.textureAnimations = null;
        final IResourcePack[] resourcePacks = Config.getResourcePacks();
        TextureAnimations.textureAnimations = getTextureAnimations(resourcePacks);
        // The setting is checked only after loading. Animations are rebuilt even when it is off;
        // they are simply not advanced until a later call made with it on.
        if (isNonZero(isNonZeroFlag(Config.isAnimatedTextures() ? 1 : 0) ? 1 : 0)) {
            updateAnimations();
        }
    }

    /**
     * Advances animations only when a list is loaded and animated textures are enabled. Both are
     * rechecked on every call, so toggling the setting takes effect on the next call without a
     * reload.
     */
    public static void updateCustomAnimations() {
        if (isNonZero(isNotNullFlag(TextureAnimations.textureAnimations) ? 1 : 0) && isNonZero(isNonZeroFlag(Config.isAnimatedTextures() ? 1 : 0) ? 1 : 0)) {
            updateAnimations();
        }
    }

    /**
     * Calls updateTexture on every loaded animation in array order. Unlike updateCustomAnimations
     * it does not consult the animated-textures setting, so callers that must honour the setting
     * check it first, as update does.
     */
    public static void updateAnimations() {
        if (isNonZero(isNotNullFlag(TextureAnimations.textureAnimations) ? 1 : 0)) {
            int i = TextureAnimations.intTable[TextureAnimations.intConstants[1]];
            TextureAnimations.stringTable[TextureAnimations.intConstants[63]].length();
            "".length();
            if (isPositive((TextureAnimations.intConstants[13] ^ TextureAnimations.intConstants[64]) & (TextureAnimations.intConstants[63] ^ TextureAnimations.intConstants[65] ^ TextureAnimations.intConstants[7]))) {
                return;
            }
            // The negated isAtLeastFlag makes this an ordinary ascending loop that stops when i
            // reaches the array length. An empty array runs no iterations.
            for (; !isNonZero(isAtLeastFlag(i, TextureAnimations.textureAnimations.length) ? 1 : 0); ++i) {
                final TextureAnimation textureAnimation = TextureAnimations.textureAnimations[i];
                // Entries are never null here, because both getTextureAnimations overloads add
                // only results that passed a null check.
                textureAnimation.updateTexture();
                TextureAnimations.stringTable[TextureAnimations.intConstants[66]].length();
            }
        }
    }

    /**
     * Returns the source frame bytes for an animation. It tries the path as given and, only when
     * loadImage returns null, tries once more with a messageTable prefix prepended to that same
     * path and the same width. If both attempts fail the result is null, which
     * makeTextureAnimation reports with a warning naming the destination.
     */
    public static byte[] getCustomTextureData(final String path, final int width) {
        byte[] array = loadImage(path, width);
        if (isNonZero(isNullFlag(array) ? 1 : 0)) {
            array = loadImage(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[35]]]).append(path).toString(), width);
        }
        return array;
    }

    // Returns the image as RGBA bytes, scaled to the given width when it is positive and differs
    private static byte[] loadImage(final String name, final int scalePow2) {
        // Settings are read once, before decoding. They may be null, in which case the per-pixel
        // check skips the anaglyph mix.
        final GameSettings gameSettings = Config.getGameSettings();
        try {
            // The location is created inside the try, so any exception from it is caught below and
            // turned into a null result.
            final ResourceLocation location = new ResourceLocation(name);
            // A null stream means the resource was not found. The method then returns null without
            // logging anything.
            InputStream inputStream = Config.getResourceStream(location);
            if (isNonZero(isNullFlag(inputStream) ? 1 : 0)) {
                return null;
            }
            // readTextureImage already closes the stream. ImageIO.read returns null when no
            // installed reader recognises the data, which is the null case handled next.
            BufferedImage image = readTextureImage(inputStream);
            inputStream.close();
            if (isNonZero(isNullFlag(image) ? 1 : 0)) {
                return null;
            }
            // The new height keeps the aspect ratio and is truncated toward zero. For example, a
            // 16x64 strip asked for width 32 gives ratio 4.0 and a 32x128 result, while a 3x10
            // image asked for width 2 gives 6.67, truncated to 6. A height that truncates to 0
            // makes the BufferedImage constructor throw, and the generic catch turns that into
            // null.
            if (isNonZero(isPositiveFlag(scalePow2) ? 1 : 0) && isNonZero(isNotEqualFlag(image.getWidth(), scalePow2) ? 1 : 0)) {
                final double ratio = (double)image.getHeight() / image.getWidth();
                final int scaledHeight = (int)(scalePow2 * ratio);
                image = scaleBufferedImage(image, scalePow2, scaledHeight);
            }
            final int width = image.getWidth();
            final int height = image.getHeight();
            // pixels holds one packed int per pixel. data holds one fixed-size group of bytes per
            // pixel, and the group size is the same intTable stride used for the offsets inside
            // the loop.
            final int[] pixels = new int[width * height];
            final byte[] data = new byte[width * height * TextureAnimations.intTable[TextureAnimations.intConstants[2]]];
            // getRGB copies the whole image, from the origin given by intTable, into pixels with a
            // row stride of width. It converts any image type to packed ints in the default RGB
            // colour model.
            image.getRGB(TextureAnimations.intTable[TextureAnimations.intConstants[1]], TextureAnimations.intTable[TextureAnimations.intConstants[1]], width, height, pixels, TextureAnimations.intTable[TextureAnimations.intConstants[1]], width);
            TextureAnimations.stringTable[TextureAnimations.intConstants[1]].length();
            int l = TextureAnimations.intTable[TextureAnimations.intConstants[1]];
            TextureAnimations.stringTable[TextureAnimations.intConstants[0]].length();
            "".length();
            if (isNonZero((TextureAnimations.intConstants[3] ^ TextureAnimations.intConstants[4]) & (TextureAnimations.intConstants[5] ^ TextureAnimations.intConstants[6] ^ TextureAnimations.intConstants[7]))) {
                return null;
            }
            // This is the same ascending-loop form as in updateAnimations. l visits every pixel
            // index, and a zero-sized image produces an empty array.
            for (; !isNonZero(isAtLeastFlag(l, pixels.length) ? 1 : 0); ++l) {
                // Each channel is taken from the packed int by a shift and a mask, both read from
                // intTable. The blue channel needs only the mask.
                final int alpha = pixels[l] >> TextureAnimations.intTable[TextureAnimations.intConstants[8]] & TextureAnimations.intTable[TextureAnimations.intConstants[9]];
                int red = pixels[l] >> TextureAnimations.intTable[TextureAnimations.intConstants[10]] & TextureAnimations.intTable[TextureAnimations.intConstants[9]];
                int green = pixels[l] >> TextureAnimations.intTable[TextureAnimations.intConstants[11]] & TextureAnimations.intTable[TextureAnimations.intConstants[9]];
                int blue = pixels[l] & TextureAnimations.intTable[TextureAnimations.intConstants[9]];
                // The anaglyph mix applies only when settings exist and their anaglyph flag is
                // set. The three mixed values go into temporaries before any channel is replaced,
                // so every formula reads the unmixed red, green and blue. Assigning red before
                // computing the other two would change their results.
                if (isNonZero(isNotNullFlag(gameSettings) ? 1 : 0) && isNonZero(isNonZeroFlag(gameSettings.anaglyph ? 1 : 0) ? 1 : 0)) {
                    // Anaglyph colour mix
                    final int anaglyphRed = (red * TextureAnimations.intTable[TextureAnimations.intConstants[12]] + green * TextureAnimations.intTable[TextureAnimations.intConstants[13]] + blue * TextureAnimations.intTable[TextureAnimations.intConstants[14]]) / TextureAnimations.intTable[TextureAnimations.intConstants[15]];
                    // Green and blue each blend red with their own channel, while red blends all
                    // three. All three formulas share one divisor from intTable, and the integer
                    // division truncates.
                    final int anaglyphGreen = (red * TextureAnimations.intTable[TextureAnimations.intConstants[12]] + green * TextureAnimations.intTable[TextureAnimations.intConstants[16]]) / TextureAnimations.intTable[TextureAnimations.intConstants[15]];
                    final int anaglyphBlue = (red * TextureAnimations.intTable[TextureAnimations.intConstants[12]] + blue * TextureAnimations.intTable[TextureAnimations.intConstants[16]]) / TextureAnimations.intTable[TextureAnimations.intConstants[15]];
                    red = anaglyphRed;
                    green = anaglyphGreen;
                    blue = anaglyphBlue;
                }
                // Bytes are written as red, green, blue, alpha at intTable offsets inside each
                // pixel's group. The casts keep the low eight bits, so channel values above 127
                // read back as negative Java bytes.
                data[l * TextureAnimations.intTable[TextureAnimations.intConstants[2]] + TextureAnimations.intTable[TextureAnimations.intConstants[1]]] = (byte)red;
                data[l * TextureAnimations.intTable[TextureAnimations.intConstants[2]] + TextureAnimations.intTable[TextureAnimations.intConstants[0]]] = (byte)green;
                data[l * TextureAnimations.intTable[TextureAnimations.intConstants[2]] + TextureAnimations.intTable[TextureAnimations.intConstants[17]]] = (byte)blue;
                data[l * TextureAnimations.intTable[TextureAnimations.intConstants[2]] + TextureAnimations.intTable[TextureAnimations.intConstants[18]]] = (byte)alpha;
            }
            return data;
        }
        catch (FileNotFoundException e) {
            return null;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new image of exactly width by height, drawn from the whole source with bilinear
     * interpolation, so upscaling blends neighbouring pixels instead of repeating them. The image
     * type comes from intTable. Width and height must be positive, or the BufferedImage
     * constructor throws IllegalArgumentException.
     */
    public static BufferedImage scaleBufferedImage(final BufferedImage source, final int width, final int height) {
        final BufferedImage image = new BufferedImage(width, height, TextureAnimations.intTable[TextureAnimations.intConstants[17]]);
        final Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // Giving drawImage a target size stretches or shrinks the source to fill the new image,
        // starting at the origin held in intTable.
        graphics.drawImage(source, TextureAnimations.intTable[TextureAnimations.intConstants[1]], TextureAnimations.intTable[TextureAnimations.intConstants[1]], width, height, null);
        TextureAnimations.stringTable[TextureAnimations.intConstants[104]].length();
        return image;
    }

    private static BufferedImage readTextureImage(final InputStream inputStream) throws IOException {
        // ImageIO.read returns null instead of throwing when no registered reader handles the
        // format. The stream is closed here after any read that does not throw, so callers must
        // not read from it afterwards.
        final BufferedImage image = ImageIO.read(inputStream);
        inputStream.close();
        return image;
    }

    private static boolean isGreater(final int first, final int second) {
        return first > second;
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    /**
     * Concatenates the animations of all given packs in array order and skips packs that yield
     * null. A null array throws NullPointerException at rps.length. An empty array gives an empty
     * result, never null.
     */
    public static TextureAnimation[] getTextureAnimations(final IResourcePack[] rps) {
        final List list = new ArrayList();
        int i = TextureAnimations.intTable[TextureAnimations.intConstants[1]];
        TextureAnimations.stringTable[TextureAnimations.intConstants[19]].length();
        "".length();
        if (isNotNull(null)) {
            return null;
        }
        for (; !isNonZero(isAtLeastFlag(i, rps.length) ? 1 : 0); ++i) {
            final IResourcePack resourcePack = rps[i];
            // Each pack is scanned on its own, so a pack with no valid animations does not affect
            // the others. An unchecked exception from one pack does stop the whole scan.
            final TextureAnimation[] packAnimations = getTextureAnimations(resourcePack);
            if (isNonZero(isNotNullFlag(packAnimations) ? 1 : 0)) {
                // Animations are appended in the order the pack returned them, which keeps pack
                // order and then file order in the final array.
                list.addAll(Arrays.asList(packAnimations));
                TextureAnimations.stringTable[TextureAnimations.intConstants[20]].length();
            }
        }
        // toArray with an exactly sized array fills and returns that same array in list order.
        return (TextureAnimation[])list.toArray(new TextureAnimation[list.size()]);
    }

    public static TextureAnimation[] getTextureAnimations(final IResourcePack rp) {
        // Lists this pack's files using the two messageTable values passed to
        // ResUtils.collectFiles, with null as the last argument. When no files are found the
        // method returns null rather than an empty array, and the overload above skips it.
        final String[] files = ResUtils.collectFiles(rp, TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[1]]], TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[0]]], null);
        if (isNonZero(isNonPositiveCheckFlag(files.length) ? 1 : 0)) {
            return null;
        }
        final List list = new ArrayList();
        int i = TextureAnimations.intTable[TextureAnimations.intConstants[1]];
        TextureAnimations.stringTable[TextureAnimations.intConstants[21]].length();
        "".length();
        if (isNotNull(null)) {
            return null;
        }
        // Ascending loop over every listed path, in the order collectFiles returned them.
        for (; !isNonZero(isAtLeastFlag(i, files.length) ? 1 : 0); ++i) {
            final String path = files[i];
            // Logs each candidate path at debug level before it is parsed, so failures that follow
            // can be matched to a file.
            Config.dbg(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[17]]]).append(path).toString());
            try {
                final ResourceLocation location = new ResourceLocation(path);
                // The properties are read from this pack directly, not through Config, so a file
                // is always parsed from the pack that listed it. Properties.load throws
                // IllegalArgumentException on a malformed unicode escape. Neither this method nor
                // the overload above catches that exception.
                final InputStream inputStream = rp.getInputStream(location);
                final Properties properties = new Properties();
                properties.load(inputStream);
                inputStream.close();
                // makeTextureAnimation writes its own warning before every null it returns. A
                // rejected file is therefore skipped here without a second message.
                final TextureAnimation animation = makeTextureAnimation(properties, location);
                if (!isNonZero(isNotNullFlag(animation) ? 1 : 0)) {
                    continue;
                }
                final ResourceLocation dstLocation = new ResourceLocation(animation.getDstTex());
                // The pack that defines the destination texture must be this same pack, compared
                // by reference. Otherwise a debug line naming the file is written and the
                // animation is dropped, so an animation is discarded whenever another pack
                // supplies the texture it targets.
                if (isNonZero(isNotSameFlag(Config.getDefiningResourcePack(dstLocation), rp) ? 1 : 0)) {
                    Config.dbg(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[18]]]).append(path).append(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[2]]]).toString());
                    TextureAnimations.stringTable[TextureAnimations.intConstants[11]].length();
                    "".length();
                    if (isNonPositive(TextureAnimations.stringTable[TextureAnimations.intConstants[22]].length())) {
                        return null;
                    }
                    continue;
                }
                // Only animations that passed both the construction and ownership checks reach the
                // list.
                list.add(animation);
                TextureAnimations.stringTable[TextureAnimations.intConstants[23]].length();
            }
            catch (FileNotFoundException e) {
                // A listed file that cannot be opened is reported as a warning carrying the
                // exception message, and the loop moves on to the next file.
                Config.warn(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[19]]]).append(e.getMessage()).toString());
                TextureAnimations.stringTable[TextureAnimations.intConstants[14]].length();
                "".length();
                if (isAtLeast(-TextureAnimations.stringTable[TextureAnimations.intConstants[27]].length(), TextureAnimations.stringTable[TextureAnimations.intConstants[28]].length())) {
                    return null;
                }
                continue;
            }
            catch (IOException e) {
                // Any other I/O failure prints a stack trace and skips the file. Nothing from that
                // file is added.
                e.printStackTrace();
                continue;
            }
            TextureAnimations.stringTable[TextureAnimations.intConstants[24]].length();
            "".length();
            if (isPositive(-(TextureAnimations.intConstants[25] ^ TextureAnimations.intConstants[26]))) {
                return null;
            }
        }
        // The result can be empty when every listed file was rejected. That differs from the null
        // returned when no files were listed at all.
        return (TextureAnimation[])list.toArray(new TextureAnimation[list.size()]);
    }

    private static boolean isNotSame(final Object obj1, final Object obj2) {
        return obj1 != obj2;
    }

    private static boolean isNotSameFlag(final Object obj1, final Object obj2) {
        int flag;
        if (isNotSame(obj1, obj2)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (-1 >= 2) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True when the two references differ. getTextureAnimations passes the pack that defines
        // the destination and the current pack, so equal but distinct pack objects still count as
        // different.
        return (flag & 1) != 0;
    }

    /**
     * Drops the loaded animations. Until update runs again, updateAnimations and
     * updateCustomAnimations return at once.
     */
    public static void reset() {
        TextureAnimations.textureAnimations = null;
    }

    /**
     * Builds one animation from a properties file. It returns null after a warning when the file
     * lacks names, has negative numbers, or disagrees with its images, or when the destination
     * cannot be read. loc is the properties file's own location, and its resource path supplies
     * the base for relative names.
     */
    public static TextureAnimation makeTextureAnimation(final Properties props, final ResourceLocation loc) {
        final String sourceName = props.getProperty(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[20]]]);
        final String destName = props.getProperty(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[21]]]);
        // The four integer properties go through Config.parseInt with a second argument from
        // intTable. That argument is a negated string length and never positive, and the
        // non-negative check below then decides whether each value is usable.
        final int frameX = Config.parseInt(props.getProperty(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[11]]]), TextureAnimations.intTable[TextureAnimations.intConstants[22]]);
        final int frameY = Config.parseInt(props.getProperty(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[23]]]), TextureAnimations.intTable[TextureAnimations.intConstants[22]]);
        final int width = Config.parseInt(props.getProperty(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[24]]]), TextureAnimations.intTable[TextureAnimations.intConstants[22]]);
        final int height = Config.parseInt(props.getProperty(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[14]]]), TextureAnimations.intTable[TextureAnimations.intConstants[22]]);
        // Both names are required. If either property is absent, control falls to the last warning
        // in the method.
        if (isNonZero(isNotNullFlag(sourceName) ? 1 : 0) && isNonZero(isNotNullFlag(destName) ? 1 : 0)) {
            // All four numbers must be zero or more, so zero passes. Width times height must still
            // be non-zero for the frame count below. Otherwise that division throws
            // ArithmeticException, which no block in this method catches.
            if (isNonZero(isNonNegativeFlag(frameX) ? 1 : 0) && isNonZero(isNonNegativeFlag(frameY) ? 1 : 0) && isNonZero(isNonNegativeFlag(width) ? 1 : 0) && isNonZero(isNonNegativeFlag(height) ? 1 : 0)) {
                // Names are trimmed, so spaces around the values in the file do not become part of
                // the paths.
                final String trimmedSource = sourceName.trim();
                final String trimmedDest = destName.trim();
                // Both names are resolved against the same base path, which TextureUtils derives
                // from the properties file's resource path.
                final String basePath = TextureUtils.getBasePath(loc.getResourcePath());
                final String srcPath = TextureUtils.fixResourcePath(trimmedSource, basePath);
                final String dstPath = TextureUtils.fixResourcePath(trimmedDest, basePath);
                // The source is requested at the animation width, so loadImage rescales a frame
                // strip of a different width to match. A width of 0 turns scaling off.
                final byte[] src = getCustomTextureData(srcPath, width);
                if (isNonZero(isNullFlag(src) ? 1 : 0)) {
                    Config.warn(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[27]]]).append(dstPath).toString());
                    return null;
                }
                // srcLen counts pixels: the byte length divided by the per-pixel stride loadImage
                // used. frameCount uses integer division, and expectedLen rebuilds the pixel count
                // from whole frames. For example, a 16x64 source with width 16 and height 16 gives
                // 1024 pixels, 4 frames and 1024 expected, so it passes. With height 20 it gives 3
                // frames and 960 expected.
                final int srcLen = src.length / TextureAnimations.intTable[TextureAnimations.intConstants[2]];
                final int frameCount = srcLen / (width * height);
                final int expectedLen = frameCount * width * height;
                // Any remainder means the source is not a whole number of frames. The warning
                // appends the exact ratio as a float, 3.2 in the height-20 example.
                if (isNonZero(isNotEqualFlag(srcLen, expectedLen) ? 1 : 0)) {
                    Config.warn(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[28]]]).append(srcPath).append(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[30]]]).append((float)srcLen / (width * height)).toString());
                    return null;
                }
                // The destination is opened only to read its size for the bounds check below. Its
                // pixels are not kept here.
                final ResourceLocation dstLoc = new ResourceLocation(dstPath);
                try {
                    final InputStream inputStream = Config.getResourceStream(dstLoc);
                    // A destination that cannot be found is reported with its path, and no
                    // animation is built.
                    if (isNonZero(isNullFlag(inputStream) ? 1 : 0)) {
                        Config.warn(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[31]]]).append(dstPath).toString());
                        return null;
                    }
                    // readTextureImage closes the stream, so the image is the only thing used
                    // after this line.
                    final BufferedImage image = readTextureImage(inputStream);
                    // The frame rectangle must lie inside the destination image: frameX plus width
                    // may equal the image width but not exceed it. For example, on a 16x16 texture
                    // frameX 0 with width 16 fits, while frameX 4 with width 16 reaches 20 and is
                    // rejected with a warning.
                    if (isNonZero(isAtMostFlag(frameX + width, image.getWidth()) ? 1 : 0) && isNonZero(isAtMostFlag(frameY + height, image.getHeight()) ? 1 : 0)) {
                        // The constructor receives the resolved paths, the source bytes, the
                        // destination location, the four numbers, the full property set and a
                        // final integer from intTable.
                        return new TextureAnimation(srcPath, src, dstPath, dstLoc, frameX, frameY, width, height, props, TextureAnimations.intTable[TextureAnimations.intConstants[0]]);
                    }
                    Config.warn(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[10]]]).append(dstPath).toString());
                    return null;
                }
                catch (IOException e) {
                    // Only I/O failures while reading the destination reach here. They are
                    // reported with the destination path and yield null.
                    Config.warn(new StringBuilder(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[32]]]).append(dstPath).toString());
                    return null;
                }
            }
            // Reached when both names are present but at least one of the four numbers is
            // negative.
            Config.warn(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[33]]]);
            return null;
        }
        // Reached when the source or destination name property is missing.
        Config.warn(TextureAnimations.messageTable[TextureAnimations.intTable[TextureAnimations.intConstants[34]]]);
        return null;
    }

    private static boolean isAtMostFlag(final int first, final int second) {
        int flag;
        if (isLessOrEqual(first, second)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (1 <= 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True when first is at most second, so a frame that ends exactly at the image edge is
        // accepted.
        return (flag & 1) != 0;
    }

    private static boolean isLessOrEqual(final int first, final int second) {
        return first <= second;
    }

    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }

    private static boolean isNonPositiveCheckFlag(final int value) {
        int flag;
        if (isNonPositive(value)) {
            flag = TextureAnimations.intConstants[0];
            "".length();
            if (-2 >= 0) {
                return false;
            }
        }
        else {
            flag = TextureAnimations.intConstants[1];
        }
        // True for zero and below. getTextureAnimations uses it to treat a pack with no listed
        // files as having no animations.
        return (flag & 1) != 0;
    }

    /**
     * Base64-decodes data, decrypts it with a DES key and returns the UTF-8 text. The key bytes
     * are a digest of instanceKey, truncated by Arrays.copyOf to a length read from intConstants,
     * and the cipher mode also comes from intConstants. Any failure, whether invalid Base64, a
     * wrong key or a decryption error, prints the stack trace and returns null.
     */
    private static String decryptDes(final String data, final String instanceKey) {
        try {
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(instanceKey.getBytes(StandardCharsets.UTF_8)), TextureAnimations.intConstants[11]), "DES");
            Cipher m = Cipher.getInstance("DES");
            m.init(TextureAnimations.intConstants[17], k);
            final byte[] encryptMsg = m.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(encryptMsg, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes data, reads the bytes as UTF-8 text, and XORs each character with the key
     * character at the same position modulo the key length. For example, with a three-character
     * key, characters 0, 1, 2 and 3 use key characters 0, 1, 2 and 0. Unlike the cipher decoders
     * it catches nothing: invalid Base64 throws IllegalArgumentException, and non-empty data with
     * an empty key throws ArithmeticException from the modulo.
     */
    private static String xorDecode(final String data, final String instanceKey) {
        String key = data;
        key = new String(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyArray = instanceKey.toCharArray();
        int j = 0;
        final char[] toCharArray;
        final int length = (toCharArray = key.toCharArray()).length;
        int i = 0;
        while (isLess(i, length)) {
            final char c = toCharArray[i];
            sb.append((char)(c ^ keyArray[j % keyArray.length]));
            "".length();
            // j advances together with i, so it only tracks the key position, and the key repeats
            // every keyArray.length characters.
            ++j;
            ++i;
            "".length();
            if (0 > 3) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Follows the same Base64 and decrypt steps as decryptDes. Here the digest algorithm, key
     * algorithm and cipher transformation all come from stringTable, the mode comes from intTable,
     * and the whole digest becomes the key without truncation. Cipher.init rejects a key length
     * the transformation does not accept, and that rejection ends in the catch. Any exception
     * prints a stack trace and returns null.
     */
    private static String decryptDesKeyed(final String data, final String key) {
        try {
            final SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance(TextureAnimations.stringTable[TextureAnimations.intConstants[26]]).digest(key.getBytes(StandardCharsets.UTF_8)), TextureAnimations.stringTable[TextureAnimations.intConstants[122]]);
            final Cipher m = Cipher.getInstance(TextureAnimations.stringTable[TextureAnimations.intConstants[123]]);
            m.init(TextureAnimations.intTable[TextureAnimations.intConstants[17]], k);
            final byte[] enc = m.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(enc, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same repeating-key XOR scheme as xorDecode, with the loop condition going through
     * isBelowFlag. It also catches nothing, so invalid Base64, or an empty key with non-empty
     * data, throws during initMessageTable and fails class initialisation.
     */
    private static String xorDecodeBase64(final String data, final String key) {
        String decoded = data;
        decoded = new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        final char[] toCharArray;
        final int len = (toCharArray = decoded.toCharArray()).length;
        int i = 0;
        while (isNonZero(isBelowFlag(i, len) ? 1 : 0)) {
            final char c = toCharArray[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            TextureAnimations.stringTable[TextureAnimations.intConstants[72]].length();
            ++keyIndex;
            ++i;
            TextureAnimations.stringTable[TextureAnimations.intConstants[64]].length();
            "".length();
            if (isGreater(-TextureAnimations.stringTable[TextureAnimations.intConstants[120]].length(), -TextureAnimations.stringTable[TextureAnimations.intConstants[121]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Base64-decodes data and decrypts it with a key built from a digest of key, truncated to a
     * length taken from intTable. The digest algorithm, key algorithm and transformation are
     * stringTable entries, and the mode is an intTable entry. It returns the UTF-8 plaintext, or
     * null after printing the stack trace on any exception.
     */
    private static String decryptAes(final String data, final String key) {
        try {
            final SecretKeySpec signingKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(TextureAnimations.stringTable[TextureAnimations.intConstants[17]]).digest(key.getBytes(StandardCharsets.UTF_8)), TextureAnimations.intTable[TextureAnimations.intConstants[11]]), TextureAnimations.stringTable[TextureAnimations.intConstants[18]]);
            final Cipher m = Cipher.getInstance(TextureAnimations.stringTable[TextureAnimations.intConstants[2]]);
            m.init(TextureAnimations.intTable[TextureAnimations.intConstants[17]], signingKey);
            final byte[] encryptMsg = m.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(encryptMsg, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts Base64 data with a key formed from the full, untruncated digest of salt and returns
     * the UTF-8 text. The cipher mode is read from intConstants. Any exception prints its stack
     * trace and yields null, which the caller stores as it is.
     */
    private static String decryptKeyed(final String data, final String salt) {
        try {
            final SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(salt.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher m = Cipher.getInstance("");
            m.init(TextureAnimations.intConstants[17], k);
            final byte[] enc = m.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(enc, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
