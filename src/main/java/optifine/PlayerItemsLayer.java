/*
 * Adds a render layer to player renderers that draws player items through PlayerConfigurations
 * while capes are shown, and keeps its constants and strings in static tables built when the class
 * loads. The static block runs in a fixed order: integer indices first, then parts cut from this
 * class's source file name, then strings decoded from those parts with DES, Blowfish or a
 * repeating XOR key, then lengths read from those strings, and last the warning text that needs
 * every earlier table. register attaches one layer to each player renderer, and doRenderLayer
 * passes each frame on to renderEquippedItems.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public class PlayerItemsLayer implements LayerRenderer
{
    /**
     * Set once by the constructor; its main model is the one handed on to the item renderer.
     */
    private RenderPlayer renderPlayer = null;
    /**
     * Parts split from the source file name; read only by initEncodedStrings, which then sets this
     * to null.
     */
    private static String[] fileNameParts;
    /**
     * Index table that every other table and both decrypt modes read, so it must be filled before
     * anything else.
     */
    private static int[] intConstants;
    private static String[] encodedStrings;
    private static String[] warningMessages;
    /**
     * Three entries, two of them lengths of decoded strings; they serve as flags, as an array size
     * and index, and as a cipher mode.
     */
    private static int[] stringLengths;

    static
    {
        // Each later step reads the tables of the earlier ones, so reordering these calls fails on
        // null arrays; any exception here makes the class fail to load.
        initIntConstants();
        initFileNameParts();
        initEncodedStrings();
        initStringLengths();
        initWarningMessages();
    }

    public PlayerItemsLayer(RenderPlayer renderPlayerIn)
    {
        this.renderPlayer = renderPlayerIn;
    }

    @Override
    public void doRenderLayer(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Only the entity, scale and partial ticks are used; limb, yaw and pitch values are
        // dropped.
        this.renderEquippedItems(entitylivingbaseIn, scale, partialTicks);
    }

    protected void renderEquippedItems(EntityLivingBase entityLiving, float scale, float partialTicks)
    {
        if (Config.isShowCapes() && entityLiving instanceof AbstractClientPlayer)
        {
            AbstractClientPlayer abstractclientplayer = (AbstractClientPlayer)entityLiving;
            // Resets the tint to opaque white and turns off normal rescaling, so item drawing does
            // not pick up state left by earlier layers.
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableRescaleNormal();
            ModelBiped modelbiped = this.renderPlayer.getMainModel();
            PlayerConfigurations.renderPlayerItems(modelbiped, abstractclientplayer, scale, partialTicks);
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        // Same test as the starting value of the registered flag in register, since
        // intConstants[1] is 0.
        return stringLengths[intConstants[1]] != 0;
    }

    /**
     * Adds one PlayerItemsLayer to every RenderPlayer among the map's values; keys and other
     * renderer types are ignored. If registered is still false after the loop, a warning taken from
     * the decoded table is logged.
     */
    public static void register(Map setupMap)
    {
        Set set = setupMap.keySet();
        // Starts from the same flag shouldCombineTextures returns and becomes stringLengths[1] !=
        // 0 once a player renderer is found, so an empty map or one without player renderers keeps
        // the starting value.
        boolean registered = stringLengths[0] != 0;
        Iterator iterator = set.iterator();
        encodedStrings[intConstants[19]].length();

        if (isNegative(encodedStrings[intConstants[20]].length()))
        {
            return;
        }

        while (iterator.hasNext())
        {
            Object key = iterator.next();
            Object renderer = setupMap.get(key);

            if (renderer instanceof RenderPlayer)
            {
                RenderPlayer renderplayer = (RenderPlayer)renderer;
                // Each player renderer gets its own layer bound to it, so the layer draws with
                // that renderer's model.
                renderplayer.addLayer(new PlayerItemsLayer(renderplayer));
                encodedStrings[intConstants[21]].length();
                registered = stringLengths[1] != 0;
            }
        }

        if (!registered)
        {
            // Reads the one slot initWarningMessages filled, since both use stringLengths[0] as
            // the index.
            Config.warn(warningMessages[stringLengths[0]]);
        }
    }

    private static void initIntConstants()
    {
        intConstants = new int[31];
        intConstants[0] = " ".length();
        // Works out to 0: the left side is 0x15 ^ 6 = 19 and the right is 170 ^ 185 ^ -1 = ~19,
        // and 19 & ~19 is 0; this 0 is the first index used by most lookups below.
        intConstants[1] = (0x15 ^ 0 ^ "   ".length() << " ".length()) & ((0x28 ^ 0x7D) << " ".length() ^ 46 + 24 - -35 + 80 ^ -" ".length());
        intConstants[2] = "   ".length();
        intConstants[3] = 0x92 ^ 0xB9 ^ (0xAC ^ 0xA9) << (" ".length() << " ".length());
        intConstants[4] = (0x23 ^ 0x24) << " ".length();
        intConstants[5] = -(0xA1 ^ 0x92);
        intConstants[6] = 243 + 24 - 205 + 185 ^ (0x80 ^ 0x8B) << (" ".length() << (" ".length() << " ".length()));
        intConstants[7] = 0x36 ^ 0x25;
        intConstants[8] = (0x3E ^ 0x2D) << " ".length();
        intConstants[9] = ((0xB8 ^ 0x91) << (" ".length() << " ".length()) ^ 43 + 12 - -43 + 63) << (" ".length() << (" ".length() << " ".length()));
        intConstants[10] = (0x8B ^ 0x94) << "   ".length();
        intConstants[11] = (0xDD ^ 0x92) << " ".length();
        intConstants[12] = (165 + 42 - 132 + 144 ^ (0x30 ^ 0x6B) << " ".length()) << " ".length();
        intConstants[13] = (0x43 ^ 0x54) << "   ".length();
        intConstants[14] = " ".length() << " ".length();
        intConstants[15] = " ".length() << (" ".length() << " ".length());
        intConstants[16] = 0xB8 ^ 0xBD;
        intConstants[17] = "   ".length() << " ".length();
        intConstants[18] = 0x89 ^ 0x8E;
        // 1 << 3 = 8, which decryptDes uses as its DES key length.
        intConstants[19] = " ".length() << "   ".length();
        intConstants[20] = (0x46 ^ 0x4D) << " ".length() ^ (0x34 ^ 0x2B);
        intConstants[21] = (0xA4 ^ 0xA1) << " ".length();
        intConstants[22] = 111 + 89 - 106 + 65 ^ (0x71 ^ 0x54) << (" ".length() << " ".length());
        intConstants[23] = "   ".length() << (" ".length() << " ".length());
        intConstants[24] = 0xA7 ^ 0xAA;
        intConstants[25] = 0x31 ^ 0x3E;
        intConstants[26] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[27] = 0x99 ^ 0x88;
        intConstants[28] = (0x12 ^ 0x1B) << " ".length();
        intConstants[29] = (0xAA ^ 0xAF) << (" ".length() << " ".length());
        intConstants[30] = 0x71 ^ 0x64;
    }

    private static void initStringLengths()
    {
        stringLengths = new int[intConstants[2]];
        // Depends on the length of encodedStrings[0], so initEncodedStrings has to run before this
        // method.
        stringLengths[intConstants[1]] = (intConstants[3] + intConstants[4] - intConstants[5] + intConstants[1] ^ intConstants[6] + intConstants[7] - intConstants[8] + intConstants[9]) & (intConstants[10] ^ intConstants[11] ^ (intConstants[12] ^ intConstants[13]) ^ -encodedStrings[intConstants[1]].length());
        // Becomes the size of warningMessages; slot 2 below is the cipher mode for
        // decryptBlowfishKeyed.
        stringLengths[intConstants[0]] = encodedStrings[intConstants[0]].length();
        stringLengths[intConstants[14]] = encodedStrings[intConstants[14]].length();
    }

    // The encoded string table is packed into the source file name of this class
    private static void initFileNameParts()
    {
        // Frame 0 is this method, so this reads the file name stored in this class; a missing name
        // throws here and stops the class from loading.
        String s = new Exception().getStackTrace()[intConstants[1]].getFileName();
        // Keeps the text between the first "ä" and the last "ü", split on "ö"; if either marker is
        // missing, substring throws.
        fileNameParts = s.substring(s.indexOf("ä") + intConstants[0], s.lastIndexOf("ü")).split("ö");
    }

    private static void initEncodedStrings()
    {
        // Each slot is filled once from a pair of file name parts, the first part the data and the
        // second the key.
        encodedStrings = new String[intConstants[22]];
        encodedStrings[intConstants[1]] = decryptDes(fileNameParts[intConstants[1]], fileNameParts[intConstants[0]]);
        encodedStrings[intConstants[0]] = xorDecode(fileNameParts[intConstants[14]], fileNameParts[intConstants[2]]);
        encodedStrings[intConstants[14]] = xorDecode(fileNameParts[intConstants[15]], fileNameParts[intConstants[16]]);
        encodedStrings[intConstants[2]] = decryptDes(fileNameParts[intConstants[17]], fileNameParts[intConstants[18]]);
        encodedStrings[intConstants[15]] = xorDecode(fileNameParts[intConstants[19]], fileNameParts[intConstants[20]]);
        encodedStrings[intConstants[16]] = xorDecode(fileNameParts[intConstants[21]], fileNameParts[intConstants[22]]);
        encodedStrings[intConstants[17]] = decryptDes(fileNameParts[intConstants[23]], fileNameParts[intConstants[24]]);
        encodedStrings[intConstants[18]] = decryptBlowfish(fileNameParts[intConstants[4]], fileNameParts[intConstants[25]]);
        encodedStrings[intConstants[19]] = decryptDes(fileNameParts[intConstants[26]], fileNameParts[intConstants[27]]);
        encodedStrings[intConstants[20]] = xorDecode(fileNameParts[intConstants[28]], fileNameParts[intConstants[7]]);
        encodedStrings[intConstants[21]] = xorDecode(fileNameParts[intConstants[29]], fileNameParts[intConstants[30]]);
        // Drops the parts once decoded; they are not needed after this point.
        fileNameParts = null;
    }

    private static void initWarningMessages()
    {
        warningMessages = new String[stringLengths[intConstants[0]]];
        // Must come after initStringLengths, which supplies the array size, the slot index and the
        // cipher mode.
        warningMessages[stringLengths[intConstants[1]]] = decryptBlowfishKeyed(encodedStrings[intConstants[2]], encodedStrings[intConstants[15]]);
    }

    private static String decryptDes(String data, String pass)
    {
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            byte[] keyBytes = messagedigest.digest(pass.getBytes(StandardCharsets.UTF_8));
            // MD5 gives 16 bytes; DES takes an 8-byte key, so only the first 8 are kept.
            keyBytes = Arrays.copyOf(keyBytes, intConstants[19]);
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[14] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[14], secretkeyspec);
            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = Base64.getDecoder().decode(dataBytes);
            byte[] decrypted = cipher.doFinal(encrypted);
            String s = new String(decrypted, StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception exception)
        {
            // Any failure gives null; a null entry makes the later length() calls on the table
            // throw during class loading.
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String data, String pass)
    {
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            // Unlike decryptDes, the full 16-byte MD5 digest is the Blowfish key.
            byte[] keyBytes = messagedigest.digest(pass.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[14], secretkeyspec);
            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = Base64.getDecoder().decode(dataBytes);
            byte[] decrypted = cipher.doFinal(encrypted);
            String s = new String(decrypted, StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    // Digest and cipher algorithm names are taken from the decoded string table
    private static String decryptBlowfishKeyed(String data, String pass)
    {
        try
        {
            // Algorithm names come from slots 5, 6 and 7 of encodedStrings and the mode from
            // stringLengths[2], so those tables must be filled before this runs.
            MessageDigest messagedigest = MessageDigest.getInstance(encodedStrings[intConstants[16]]);
            byte[] keyBytes = messagedigest.digest(pass.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, encodedStrings[intConstants[17]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[18]]);
            cipher.init(stringLengths[intConstants[14]], secretkeyspec);
            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = Base64.getDecoder().decode(dataBytes);
            byte[] decrypted = cipher.doFinal(encrypted);
            String s = new String(decrypted, StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String data, String pass)
    {
        // Data is Base64 text whose decoded bytes are read as UTF-8 before the XOR.
        String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = pass.toCharArray();
        int i = intConstants[1];

        for (char c : decoded.toCharArray())
        {
            // The key repeats: with a 3-char key, the char at position 4 is XORed with
            // keyChars[1]; an empty key makes the modulo throw ArithmeticException.
            int xored = c ^ keyChars[i % keyChars.length];
            stringbuilder.append((char)xored);
            ++i;

            if (((0xA8 ^ 0x9F ^ " ".length() << "   ".length()) & (0x1C ^ 0x2F ^ "   ".length() << (" ".length() << " ".length()) ^ -" ".length())) > 0)
            {
                return null;
            }
        }

        return String.valueOf(stringbuilder);
    }

    private static boolean isNegative(int value)
    {
        // intConstants[1] is 0, so this is true only for values below zero.
        return value < intConstants[1];
    }
}
