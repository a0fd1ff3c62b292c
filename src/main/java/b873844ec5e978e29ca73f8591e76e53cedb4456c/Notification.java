/*
 * Draws one timed, slide-in toast in the bottom-right corner of the screen: a translucent bar, a
 * coloured accent stripe, a title, a message and an icon picked by category. The constructor turns
 * a duration into three time marks, show() stamps the start time, and each render() call turns the
 * elapsed time into a horizontal offset that eases in, holds, then eases out. isShown() tells the
 * caller when the last mark has passed. Colours, sizes, GL modes and resource paths come from two
 * static tables that the static initialiser fills before the fonts are created.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class Notification {
    /**
     * fadedIn, fadeOut and end are millisecond offsets from start, set once in the constructor:
     * where sliding in stops, where sliding out begins, and where the notification is finished.
     */
    private long fadedIn;
    private long end;
    /**
     * Wall-clock millis stamped by show(); until then it stays 0, so getTime() returns the raw
     * clock and the timing marks are meaningless.
     */
    private long start;
    private long fadeOut;
    private String title;
    private String message;
    /**
     * Both renderers are built in the static block from stringConstants and intConstants; render()
     * draws the title and message with font.
     */
    public static CustomFontRenderer font;
    public static CustomFontRenderer font2;
    private NotificationIcon icon;
    private NotificationType type;
    /**
     * Read by index all over the class, so it must be filled before any other static or instance
     * code runs.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    /**
     * isShown() uses this to treat "elapsed equals end" as still visible.
     */
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * Must be called every frame between show() and the point where isShown() turns false; all
     * geometry hangs off offset, the visible width measured leftward from the right screen edge.
     */
    public void render() {
        double offset;
        int maxWidth = intConstants[6];
        int barHeight = intConstants[7];
        long time = getTime();
        // Slide in, hold at full width, then slide out
        if (isNegative(compareLongs(time, fadedIn))) {
            // Example: at half of fadedIn, tanh(1.5) is about 0.905, so about 90% of maxWidth
            // shows; at fadedIn it reaches about 0.995 and then snaps to full width in the hold
            // branch.
            offset = Math.tanh(((double) time / fadedIn) * 3) * maxWidth;
        } else if (isPositive(compareLongs(time, fadeOut))) {
            // Mirrors the slide-in: the fraction runs from 0 at fadeOut to 1 at end, so tanh falls
            // from about 0.995 to 0; once past end the argument goes negative and the offset does
            // too.
            offset = (Math.tanh(3 - ((double) (time - fadeOut) / (end - fadeOut)) * 3) * maxWidth);
        } else {
            // Covers fadedIn through fadeOut inclusive, because the comparisons above are strict.
            offset = maxWidth;
        }
        Color background, accent;
        // Types other than INFO and WARNING, including null, replace this background below.
        background = new Color(intConstants[0], intConstants[0], intConstants[0], intConstants[8]);
        if (isSameReference(type, NotificationType.INFO)) {
            accent = new Color(intConstants[0], intConstants[9], intConstants[10]);
        } else if (isSameReference(type, NotificationType.WARNING)) {
            accent = new Color(intConstants[11], intConstants[12], intConstants[0]);
        } else {
            accent = new Color(intConstants[11], intConstants[0], intConstants[13]);
            // Background pulses red over time
            int red = Math.max(intConstants[0], Math.min(intConstants[14], (int) (Math.sin(time / 100.0) * 255.0 / 2.0 + 127.5)));
            background = new Color(red, intConstants[0], intConstants[0], intConstants[8]);
        }
        FontRenderer fr = Minecraft.fontRendererObj;
        // The bar spans from the moving left edge to the right screen edge, with its bottom raised
        // by intConstants[15] and height barHeight.
        drawRect(GuiScreen.width - offset, GuiScreen.height - intConstants[15] - barHeight, GuiScreen.width, GuiScreen.height - intConstants[15], background.getRGB());
        // The accent is a 4-pixel stripe on the bar's leading edge, so it slides with the bar.
        drawRect(GuiScreen.width - offset, GuiScreen.height - intConstants[15] - barHeight, GuiScreen.width - offset + 4, GuiScreen.height - intConstants[15], accent.getRGB());

        // Text starts 36 px right of the bar's left edge, clearing the stripe and the icon drawn
        // at +8.
        font.drawString(title, (int) (GuiScreen.width - offset + 33 + 3), (int) (GuiScreen.height - 1.5 - barHeight), intConstants[16], false);
        font.drawString(message, (int) (GuiScreen.width - offset + 33 + 3), GuiScreen.height - intConstants[17], intConstants[16], false);
        // Each icon category picks a different stringConstants slot; any other value, null
        // included, falls through to the last branch.
        if (isSameReference(icon, NotificationIcon.COMBAT)) {
            RenderUtils.drawImage(new ResourceLocation(stringConstants[intConstants[18]]), (int) (GuiScreen.width - offset + 8), GuiScreen.height - intConstants[19], intConstants[9], intConstants[9]);
        } else if (isSameReference(icon, NotificationIcon.MOVEMENT)) {
            RenderUtils.drawImage(new ResourceLocation(stringConstants[intConstants[20]]), (int) (GuiScreen.width - offset + 8), GuiScreen.height - intConstants[19], intConstants[9], intConstants[9]);
        } else if (isSameReference(icon, NotificationIcon.PLAYER)) {
            RenderUtils.drawImage(new ResourceLocation(stringConstants[intConstants[21]]), (int) (GuiScreen.width - offset + 8), GuiScreen.height - intConstants[19], intConstants[9], intConstants[9]);
        } else if (isSameReference(icon, NotificationIcon.RENDER)) {
            RenderUtils.drawImage(new ResourceLocation(stringConstants[intConstants[15]]), (int) (GuiScreen.width - offset + 8), GuiScreen.height - intConstants[19], intConstants[9], intConstants[9]);
        } else {
            RenderUtils.drawImage(new ResourceLocation(stringConstants[intConstants[22]]), (int) (GuiScreen.width - offset + 8), GuiScreen.height - intConstants[19], intConstants[9], intConstants[9]);
        }
    }

    /**
     * Fills an axis-aligned rectangle with a packed colour; corners may be given in either order.
     */
    public static void drawRect(double left, double top, double right, double bottom, int color) {
        // After these swaps left >= right and top >= bottom, so the quad has the same corners
        // whichever order the caller used.
        if (isNegative(compareDoubles(left, right))) {
            double temp = left;
            left = right;
            right = temp;
        }

        if (isNegative(compareDoubles(top, bottom))) {
            double temp = top;
            top = bottom;
            bottom = temp;
        }

        // The colour is split into four channels, each scaled into 0..1 by dividing by 255, using
        // the shifts in intConstants[23..25] and the mask in intConstants[14].
        float alpha = (float) (color >> intConstants[23] & intConstants[14]) / 255.0f;
        float red = (float) (color >> intConstants[24] & intConstants[14]) / 255.0f;
        float green = (float) (color >> intConstants[25] & intConstants[14]) / 255.0f;
        float blue = (float) (color & intConstants[14]) / 255.0f;
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuffer worldrenderer = tessellator.getBuffer();
        // Texturing is turned off so the quad takes the flat GlStateManager colour, and blending
        // lets alpha show through.
        GlStateManager.enableBlend();
        GlStateManager.disableTexture2D();
        GlStateManager.tryBlendFuncSeparate(intConstants[26], intConstants[27], intConstants[2], intConstants[0]);
        GlStateManager.color(red, green, blue, alpha);
        // The four vertices go bottom-left, bottom-right, top-right, top-left in the draw mode
        // held in intConstants[28].
        worldrenderer.begin(intConstants[28], DefaultVertexFormats.POSITION);
        worldrenderer.pos(left, bottom, 0.0D).endVertex();
        worldrenderer.pos(right, bottom, 0.0D).endVertex();
        worldrenderer.pos(right, top, 0.0D).endVertex();
        worldrenderer.pos(left, top, 0.0D).endVertex();
        tessellator.draw();
        // Restoring texturing and turning blending off matters because render() draws textured
        // text and images right after its rectangles.
        GlStateManager.enableTexture2D();
        GlStateManager.disableBlend();
    }

    /**
     * Stays on the intConstants[2] flag up to and including end, then switches to the
     * intConstants[0] flag.
     */
    public boolean isShown() {
        if (isNotPositive(compareTimes(getTime(), end))) {
            return intConstants[2] != 0;
        }
        return intConstants[0] != 0;
    }

    /**
     * Example: if intConstants[4]*duration were 200 and intConstants[5]*duration 1000, then
     * fadedIn is 200, fadeOut 1200 and end 1400, so sliding out lasts as long as sliding in.
     */
    public Notification(NotificationIcon icon, NotificationType type, String title, String message, int duration) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.message = message;
        fadedIn = intConstants[4] * duration;
        fadeOut = fadedIn + (intConstants[5] * duration);
        end = fadeOut + fadedIn;
    }

    /**
     * Elapsed millis since show(); it drives both render() and isShown().
     */
    private long getTime() {
        return System.currentTimeMillis() - start;
    }

    /**
     * Restarts the whole timeline, so calling it again replays the slide-in.
     */
    public void show() {
        start = System.currentTimeMillis();
    }

    /**
     * Every later lookup, from the string table to the GL parameters, reads slots filled here, so
     * this must run first.
     */
    private static void initIntConstants() {
        intConstants = new int[29];
        intConstants[0] = (0xb7 ^ 0xa0) << (" ".length() << " ".length())
                & ~((0xe ^ 0x19) << (" ".length() << " ".length()));
        intConstants[1] = ("   ".length() << " ".length() ^ "   ".length()) << (" ".length() << " ".length());
        intConstants[2] = " ".length();
        intConstants[3] = 0x30 ^ 0x1d;
        intConstants[4] = (0xb9 ^ 0xa0) << "   ".length();
        intConstants[5] = (0x60 ^ 0x17 ^ (0x51 ^ 0x54) << " ".length()) << (" ".length() << " ".length());
        intConstants[6] = ((0xb2 ^ 0x9d) << " ".length() ^ (0xc1 ^ 0x90)) << "   ".length();
        intConstants[7] = ((0xb6 ^ 0x9b) << " ".length() ^ (0x40 ^ 0x15)) << " ".length();
        intConstants[8] = (0x2d ^ 0x18 ^ " ".length() << " ".length()) << (" ".length() << " ".length());
        intConstants[9] = (0x1e ^ 0x3b ^ (0xbb ^ 0xbe) << "   ".length()) << " ".length();
        intConstants[10] = 145 + 89 - 220 + 155;
        intConstants[11] = (0xb1 ^ 0x82) << (" ".length() << " ".length());
        intConstants[12] = 159 + 78 - 48 + 4;
        intConstants[13] = (0x62 ^ 0x6b) << " ".length();
        intConstants[14] = (0x30 ^ 0x69) + ((0xb6 ^ 0x89) << " ".length()) - (0xb5 ^ 0xa4) + (0xe ^ 0x37);
        intConstants[15] = 0x5a ^ 0x1f ^ " ".length() << ("   ".length() << " ".length());
        intConstants[16] = -" ".length();
        intConstants[17] = 0x9c ^ 0x8f;
        intConstants[18] = " ".length() << " ".length();
        intConstants[19] = ((0x85 ^ 0xc4) << " ".length() ^ 95 + 119 - 160 + 109);
        intConstants[20] = "   ".length();
        intConstants[21] = " ".length() << (" ".length() << " ".length());
        intConstants[22] = "   ".length() << " ".length();
        intConstants[23] = "   ".length() << "   ".length();
        intConstants[24] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[25] = " ".length() << "   ".length();
        intConstants[26] = (190 + 105 - -73 + 17 << " ".length());
        intConstants[27] = (251 + 431 - 652 + 741);
        intConstants[28] = 0x94 ^ 0x93;
    }

    /**
     * With NaN neither test holds, so the result is 1.
     */
    private static int compareDoubles(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static int compareTimes(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initStringConstants() {
        // The table is sized by intConstants[28], and its slots are addressed through other
        // intConstants entries: slots [0] and [2] feed the fonts, and the icon slots feed
        // render().
        stringConstants = new String[intConstants[28]];
        stringConstants[intConstants[0]] = decryptAes("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[18]] = decryptAes("", "");
        stringConstants[intConstants[20]] = decryptAes("", "");
        stringConstants[intConstants[21]] = decryptAes("", "");
        stringConstants[intConstants[15]] = decryptDes("", "");
        stringConstants[intConstants[22]] = decodeXor("", "");
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key's chars in turn,
     * wrapping around with the running index modulo the key length.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder return_value = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyChar = intConstants[0];

        for (char c : encoded.toCharArray()) {
            return_value.append((char) (c ^ keyChars[keyChar++ % keyChars.length]));
        }
        return String.valueOf(return_value);
    }

    private static String decryptAes(String str, String key) {
        try {
            // The key is the message digest of the key text's UTF-8 bytes; the input is
            // Base64-decoded and run through the cipher in the intConstants[18] mode. Any
            // exception is printed and null is returned, so that table slot holds null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[18], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String str, String key) {
        try {
            // Same path as decryptAes, except the digest is cut to intConstants[25] bytes with
            // Arrays.copyOf before it becomes a DES key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[25]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[18], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does the same as the other drawRect, except the caller supplies the GL draw mode; width and
     * height act as the second corner's coordinates, not as sizes.
     */
    public static void drawRect(int glConstant, double x, double y, double width, double height, int colorRGB) {
        if (isNegative(compareDoublesValues(x, width))) {
            double temp = x;
            x = width;
            width = temp;
        }
        if (isNegative(compareDoublesValues(y, height))) {
            double temp = y;
            y = height;
            height = temp;
        }
        float alpha = (float) (colorRGB >> intConstants[23] & intConstants[14]) / 255.0f;
        float red = (float) (colorRGB >> intConstants[24] & intConstants[14]) / 255.0f;
        float green = (float) (colorRGB >> intConstants[25] & intConstants[14]) / 255.0f;
        float blue = (float) (colorRGB & intConstants[14]) / 255.0f;
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuffer worldrenderer = tessellator.getBuffer();
        GlStateManager.enableBlend();
        GlStateManager.disableTexture2D();
        GlStateManager.tryBlendFuncSeparate(intConstants[26], intConstants[27], intConstants[2], intConstants[0]);
        GlStateManager.color(red, green, blue, alpha);
        worldrenderer.begin(glConstant, DefaultVertexFormats.POSITION);
        worldrenderer.pos(x, height, 0.0D).endVertex();
        worldrenderer.pos(width, height, 0.0D).endVertex();
        worldrenderer.pos(width, y, 0.0D).endVertex();
        worldrenderer.pos(x, y, 0.0D).endVertex();
        tessellator.draw();
        GlStateManager.enableTexture2D();
        GlStateManager.disableBlend();
    }

    private static int compareDoublesValues(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isLessThan(int index, int length) {
        return index < length;
    }

    /**
     * Compares by identity, which is enough for enum constants such as NotificationType and
     * NotificationIcon.
     */
    private static boolean isSameReference(Object a, Object b) {
        return a == b;
    }

    static {
        // The order matters: the string table indexes through intConstants, and the fonts read
        // both tables.
        initIntConstants();
        initStringConstants();
        // The font arguments come from the string slot, a size-like int slot and three boolean
        // flags taken from intConstants[0].
        font = CustomFontRenderer.create(stringConstants[intConstants[0]], intConstants[1], intConstants[0] != 0, intConstants[0] != 0, intConstants[0] != 0);
        font2 = CustomFontRenderer.create(stringConstants[intConstants[2]], intConstants[3], intConstants[0] != 0, intConstants[0] != 0, intConstants[0] != 0);
    }
}
