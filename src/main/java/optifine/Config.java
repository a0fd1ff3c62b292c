package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

/**
 * Shared helpers of the package: option getters over the game settings, resource access, number
 * parsing and logging.
 */
public class Config
{
    public static final String VERSION = "1.12.2";
    public static String openGlVersion = null;
    public static String openGlRenderer = null;
    public static String openGlVendor = null;
    public static boolean waterOpacityChanged = false;
    private static String newRelease = null;

    public static String getVersion() {
        return VERSION;
    }

    public static void setNewRelease(String newRelease) {
        Config.newRelease = newRelease;
    }

    public static int compareRelease(String rel1, String rel2) {
        return rel1.compareTo(rel2);
    }

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static GameSettings getGameSettings() {
        return getMinecraft().gameSettings;
    }

    public static boolean isMinecraftThread() {
        return Thread.currentThread() == getMinecraft().mcThread;
    }

    public static ModelManager getModelManager() {
        return getMinecraft().getModelManager();
    }

    public static IResourceManager getResourceManager() {
        return getMinecraft().getResourceManager();
    }

    public static DefaultResourcePack getDefaultResourcePack() {
        return getMinecraft().mcDefaultResourcePack;
    }

    public static IResourcePack[] getResourcePacks() {
        List<IResourcePack> packs = getMinecraft().resourcePacks;
        return packs.toArray(new IResourcePack[packs.size()]);
    }

    /**
     * The last pack in the list that has the resource defines it; the default pack comes last.
     */
    public static IResourcePack getDefiningResourcePack(ResourceLocation location) {
        IResourcePack[] packs = getResourcePacks();
        for (int i = packs.length - 1; i >= 0; --i) {
            if (packs[i].resourceExists(location)) {
                return packs[i];
            }
        }
        DefaultResourcePack defaultPack = getDefaultResourcePack();
        if (defaultPack != null && defaultPack.resourceExists(location)) {
            return defaultPack;
        }
        return null;
    }

    public static boolean hasResource(ResourceLocation location) {
        return hasResource(getResourceManager(), location);
    }

    public static boolean hasResource(IResourceManager resourceManager, ResourceLocation location) {
        try {
            return resourceManager.getResource(location) != null;
        }
        catch (IOException e) {
            return false;
        }
    }

    public static InputStream getResourceStream(ResourceLocation location) throws IOException {
        return getResourceStream(getResourceManager(), location);
    }

    public static InputStream getResourceStream(IResourceManager resourceManager, ResourceLocation location) throws IOException {
        return resourceManager.getResource(location).getInputStream();
    }

    public static boolean isAnimatedTextures() {
        return getGameSettings().ofAnimatedTextures;
    }

    public static boolean isCustomFonts() {
        return getGameSettings().ofCustomFonts;
    }

    public static boolean isCustomSky() {
        return getGameSettings().ofCustomSky;
    }

    public static boolean isShowCapes() {
        return getGameSettings().ofShowCapes;
    }

    public static boolean isMultiTexture() {
        return getGameSettings().ofMultiTexture;
    }

    public static boolean isWeatherEnabled() {
        return getGameSettings().ofWeather;
    }

    // ofTime: 0 is the normal day cycle, 1 day only, 2 night only
    public static boolean isTimeDefault() {
        return getGameSettings().ofTime == 0;
    }

    public static boolean isTimeDayOnly() {
        return getGameSettings().ofTime == 1;
    }

    public static boolean isTimeNightOnly() {
        return getGameSettings().ofTime == 2;
    }

    public static int getChunkViewDistance() {
        return getGameSettings().renderDistanceChunks;
    }

    public static int getMipmapLevels() {
        return getGameSettings().mipmapLevels;
    }

    public static int getAnisotropicFilterLevel() {
        return getGameSettings().ofAfLevel;
    }

    public static int getAntialiasingLevel() {
        return getGameSettings().ofAaLevel;
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static double limit(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    // Trimmed text as a number, or the default when it is null or not a number
    public static int parseInt(String str, int defaultValue) {
        try {
            return str == null ? defaultValue : Integer.parseInt(str.trim());
        }
        catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String str, float defaultValue) {
        try {
            return str == null ? defaultValue : Float.parseFloat(str.trim());
        }
        catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String[] tokenize(String str, String delimiters) {
        StringTokenizer tokenizer = new StringTokenizer(str, delimiters);
        List<String> tokens = new ArrayList<String>();
        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken());
        }
        return tokens.toArray(new String[tokens.size()]);
    }

    public static String readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) >= 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), "ASCII");
    }

    // A new array of the same component type with the object appended
    public static Object[] addObjectToArray(Object[] array, Object obj) {
        Object[] result = (Object[])Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = obj;
        return result;
    }

    public static String arrayToString(Object[] array) {
        return Arrays.toString(array);
    }

    public static void log(String s) {
        System.out.println(s);
    }

    public static void dbg(String s) {
        System.out.println(s);
    }

    public static void warn(String s) {
        System.err.println(s);
    }
}
