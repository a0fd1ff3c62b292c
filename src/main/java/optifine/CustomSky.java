/*
 * Loads custom sky layers from resource properties files, caches them in a static two-dimensional
 * array indexed by dimension id, and draws the active layers of the current dimension each frame.
 * update() clears the cache and, when Config enables custom skies, rebuilds it through
 * readCustomSkies; hasSkyLayers and renderSky both read that same cache and both check a
 * render-distance threshold taken from intTable. Path fragments, loop bounds and comparison values
 * come from the static initializer, whose five steps must run in order because each table is built
 * from the ones before it. Strings become text by Base64 decoding followed by either a
 * repeating-key XOR or a javax.crypto Cipher decryption keyed from a MessageDigest hash.
 */
package optifine;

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

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class CustomSky
{
    /**
     * Cached layers: the outer index is the dimension id and each inner array holds that
     * dimension's layers in file-number order. Null means nothing is loaded, and both hasSkyLayers
     * and renderSky test for null before anything else.
     */
    private static CustomSkyLayer[][] worldSkyLayers = null;

    /**
     * Built purely from literal arithmetic in initConstants; nearly every other lookup in the
     * class goes through these entries as indices, so changing one value redirects every caller
     * that uses that slot.
     */
    private static int[] intConstants;
    /**
     * Single-character pieces produced by initStringData and consumed only by
     * initDecryptedStrings, which sets this field back to null when it finishes.
     */
    private static String[] encodedStrings;
    /**
     * Decoded text whose lengths feed intTable and whose values are the ciphertexts, keys and
     * algorithm names used by initPathStrings and the cipher helpers.
     */
    private static String[] decodedStrings;
    /**
     * Sizes, bounds and indices mixed from literal arithmetic and decoded string lengths;
     * readCustomSkies, hasSkyLayers and renderSky take their loop limits and thresholds from here.
     */
    private static int[] intTable;
    /**
     * Path fragments that readCustomSkies concatenates with world and layer numbers to build
     * resource locations.
     */
    private static String[] pathStrings;

    static {
        // Order matters: initStringData reads intConstants, initDecryptedStrings reads
        // encodedStrings, initIntTable reads decoded string lengths, and initPathStrings sizes its
        // array from intTable and decodes entries of decodedStrings.
        initConstants();
        initStringData();
        initDecryptedStrings();
        initIntTable();
        initPathStrings();
    }

    /**
     * After this, hasSkyLayers returns its fallback value and renderSky draws nothing until update
     * fills the cache again.
     */
    public static void reset()
    {
        worldSkyLayers = null;
    }

    public static void update()
    {
        // Clearing first means that when custom skies are disabled, or readCustomSkies returns
        // null, no layers from an earlier load stay in use.
        reset();

        if (Config.isCustomSky())
        {
            worldSkyLayers = readCustomSkies();
        }
    }

    /**
     * For each world index it forms a world path from the base path and the index, then for each
     * layer number it loads a properties file, builds a CustomSkyLayer and keeps it if it
     * validates and its texture resolves. A missing file ends the scan of that world, so layer
     * numbers must be contiguous. The result is trimmed to end at the last world index that
     * produced at least one layer, and null is returned when none did.
     */
    private static CustomSkyLayer[][] readCustomSkies()
    {
        // The outer length fixes how many world indices are probed; each row is replaced only when
        // that world yields layers.
        CustomSkyLayer[][] allLayers = new CustomSkyLayer[intTable[intConstants[1]]][intTable[intConstants[0]]];
        // Base path prefix shared by every world and layer file name.
        String basePath = pathStrings[intTable[intConstants[0]]];
        // Starts as a negated string length, so it is zero or below; it is overwritten with each
        // world index that yields layers.
        int lastWorldIndex = intTable[intConstants[2]];
        int worldIndex = intTable[intConstants[0]];
        decodedStrings[intConstants[1]].length();
        "".length();

        if (isEqual(decodedStrings[intConstants[0]].length(),
                (intConstants[3] ^ intConstants[4]) & (intConstants[5] ^ intConstants[6] ^ intConstants[7])))
        {
            return null;
        }

        for (; worldIndex < allLayers.length; ++worldIndex)
        {
            // World path is base path, world number, then a separator fragment, so world 1 gives
            // the base path followed by "1" and that fragment.
            String worldPath = basePath + worldIndex + pathStrings[intTable[intConstants[8]]];
            // Collects this world's accepted layers in layer-number order before they become an
            // array.
            List list = new ArrayList();
            int layerIndex = intTable[intConstants[8]];
            decodedStrings[intConstants[2]].length();
            "".length();

            if (isGreaterOrEqual(decodedStrings[intConstants[8]].length(),
                    intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12])))
            {
                return null;
            }

            for (; layerIndex < intTable[intConstants[17]]; ++layerIndex)
            {
                // Appends the layer number and the properties suffix; for world 0, layer 2 the
                // path is base path, "0", separator, "2", properties suffix.
                String propertiesPath = worldPath + layerIndex + pathStrings[intTable[intConstants[13]]];

                try
                {
                    ResourceLocation propertiesLocation = new ResourceLocation(propertiesPath);
                    // Config.getResourceStream signals a missing file with null, handled just
                    // below.
                    InputStream inputStream = Config.getResourceStream(propertiesLocation);

                    // No file at this layer number: the break stops probing higher numbers for
                    // this world, so a gap in numbering hides every later layer.
                    if (inputStream == null)
                    {
                        decodedStrings[intConstants[13]].length();
                        "".length();

                        if (isPositive(-decodedStrings[intConstants[14]].length()))
                        {
                            return null;
                        }

                        break;
                    }

                    Properties properties = new Properties();
                    // Properties are read fully before the stream is closed, so the layer never
                    // holds an open stream.
                    properties.load(inputStream);
                    inputStream.close();
                    // Debug log naming each properties file that was found.
                    Config.dbg(pathStrings[intTable[intConstants[14]]] + propertiesPath);
                    // Default texture source is built from the same world path and layer number
                    // with a different suffix, and is handed to the layer constructor alongside
                    // the loaded properties.
                    String defaultSource = worldPath + layerIndex + pathStrings[intTable[intConstants[15]]];
                    CustomSkyLayer layer = new CustomSkyLayer(properties, defaultSource);

                    // Only layers that pass validation get a texture lookup; invalid ones are left
                    // out of the list with nothing further done here.
                    if (layer.isValid(propertiesPath))
                    {
                        ResourceLocation textureLocation = new ResourceLocation(layer.source);
                        // Looks up the texture named by layer.source, which may be the default
                        // source or a value from the properties.
                        ITextureObject texture = TextureUtils.getTexture(textureLocation);

                        // Missing texture: the location is logged and the layer is not added, so
                        // it never renders.
                        if (texture == null)
                        {
                            Config.log(pathStrings[intTable[intConstants[16]]] + textureLocation);
                            decodedStrings[intConstants[15]].length();
                            "".length();

                            if (isNotPositive(decodedStrings[intConstants[16]].length()))
                            {
                                return null;
                            }
                        }
                        else
                        {
                            // The GL texture id is stored on the layer before it is kept, so every
                            // layer in the list carries a resolved texture.
                            layer.textureId = texture.getGlTextureId();
                            list.add(layer);
                            decodedStrings[intConstants[17]].length();
                            inputStream.close();
                            decodedStrings[intConstants[18]].length();
                            "".length();

                            if (isNonNegative(-decodedStrings[intConstants[19]].length()))
                            {
                                return null;
                            }
                        }
                    }
                }
                catch (FileNotFoundException fileNotFoundException)
                {
                    decodedStrings[intConstants[20]].length();
                    "".length();

                    if (isNotEqual(intConstants[21] ^ intConstants[22] ^ (intConstants[1] ^ intConstants[23]),
                            intConstants[24] ^ intConstants[25] ^ (intConstants[24] ^ intConstants[26])))
                    {
                        return null;
                    }

                    break;
                }
                catch (IOException ioException)
                {
                    // Other I/O errors are printed and the loop continues with the next layer
                    // number, unlike a missing file which stops the scan.
                    ioException.printStackTrace();
                }
            }

            // Only worlds with at least one accepted layer get a row and move lastWorldIndex;
            // others keep their placeholder row.
            if (list.size() > 0)
            {
                CustomSkyLayer[] worldLayers = (CustomSkyLayer[])list.toArray(new CustomSkyLayer[list.size()]);
                allLayers[worldIndex] = worldLayers;
                lastWorldIndex = worldIndex;
            }
        }

        // Negative means no world produced any layer, so the cache ends up null.
        if (lastWorldIndex < 0)
        {
            return null;
        }
        else
        {
            // Row count is lastWorldIndex plus an intTable value, cutting off trailing world
            // indices that produced nothing.
            CustomSkyLayer[][] usedLayers = new CustomSkyLayer[lastWorldIndex + intTable[intConstants[8]]][intTable[intConstants[0]]];
            int copyIndex = intTable[intConstants[0]];
            decodedStrings[intConstants[27]].length();
            "".length();

            if (isNotNull(null))
            {
                return null;
            }

            // Rows are copied by reference, so the returned array shares its layer arrays with
            // allLayers.
            for (; copyIndex < usedLayers.length; ++copyIndex)
            {
                usedLayers[copyIndex] = allLayers[copyIndex];
            }

            return usedLayers;
        }
    }

    /**
     * Reports whether the current dimension has any cached layers. A null cache, a render distance
     * below the threshold, or a dimension id outside the array each return the same fallback from
     * intTable; otherwise a null row gives the fallback, a non-empty row gives another intTable
     * value, and an empty row the fallback. For example id -1 fails the lower bound and id equal
     * to worldSkyLayers.length fails the upper bound, both taking the fallback.
     */
    public static boolean hasSkyLayers(World world)
    {
        if (worldSkyLayers == null)
        {
            return intTable[intConstants[0]] != 0;
        }
        else if (Config.getGameSettings().renderDistanceChunks < intTable[intConstants[18]])
        {
            return intTable[intConstants[0]] != 0;
        }
        else
        {
            // The dimension type id is used directly as the row index into worldSkyLayers.
            int dimensionId = world.provider.getDimensionType().getId();

            if (dimensionId >= 0 && dimensionId < worldSkyLayers.length)
            {
                CustomSkyLayer[] layers = worldSkyLayers[dimensionId];
                int result;

                if (layers == null)
                {
                    result = intTable[intConstants[0]];
                    decodedStrings[intConstants[30]].length();
                    "".length();

                    if (isNegative(decodedStrings[intConstants[31]].length()))
                    {
                        return ((intConstants[32] ^ intConstants[33])
                                & (intConstants[34] ^ intConstants[35] ^ intConstants[7]) & 1) != 0;
                    }
                }
                else if (layers.length > 0)
                {
                    result = intTable[intConstants[8]];
                    decodedStrings[intConstants[36]].length();
                    "".length();

                    if (isLessOrEqual(intConstants[37] ^ intConstants[38] ^ (intConstants[39] ^ intConstants[15]),
                            decodedStrings[intConstants[40]].length()))
                    {
                        return ((intConstants[41] + intConstants[37] - intConstants[42] + intConstants[43]
                                ^ intConstants[44] + intConstants[45] - intConstants[46] + intConstants[47])
                                & (intConstants[48] + intConstants[20] - intConstants[36] + intConstants[49]
                                ^ intConstants[50] + intConstants[51] - intConstants[42] + intConstants[1]
                                ^ -decodedStrings[intConstants[52]].length()) & 1) != 0;
                    }
                }
                else
                {
                    result = intTable[intConstants[0]];
                }

                // Only the low bit of result decides the answer.
                return (result & 1) != 0;
            }
            else
            {
                return intTable[intConstants[0]] != 0;
            }
        }
    }

    /**
     * Draws every active layer of the current dimension and then clears blend state. The same
     * guards as hasSkyLayers apply: no cache, render distance below the threshold, a dimension id
     * out of range or a null row mean nothing is drawn and the blend state is not touched.
     */
    public static void renderSky(World world, TextureManager textureManager, float partialTicks, float brightness)
    {
        if (worldSkyLayers != null)
        {
            // Same threshold entry as hasSkyLayers, so the two methods agree on when custom skies
            // are in use.
            if (Config.getGameSettings().renderDistanceChunks >= intTable[intConstants[18]])
            {
                int dimensionId = world.provider.getDimensionType().getId();

                if (dimensionId >= 0 && dimensionId < worldSkyLayers.length)
                {
                    CustomSkyLayer[] layers = worldSkyLayers[dimensionId];

                    if (layers != null)
                    {
                        long worldTime = world.getWorldTime();
                        // Reduces world time to a position within a 24000-tick day; world time
                        // 50000 gives 2000. Java's % keeps the sign, so a negative world time
                        // gives a negative value.
                        int timeOfDay = (int)(worldTime % 24000L);
                        int index = intTable[intConstants[0]];
                        decodedStrings[intConstants[28]].length();
                        "".length();

                        if (isZero(decodedStrings[intConstants[29]].length()))
                        {
                            return;
                        }

                        // Layers render in array order, which is the file-number order built by
                        // readCustomSkies, so higher-numbered layers are drawn after lower ones.
                        for (; index < layers.length; ++index)
                        {
                            CustomSkyLayer layer = layers[index];

                            // isActive decides per world and time of day; an inactive layer is
                            // skipped without affecting the others.
                            if (layer.isActive(world, timeOfDay))
                            {
                                layer.render(timeOfDay, partialTicks, brightness);
                            }
                        }

                        // Runs once after the loop, even when no layer was active.
                        Blender.clearBlend(brightness);
                    }
                }
            }
        }
    }

    /**
     * Values come only from literals and string lengths: " ".length() is 1 and "   ".length() is
     * 3, so entry 0 is 1, entry 2 is 1 shifted left by 1, giving 2, entry 8 is 3, entry 13 is 1
     * shifted left by 2, giving 4, and entry 17 is 1 shifted left by 3, giving 8.
     */
    private static void initConstants() {
        intConstants = new int[106];
        intConstants[0] = " ".length();
        intConstants[1] = ((0x4b ^ 0x54) << " ".length() ^ (0x3e ^ 0x2f)) << " ".length()
                & (((0x12 ^ 0x67) << " ".length() ^ 176 + 107 - 274 + 188) << " ".length() ^ -" ".length());
        intConstants[2] = " ".length() << " ".length();
        intConstants[3] = 0x14 ^ 0x3f;
        intConstants[4] = (78 + 99 - 112 + 96 ^ (0x7b ^ 0x28) << " ".length()) << "   ".length();
        intConstants[5] = (0x29 ^ 0xc ^ (0xbe ^ 0x89) << " ".length()) << " ".length();
        intConstants[6] = 131 + 25 - 120 + 97;
        intConstants[7] = -" ".length();
        intConstants[8] = "   ".length();
        intConstants[9] = 1 ^ 0x40 ^ (0xa1 ^ 0xa4) << (" ".length() << " ".length());
        intConstants[10] = (0x6f ^ 0x62) << " ".length();
        intConstants[11] = ((0xd6 ^ 0x89) << " ".length() ^ 53 + 117 - 38 + 11) << (" ".length() << " ".length());
        intConstants[12] = 106 + 84 - 95 + 48;
        intConstants[13] = " ".length() << (" ".length() << " ".length());
        intConstants[14] = 0x43 ^ 0x46;
        intConstants[15] = "   ".length() << " ".length();
        intConstants[16] = (0x44 ^ 0x6d) << (" ".length() << " ".length()) ^ 158 + 30 - 186 + 161;
        intConstants[17] = " ".length() << "   ".length();
        intConstants[18] = (0xaf ^ 0xa8) << " ".length() ^ (0x40 ^ 0x47);
        intConstants[19] = (0x7a ^ 0x7f) << " ".length();
        intConstants[20] = 48 + 104 - 114 + 133 ^ (0xa1 ^ 0xa4) << (0x17 ^ 0x12);
        intConstants[21] = (0xff ^ 0x9c) << " ".length();
        intConstants[22] = (9 ^ 0x38 ^ (0x1e ^ 0x2f) << " ".length()) << " ".length();
        intConstants[23] = ("   ".length() ^ (6 ^ 0xb) << " ".length()) << (" ".length() << " ".length());
        intConstants[24] = (0x3a ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        intConstants[25] = ((0x34 ^ 0x1b) << " ".length() ^ (0xc9 ^ 0xc2)) << " ".length();
        intConstants[26] = (0x73 ^ 0x24) << " ".length();
        intConstants[27] = "   ".length() << (" ".length() << " ".length());
        intConstants[28] = 118 + 47 - 114 + 84 ^ (0xd8 ^ 0x9d) << " ".length();
        intConstants[29] = (0x9e ^ 0x99) << " ".length();
        intConstants[30] = 0xab ^ 0xa4;
        intConstants[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[32] = 0x54 ^ 7;
        intConstants[33] = (0x22 ^ 0x2d) << "   ".length();
        intConstants[34] = 91 + 43 - 89 + 146;
        intConstants[35] = ((0xff ^ 0xc6) << " ".length() ^ (0x94 ^ 0xc3)) << (" ".length() << " ".length());
        intConstants[36] = 0xb4 ^ 0xa5;
        intConstants[37] = 0xfd ^ 0xc2;
        intConstants[38] = 0 ^ 0x75;
        intConstants[39] = ((0x4a ^ 0x59) << (" ".length() << " ".length()) ^ (0x3e ^ 0x7b)) << "   ".length();
        intConstants[40] = ((0xc ^ 0x33) << " ".length() ^ (0xe9 ^ 0x9e)) << " ".length();
        intConstants[41] = ((0x36 ^ 0xb) << " ".length() ^ (0x5e ^ 0x31)) << " ".length();
        intConstants[42] = (0x6d ^ 0x5e) << " ".length();
        intConstants[43] = " ".length() << (0x2d ^ 0x2a);
        intConstants[44] = ((0x70 ^ 0x33) << " ".length() ^ 78 + 68 - 117 + 146) << (" ".length() << " ".length());
        intConstants[45] = 111 + 69 - 53 + 22 + ((0x39 ^ 0x12) << " ".length())
                - ((0x98 ^ 0xad) << (" ".length() << " ".length())) + ((0x42 ^ 9) << " ".length());
        intConstants[46] = (0x7d ^ 0x20) << " ".length();
        intConstants[47] = (0xbb ^ 0xbc) << (" ".length() << " ".length());
        intConstants[48] = 101 + 150 - 132 + 116 ^ (0x5e ^ 0xf) << " ".length();
        intConstants[49] = (0xb8 ^ 0xb3) << (" ".length() << (" ".length() << " ".length()));
        intConstants[50] = ((0xd ^ 0x1e) << (" ".length() << " ".length())) + (0x69 ^ 0x4e) - -(0x5d ^ 0x44)
                + (0x10 ^ 0x37);
        intConstants[51] = (0xe3 ^ 0x92 ^ (0x6e ^ 0x4b) << " ".length()) << " ".length();
        intConstants[52] = 205 + 113 - 295 + 192 ^ (0x3b ^ 0xa) << (" ".length() << " ".length());
        intConstants[53] = ((0xfb ^ 0xc4) << " ".length() ^ (0x58 ^ 0x23)) << (" ".length() << " ".length());
        intConstants[54] = 0xd5 ^ 0xc0;
        intConstants[55] = (0x1c ^ 0x33 ^ (0xa1 ^ 0xa8) << (" ".length() << " ".length())) << " ".length();
        intConstants[56] = " ".length() << (0x8e ^ 0x89) ^ 62 + 90 - 140 + 139;
        intConstants[57] = "   ".length() << "   ".length();
        intConstants[58] = 0x93 ^ 0x8a;
        intConstants[59] = 0x5f ^ 0x44;
        intConstants[60] = 0x4a ^ 0x57;
        intConstants[61] = (0x25 ^ 0x4c ^ (0x77 ^ 0x44) << " ".length()) << " ".length();
        intConstants[62] = 112 + 0 - 44 + 75 ^ (0x36 ^ 0x3f) << (" ".length() << (" ".length() << " ".length()));
        intConstants[63] = (79 + 172 - 138 + 116 ^ (0x9e ^ 0xbf) << (" ".length() << " ".length())) << " ".length();
        intConstants[64] = 19 + 33 - 28 + 139;
        intConstants[65] = ((0x91 ^ 0x8e) << " ".length()) + ((0x55 ^ 0x44) << (" ".length() << " ".length()))
                - -(0xa9 ^ 0x8a) + ((0xa1 ^ 0xb2) << (" ".length() << " ".length()));
        intConstants[66] = ((9 ^ 0x1c) << (" ".length() << " ".length()) ^ (0x58 ^ 0x41)) << " ".length();
        intConstants[67] = (0x51 ^ 0x72) << " ".length() ^ (0x50 ^ 0x75);
        intConstants[68] = ((0xc6 ^ 0xc3) << (0x69 ^ 0x6c) ^ 51 + 150 - 170 + 148)
                << (" ".length() << " ".length());
        intConstants[69] = ((0x93 ^ 0xbe) << " ".length() ^ (0x2b ^ 0x56)) << (" ".length() << " ".length());
        intConstants[70] = 23 + 221 - 200 + 179 ^ (0x86 ^ 0x8f) << (" ".length() << (" ".length() << " ".length()));
        intConstants[71] = (0x2d ^ 0x6c) << " ".length();
        intConstants[72] = 0xc2 ^ 0x9f;
        intConstants[73] = 0x1c ^ 0x3d;
        intConstants[74] = (0x20 ^ 0x2f) << (" ".length() << " ".length());
        intConstants[75] = (0x1c ^ 0x7b) + (0xd8 ^ 0xc1) - ((0x5a ^ 0x53) << " ".length()) + (0xcd ^ 0xb6);
        intConstants[76] = 166 + 45 - 64 + 50;
        intConstants[77] = " ".length() << ((0x6f ^ 0x7a) << "   ".length() ^ 132 + 108 - 182 + 115);
        intConstants[78] = ((0xb0 ^ 0xa7) << "   ".length() ^ 83 + 13 - 91 + 164) << " ".length();
        intConstants[79] = 0x99 ^ 0xba;
        intConstants[80] = ((0x63 ^ 0x4e) << (" ".length() << " ".length()) ^ 127 + 88 - 77 + 51)
                << (" ".length() << " ".length());
        intConstants[81] = (0xaf ^ 0x9c) + ((0x54 ^ 0x5d) << " ".length()) - -(0x85 ^ 0xb3)
                + ((0x79 ^ 0x66) << " ".length());
        intConstants[82] = 2 + 51 - -57 + 79;
        intConstants[83] = -(154 + 194 - -61 + 260 + (104 + 161 - 108 + 332)
                - ((0xc8 ^ 0xa5) << (" ".length() << " ".length())) + (204 + 30 - 74 + 47));
        intConstants[84] = 6834 + 27232 - 7011 + 1528;
        intConstants[85] = -((445 + 745 - 732 + 491 << " ".length()) + (526 + 575 - 672 + 214 << " ".length())
                - (834 + 182 - 10 + 453) + (173 + 562 - 352 + 210 << (" ".length() << " ".length())));
        intConstants[86] = 8424 + 16197 - 9758 + 1512 << " ".length();
        intConstants[87] = (0x1f ^ 0x3e) << " ".length();
        intConstants[88] = (0x1d ^ 0x38) << " ".length();
        intConstants[89] = ((0x7a ^ 0x47) << " ".length() ^ (0x6d ^ 6)) << (" ".length() << " ".length());
        intConstants[90] = 28 + 107 - 109 + 121 ^ (0x24 ^ 0x7f) << " ".length();
        intConstants[91] = (0x4a ^ 0x59) << " ".length();
        intConstants[92] = (0x65 ^ 0x36) << " ".length() ^ 132 + 41 - 101 + 75;
        intConstants[93] = (134 + 15 - 106 + 148 ^ (0x68 ^ 0x2b) << " ".length()) << " ".length();
        intConstants[94] = (88 + 39 - 37 + 49 ^ (0x12 ^ 0x51) << " ".length()) << "   ".length();
        intConstants[95] = 90 + 99 - 125 + 87;
        intConstants[96] = (0x79 ^ 0x52) + (0x62 ^ 3) - (0x94 ^ 0xbd) + ((0xa7 ^ 0xa8) << " ".length());
        intConstants[97] = (0x4a ^ 0x37) + ((0x71 ^ 0x6c) << "   ".length()) - ((0x30 ^ 0x79) << " ".length())
                + ((0x46 ^ 0x41) << (" ".length() << " ".length()));
        intConstants[98] = (0xfc ^ 0xb5) << " ".length();
        intConstants[99] = 0x6c ^ 0x4b;
        intConstants[100] = ((0x6a ^ 0x6f) << "   ".length() ^ (0x2f ^ 2)) << "   ".length();
        intConstants[101] = 0x63 ^ 0x4a;
        intConstants[102] = (0xa3 ^ 0xa8) << (" ".length() << " ".length());
        intConstants[103] = 0x30 ^ 0x1d;
        intConstants[104] = (95 + 32 - -43 + 13 ^ (0x44 ^ 0x41) << (0xc7 ^ 0xc2)) << " ".length();
        intConstants[105] = 0x42 ^ 0x57 ^ (0xb9 ^ 0xa4) << " ".length();
    }

    // The encoded string table is cut out of this class's source file name.
    private static void initStringData() {
        // Takes the file name from a stack frame of a freshly created exception; indexOf("")
        // returns 0, so the substring starts at index intConstants[0], which is 1, while
        // lastIndexOf("") returns the string length, so it runs to the end. split("") then yields
        // single characters, so a name "abc" gives "b" and "c".
        String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
        encodedStrings = fileName.substring(fileName.indexOf("") + intConstants[0],
                fileName.lastIndexOf("")).split("");
    }

    private static void initDecryptedStrings() {
        // Each slot is filled by pairing two encodedStrings entries as ciphertext and key through
        // one of three decoders; a decoder that throws leaves null in its slot.
        decodedStrings = new String[intConstants[104]];

        decodedStrings[intConstants[1]] = decryptDigestCipher(encodedStrings[intConstants[1]], encodedStrings[intConstants[0]]);
        decodedStrings[intConstants[0]] = decodeBase64XorSimple(encodedStrings[intConstants[2]], encodedStrings[intConstants[8]]);
        decodedStrings[intConstants[2]] = decryptDigestCipher(encodedStrings[intConstants[13]], encodedStrings[intConstants[14]]);
        decodedStrings[intConstants[8]] = decodeBase64XorSimple(encodedStrings[intConstants[15]], encodedStrings[intConstants[16]]);
        decodedStrings[intConstants[13]] = decryptDigestCipher(encodedStrings[intConstants[17]], encodedStrings[intConstants[18]]);
        decodedStrings[intConstants[14]] = decryptDigestCipher(encodedStrings[intConstants[19]], encodedStrings[intConstants[20]]);
        decodedStrings[intConstants[15]] = decryptDes(encodedStrings[intConstants[27]], encodedStrings[intConstants[28]]);
        decodedStrings[intConstants[16]] = decryptDes(encodedStrings[intConstants[29]], encodedStrings[intConstants[30]]);
        decodedStrings[intConstants[17]] = decryptDes(encodedStrings[intConstants[31]], encodedStrings[intConstants[36]]);
        decodedStrings[intConstants[18]] = decryptDes(encodedStrings[intConstants[40]], encodedStrings[intConstants[52]]);
        decodedStrings[intConstants[19]] = decryptDes(encodedStrings[intConstants[53]], encodedStrings[intConstants[54]]);
        decodedStrings[intConstants[20]] = decryptDigestCipher(encodedStrings[intConstants[55]], encodedStrings[intConstants[56]]);
        decodedStrings[intConstants[27]] = decryptDigestCipher(encodedStrings[intConstants[57]], encodedStrings[intConstants[58]]);
        decodedStrings[intConstants[28]] = decryptDigestCipher(encodedStrings[intConstants[10]], encodedStrings[intConstants[59]]);
        decodedStrings[intConstants[29]] = decryptDes(encodedStrings[intConstants[47]], encodedStrings[intConstants[60]]);
        decodedStrings[intConstants[30]] = decryptDes(encodedStrings[intConstants[61]], encodedStrings[intConstants[62]]);
        decodedStrings[intConstants[31]] = decodeBase64XorSimple(encodedStrings[intConstants[77]], encodedStrings[intConstants[73]]);
        decodedStrings[intConstants[36]] = decodeBase64XorSimple(encodedStrings[intConstants[78]], encodedStrings[intConstants[79]]);
        decodedStrings[intConstants[40]] = decryptDigestCipher(encodedStrings[intConstants[80]], encodedStrings[intConstants[90]]);
        decodedStrings[intConstants[52]] = decryptDes(encodedStrings[intConstants[91]], encodedStrings[intConstants[99]]);
        decodedStrings[intConstants[53]] = decryptDigestCipher(encodedStrings[intConstants[100]], encodedStrings[intConstants[101]]);
        decodedStrings[intConstants[54]] = decryptDigestCipher(encodedStrings[intConstants[41]], encodedStrings[intConstants[3]]);
        decodedStrings[intConstants[55]] = decodeBase64XorSimple(encodedStrings[intConstants[102]], encodedStrings[intConstants[103]]);
        decodedStrings[intConstants[56]] = decryptDes(encodedStrings[intConstants[104]], encodedStrings[intConstants[105]]);

        decodedStrings[intConstants[57]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[58]] = decryptDes("", "");
        decodedStrings[intConstants[10]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[59]] = decryptDes("", "");
        decodedStrings[intConstants[47]] = decryptDes("", "");
        decodedStrings[intConstants[60]] = decryptDes("", "");
        decodedStrings[intConstants[61]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[62]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[77]] = decryptDes("", "");
        decodedStrings[intConstants[73]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[78]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[79]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[80]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[90]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[91]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[99]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[100]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[101]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[41]] = decryptDes("", "");
        decodedStrings[intConstants[3]] = decodeBase64XorSimple("", "");
        decodedStrings[intConstants[102]] = decryptDigestCipher("", "");
        decodedStrings[intConstants[103]] = decryptDes("", "");

        // Dropped once decoding ends; nothing after the static initializer may read
        // encodedStrings.
        encodedStrings = null;
    }

    /**
     * Turns the null test into an int flag, intConstants[0] when it holds and intConstants[1]
     * otherwise, and returns the low bit of that flag; the other flag helpers below follow the
     * same pattern for their comparisons.
     */
    private static boolean flagIsNull(Object o) {
        int flag;
        if (isNull(o)) {
            flag = intConstants[0];
            "".length();
            if (" ".length() <= 0) {
                return ((0xc8 ^ 0x8f) & ~(0x62 ^ 0x25) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean flagIsGreaterOrEqual(int i, int a) {
        int flag;
        if (isGreaterOrEqual(i, a)) {
            flag = intConstants[0];
            "".length();
            if (null != null) {
                return ((0xc5 ^ 0x9a) & ~(0x3e ^ 0x61) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean flagIsNotNull(Object o) {
        int flag;
        if (isNotNull(o)) {
            flag = intConstants[0];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x1e ^ 0x35) << " ".length() & ~((0xb7 ^ 0x9c) << " ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean flagIsPositive(int i) {
        int flag;
        if (isPositive(i)) {
            flag = intConstants[0];
            "".length();
            if (null != null) {
                return (((0x6a ^ 0x6f) << (0x36 ^ 0x33) ^ 91 + 32 - 21 + 33) << " ".length() & ((0x22 ^ 0x51
                        ^ (0x54 ^ 0x41) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * The only flag helper used as a loop condition, in decodeBase64Xor, where it tests the
     * character index against the text length.
     */
    private static boolean flagIsLessThan(int i, int a) {
        int flag;
        if (isLessThan(i, a)) {
            flag = intConstants[0];
            "".length();
            if (" ".length() > " ".length() << (" ".length() << " ".length())) {
                return ("   ".length() << (" ".length() << (" ".length() << " ".length()))
                        & ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean flagIsNonNegative(int i) {
        int flag;
        if (isNonNegative(i)) {
            flag = intConstants[0];
            "".length();
            if ((" ".length() << ("   ".length() << " ".length())
                    & (" ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0) {
                return ((120 + 27 - 93 + 101 ^ " ".length() << (0x1c ^ 0x1b)) << " ".length() & (((0x9a ^ 0x8f)
                        << (" ".length() << " ".length()) ^ (0x25 ^ 0x6a)) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean flagIsNonZero(int i) {
        int flag;
        if (isNonZero(i)) {
            flag = intConstants[0];
            "".length();
            if (-"   ".length() >= 0) {
                return (" ".length() << " ".length() & ~(" ".length() << " ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean flagIsNegative(int i) {
        int flag;
        if (isNegative(i)) {
            flag = intConstants[0];
            "".length();
            if (null != null) {
                return ((14 + 130 - 81 + 100 ^ (0xa0 ^ 0xb1) << "   ".length()) << " ".length() & (((0x81 ^ 0x84)
                        << (" ".length() << (" ".length() << " ".length())) ^ (0xcc ^ 0xb7)) << " ".length()
                        ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Single relational tests used throughout the class; each returns the direct result of its
     * comparison with no side effects.
     */
    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isGreaterOrEqual(int i, int a) {
        return i >= a;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isLessThan(int i, int a) {
        return i < a;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isEqual(int i, int a) {
        return i == a;
    }

    private static boolean isNotEqual(int i, int a) {
        return i != a;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isLessOrEqual(int i, int a) {
        return i <= a;
    }

    /**
     * Zero counts as not positive, so both zero and negative values return true.
     */
    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    /**
     * Array size comes from intConstants, and several entries are lengths of decoded strings, so
     * this must run after initDecryptedStrings.
     */
    private static void initIntTable() {
        intTable = new int[intConstants[20]];

        intTable[intConstants[1]] = intConstants[63] ^ intConstants[64] ^ (intConstants[65] ^ intConstants[66]);
        intTable[intConstants[0]] = (intConstants[15] + intConstants[67] - intConstants[68] + intConstants[69]
                ^ intConstants[70] + intConstants[71] - intConstants[22] + intConstants[72])
                & (intConstants[73] ^ intConstants[74] ^ (intConstants[75] ^ intConstants[76])
                ^ -decodedStrings[intConstants[77]].length());
        // Negated length, never positive; readCustomSkies starts lastWorldIndex from this entry so
        // that a world with no layers leaves the result null.
        intTable[intConstants[2]] = -decodedStrings[intConstants[73]].length();
        intTable[intConstants[8]] = decodedStrings[intConstants[78]].length();
        intTable[intConstants[13]] = decodedStrings[intConstants[79]].length();
        intTable[intConstants[14]] = decodedStrings[intConstants[80]].length();
        intTable[intConstants[15]] = intConstants[81] ^ intConstants[82];
        intTable[intConstants[16]] = intConstants[52] ^ intConstants[55];
        // Layer-number bound used by the inner loop of readCustomSkies.
        intTable[intConstants[17]] = -(intConstants[83] & intConstants[84]) & (intConstants[85] & intConstants[86]);
        // Render-distance threshold shared by hasSkyLayers and renderSky.
        intTable[intConstants[18]] = intConstants[87] ^ intConstants[88];
        intTable[intConstants[19]] = intConstants[87] ^ intConstants[89];
    }

    private static void initPathStrings() {
        // Array size and each slot index come from intTable; the entries decoded here are the base
        // path and suffixes concatenated in readCustomSkies.
        pathStrings = new String[intTable[intConstants[19]]];

        pathStrings[intTable[intConstants[0]]] = decodeBase64Xor(decodedStrings[intConstants[53]], decodedStrings[intConstants[54]]);
        pathStrings[intTable[intConstants[8]]] = decryptHashedKey(decodedStrings[intConstants[55]], decodedStrings[intConstants[56]]);
        pathStrings[intTable[intConstants[13]]] = decryptHashedKey(decodedStrings[intConstants[57]], decodedStrings[intConstants[58]]);
        pathStrings[intTable[intConstants[14]]] = decryptHashedKey(decodedStrings[intConstants[10]], decodedStrings[intConstants[59]]);
        pathStrings[intTable[intConstants[15]]] = decryptHashedKey(decodedStrings[intConstants[47]], decodedStrings[intConstants[60]]);
        pathStrings[intTable[intConstants[16]]] = decryptTruncatedKey(decodedStrings[intConstants[61]], decodedStrings[intConstants[62]]);
    }

    /**
     * Base64-decodes the text into UTF-8 characters, then XORs each character with the key
     * character at keyIndex % key length, cycling the key; with a 3-character key, character 4
     * uses key character 1. Both counters start at the same intTable value and advance together.
     */
    private static String decodeBase64Xor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = intTable[intConstants[0]];
        char[] chars = str.toCharArray();
        int length = chars.length;
        int i = intTable[intConstants[0]];
        while (isNonZero(flagIsLessThan(i, length) ? 1 : 0)) {
            char value = chars[i];
            decoded.append((char) (value ^ keyArray[keyIndex % keyArray.length]));
            decodedStrings[intConstants[90]].length();
            keyIndex++;
            i++;
            decodedStrings[intConstants[91]].length();
            "".length();
            if (isPositive((intConstants[38] ^ intConstants[92] ^ (intConstants[64] ^ intConstants[76]))
                    & (intConstants[90] + intConstants[71] - intConstants[93] + intConstants[94]
                    ^ intConstants[95] + intConstants[96] - intConstants[97] + intConstants[98]
                    ^ -decodedStrings[intConstants[99]].length()))) {
                return null;
            }
        }
        return String.valueOf(decoded);
    }

    /**
     * Same repeating-key XOR as decodeBase64Xor, but its counters start at intConstants[1] and the
     * loop tests the index directly.
     */
    private static String decodeBase64XorSimple(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] chars = str.toCharArray();
        int length = chars.length;
        int i = intConstants[1];
        while (isLessThan(i, length)) {
            char value = chars[i];
            decoded.append((char) (value ^ keyArray[keyIndex % keyArray.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (" ".length() < -" ".length()) {
                return null;
            }
        }
        return String.valueOf(decoded);
    }

    /**
     * Hashes the key with MessageDigest and uses the digest bytes as a SecretKeySpec, then
     * initialises the cipher with mode intConstants[2], which is 2, the value of
     * Cipher.DECRYPT_MODE. The Base64-decoded text is decrypted and read as UTF-8. Any exception
     * is printed and null is returned instead of propagating.
     */
    private static String decryptDigestCipher(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Digest, key and cipher algorithm names are read from decodedStrings and the cipher mode from
     * intTable, so it can only run after both tables are filled, which initPathStrings ensures by
     * running last.
     */
    private static String decryptHashedKey(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[intConstants[3]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), decodedStrings[intConstants[102]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[103]]);
            cipher.init(intTable[intConstants[13]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptHashedKey, but the digest is cut to intTable[intConstants[18]] bytes with
     * Arrays.copyOf before becoming the key; copyOf pads with zero bytes if that length exceeds
     * the digest.
     */
    private static String decryptTruncatedKey(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[intConstants[100]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intTable[intConstants[18]]), decodedStrings[intConstants[101]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[41]]);
            cipher.init(intTable[intConstants[13]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The digest is cut to intConstants[17] bytes, which is 8, the key size DES uses, and both the
     * key and the cipher use the "DES" algorithm name; the cipher mode is 2, Cipher.DECRYPT_MODE.
     * Any exception is printed and null returned.
     */
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
