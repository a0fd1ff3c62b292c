/*
 * Draws a header and a right-aligned list of enabled modules when a mode setting matches. The list
 * is sorted widest-first, each entry slides in or out and gets its own rainbow colour. The static
 * initializer fills the int table, then the string table, then the two fonts, and that order
 * matters because the strings are sized and indexed from the ints. setup registers the mode
 * setting. onRender runs on each render event, drawing entries and advancing each module's anim
 * width, which decides both visibility and row spacing.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.opengl.GL11;

public class ArrayListHud extends Module
{

    /**
     * Shared constants: array indices, colours, offsets and loop bounds elsewhere are all read
     * from here, so it must be filled before anything else touches it.
     */
    private static int[] ints;
    public static CustomFontRenderer font2;
    public static CustomFontRenderer font1;

    private static String[] strings;

    static
    {
        // initInts must come first, since initStrings sizes and indexes its array through ints.
        initInts();
        initStrings();
        // bool(ints[0]) is false, so all three flags are false; the sizes passed are 30 here and
        // 20 for font2.
        font1 = CustomFontRenderer.create(strings[ints[0]], ints[1], bool(ints[0]), bool(ints[0]), bool(ints[0]));
        font2 = CustomFontRenderer.create(strings[ints[2]], ints[3], bool(ints[0]), bool(ints[0]), bool(ints[0]));
    }

    /**
     * Hashes the key, uses the digest as key material, and decrypts the Base64-decoded input; mode
     * ints[4] is 2, which is Cipher.DECRYPT_MODE. Any exception prints its trace and yields null.
     */
    private static String decryptAes(String input, String key)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @UpdateListener
    private void onRender(RenderEvent2 event)
    {
        // Drawing happens only when setting strings[7] equals strings[8], ignoring case.
        if (bool(Client.instance.setmgr.getSettingByName(strings[ints[10]]).getValString().equalsIgnoreCase(strings[ints[11]]) ? 1 : 0))
        {
            GL11.glPushMatrix();
            GL11.glScalef(1.0F, 1.0F, 1.0F);
            // Title colour ints[12] is -1, with all ARGB bits set.
            font1.drawString(Client.instance.name, 1.0F, 1.0F, ints[12], bool(ints[2]));
            GL11.glScalef(1.2F, 1.2F, 1.2F);
            GL11.glPopMatrix();
            // Colour ints[14] is 0x0FFFFFFF.
            font2.drawString(strings[ints[13]], 0.0F, 0.0F, ints[14], bool(ints[2]));

            // color counts drawn entries, so each one gets a different rainbow phase.
            int color = ints[0];
            int startY = ints[0];
            final int fontHeight = font2.getFontHeight();
            final ScaledResolution scaledRes = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
            ArrayList<Module> modules = Client.instance.moduleManager.getModules();
            // Orders by rendered name width, descending: -1 when o1 is wider, 1 when narrower.
            // Equal widths return 0, and because Collections.sort is stable they keep their prior
            // order.
            Collections.sort(Client.instance.moduleManager.getModules(), new Comparator<Module>()
            {

                // Filled by the instance initializer, so the values exist before compare is first
                // called.
                private int[] comparatorInts;

                
                {
                    initComparatorInts();
                }

                @Override
                public int compare(Module o1, Module o2)
                {
                    if (greaterThan(font2.getStringWidth(o1.getDisplayName()), font2.getStringWidth(o2.getDisplayName())))
                    {
                        return comparatorInts[0];
                    }

                    if (lessThan(font2.getStringWidth(o1.getDisplayName()), font2.getStringWidth(o2.getDisplayName())))
                    {
                        return comparatorInts[1];
                    }

                    return comparatorInts[2];
                }

                private void initComparatorInts()
                {
                    comparatorInts = new int[3];
                    comparatorInts[0] = -1;
                    comparatorInts[1] = 1;
                    comparatorInts[2] = 0;
                }

                private boolean greaterThan(int paramInt1, int paramInt2)
                {
                    return paramInt1 > paramInt2;
                }

                private boolean lessThan(int paramInt1, int paramInt2)
                {
                    return paramInt1 < paramInt2;
                }

            });
            for (final Module module : modules)
            {
                // Only toggled, non-NONE modules whose anim is not -1 are drawn; -1 marks a fully
                // slid-out entry.
                if (bool(module.isToggled() ? 1 : 0) && (module.getAnim() != ints[12]) && (module.getCategory() != ModuleCategory.NONE))
                {
                    // Background bar from (screen width - anim - 3) to the right edge, one font
                    // height tall, in colour ints[15] = 0xFF000000.
                    Gui.drawRect(scaledRes.getScaledWidth() - (module.getAnim()) - ints[6], startY, scaledRes.getScaledWidth(), startY + fontHeight, ints[15]);
                    // Text sits 2 px inside the bar and 1 px down. Its phase is color * 200000001;
                    // for example the third entry (color 2) uses 400000002.
                    font2.drawString(module.getDisplayName(), scaledRes.getScaledWidth() - (module.getAnim()) - ints[4], startY + ints[2], ColorUtils.rainbowEffectLong(color + color * 200000000L, 1.0F).getRGB(), ints[0] != 0);
                    color++;
                }

                // Slide the entry in or out a few steps per frame
                for (int index = ints[0]; !atLeast(index, ints[8]); index++)
                {
                    // This runs ints[8] = 5 times per frame, so anim moves up to 5 px each frame.
                    if (bool(module.isToggled() ? 1 : 0))
                    {
                        // For a 40 px name, anim grows by 1 until it reaches 42; if it ever
                        // exceeds 43 it snaps back to 40.
                        if (lessThan(module.getAnim(), font2.getStringWidth(module.getDisplayName()) + ints[4]))
                        {
                            module.setAnim(module.getAnim() + ints[2]);
                        }
                        if (greaterThan(module.getAnim(), font2.getStringWidth(module.getDisplayName()) + ints[6]))
                        {
                            module.setAnim(font2.getStringWidth(module.getDisplayName()));
                        }
                    }
                    else if (greaterThan(module.getAnim(), ints[12]))
                    {
                        // Disabled modules shrink by 1 per step until anim reaches -1, which hides
                        // them.
                        module.setAnim(module.getAnim() - ints[2]);
                    }
                }


                // Rows advance by the smaller of fontHeight and anim + 1. A hidden entry (anim -1)
                // adds 0, so rows close up while an entry slides out.
                startY += Math.min(fontHeight, (module.getAnim() + ints[2]));

            }

        }

        // The result of this setting check is not used
        Client.instance.setmgr.getSettingByName(strings[ints[16]]).getValString().equalsIgnoreCase(strings[ints[17]]);
    }

    public ArrayListHud()
    {
        // Module name strings[2], key value 25, RENDER category.
        super(strings[ints[4]], ints[5], ModuleCategory.RENDER);
    }

    /**
     * Same flow as decryptAes, but the digest is cut to ints[11] = 8 bytes to form the DES key.
     */
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                ints[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Size is ints[18] = 12, and slots 0 through 11 are each assigned once.
     */
    private static void initStrings() {
        strings = new String[ints[18]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[2]] = xorDecode("", "");
        strings[ints[4]] = xorDecode("", "");
        strings[ints[6]] = xorDecode("", "");
        strings[ints[7]] = xorDecode("", "");
        strings[ints[8]] = decryptAes("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[10]] = decryptAes("", "");
        strings[ints[11]] = decryptAes("", "");
        strings[ints[13]] = decryptDes("", "");
        strings[ints[16]] = xorDecode("", "");
        strings[ints[17]] = decryptAes("", "");
    }

    /**
     * Base64-decodes to a UTF-8 string, then XORs each char with the key chars in a cycle. A
     * 5-char input with a 2-char key uses key positions 0, 1, 0, 1, 0.
     */
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = key.toCharArray();
        int index = ints[0];
        for (char value : input.toCharArray()) builder.append((char) (value ^ chars[index++ % chars.length]));
        return String.valueOf(builder);
    }

    private static boolean bool(int paramInt)
    {
        return (paramInt != 0);
    }

    private static void initInts()
    {
        // Several entries serve two roles: 2 is both a string index and the cipher mode, and -1 is
        // both a colour and the hidden-anim marker.
        ints = new int[19];
        ints[0x0] = 0;
        ints[0x1] = 30;
        ints[0x2] = 1;
        ints[0x3] = 20;
        ints[0x4] = 2;
        ints[0x5] = 25;
        ints[0x6] = 3;
        ints[0x7] = 4;
        ints[0x8] = 5;
        ints[0x9] = 6;
        ints[0xa] = 7;
        ints[0xb] = 8;
        ints[0xc] = -1;
        ints[0xd] = 9;
        ints[0xe] = 0x0FFFFFFF;
        ints[0xf] = 0xFF000000;
        ints[0x10] = 10;
        ints[0x11] = 11;
        ints[0x12] = 12;
    }

    private static boolean atLeast(int paramInt1, int paramInt2)
    {
        return paramInt1 >= paramInt2;
    }

    @Override
    public void setup()
    {
        // Two mode choices, strings[3] and strings[4]; the setting is named strings[5] and
        // defaults to strings[6].
        ArrayList<String> modes = new ArrayList<String>();
        modes.add(strings[ints[6]]);
        modes.add(strings[ints[7]]);
        Client.instance.setmgr.rSetting(new Setting(strings[ints[8]], this, strings[ints[9]], modes));
    }

    private static boolean lessThan(int paramInt1, int paramInt2)
    {
        return paramInt1 < paramInt2;
    }

    private static boolean greaterThan(int paramInt1, int paramInt2)
    {
        return paramInt1 > paramInt2;
    }

}
