/*
 * A server world that, on top of the normal world update, enforces the configured time-of-day and
 * weather overrides. The static block must run its steps in order: it fills the integer table,
 * cuts key text out of the running class's source file name, decodes two strings from that text,
 * then builds the lookup table from constants and the decoded strings' lengths. tick() adjusts the
 * world time and water opacity after the normal tick. updateWeather() clears rain and thunder and
 * tells every player before the normal weather update runs.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.SPacketChangeGameState;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldServerOF extends WorldServer {
    /**
     * Segments cut from the source file name; they are read only by initDecodedStrings, which sets
     * this to null afterwards.
     */
    private static String[] lookupKeys;
    /**
     * Index 0 holds 1 and index 1 holds 0, so these two entries act as true/false values and as
     * the first two array indexes throughout the class.
     */
    private static int[] intConstants;

    static {
        // Each later step reads the array filled by the step before it, so reordering these calls
        // fails with a null array.
        initIntConstants();                         // 初始化整型常量
        parseLookupKeys();                          // 解析查找键
        initDecodedStrings();                       // 解码字符串
        initLookupTable();                          // 初始化查找表
    }

    private MinecraftServer mcServer;                                    // Minecraft 服务器实例
    private static String[] decodedStrings;                                 // 解码字符串数组
    private static int[] lookupTable;                                 // 查找表

    /**
     * The boolean is mapped to 1 or 0 and the low bit is tested, so the result always equals
     * isNonNegative(value).
     */
    private static boolean testNonNegative(int value) {
        return (((isNonNegative(value) ? intConstants[0] : intConstants[1]) & 0x1) != 0);
    }   // 判断值是否非负

    private static void parseLookupKeys() {
        // Frame 0 is this method itself, so its file name is the source. The text after the first
        // "ä" and before the last "ü" is split on "ö". If "ü" is missing, substring gets an end of
        // -1 and throws during class initialization.
        String key = new Exception().getStackTrace()[intConstants[1]].getFileName();
        lookupKeys = key.substring(key.indexOf("ä") + intConstants[0],
                key.lastIndexOf("ü"))
                .split("ö");
    }

    private static int compareLong(long a, long b) {
        return compareLongValues(a, b);
    }        // 比较两个长整型数

    // 初始化解码字符串数组
    private static void initDecodedStrings() {
        // Two slots: slot 0 comes from XOR decoding and slot 1 from DES decoding.
        decodedStrings = new String[intConstants[8]];

        decodedStrings[intConstants[1]] = decodeXor(lookupKeys[intConstants[1]],
                lookupKeys[intConstants[0]]);
        decodedStrings[intConstants[0]] = decryptDes(lookupKeys[intConstants[8]],
                lookupKeys[intConstants[11]]);

        // The key segments are released once both strings exist.
        lookupKeys = null;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean testNonPositive(int i) {
        return ((isNonPositive(i) ? intConstants[0] : intConstants[1]) & 0x1) != 0;
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    @Override
    public void tick() {
        // The normal tick runs first, so the overrides below act on the time and settings it has
        // just produced.
        super.tick();

        // testZero inverts the flag, so the time is adjusted only when the time setting is not the
        // default.
        if (isNotZero(testZero(Config.isTimeDefault() ? 1 : 0) ? 1 : 0)) {
            fixWorldTime();
        }

        if (isNotZero(testNonZero(Config.waterOpacityChanged ? 1 : 0) ? 1 : 0)) {
            // lookupTable[0] is 0, so this resets the flag to false and the opacity update runs
            // once per change.
            Config.waterOpacityChanged = lookupTable[intConstants[1]] != 0;
            ClearWater.updateWaterOpacity(Config.getGameSettings(), this);
        }
    }

    // 判断两个整型数是否相等
    private static boolean testEqual(int a, int b) {
        return (((intsEqual(a, b) ? intConstants[0] : intConstants[1]) & 0x1) != 0);
    }

    // 判断整型数是否为零
    private static boolean testZero(int i) {
        return ((isZero(i) ? intConstants[0] : intConstants[1]) & 0x1) != 0;
    }

    // 比较两个长整型数值
    private static int compareLongValues(long a, long b) {
        // Returns -1, 0 or 1 in the style of Long.compare.
        return a < b ? -intConstants[0] : a == b ? intConstants[1] : intConstants[0];
    }

    // 初始化查找表
    private static void initLookupTable() {
        // Five entries, filled in the order the static block needs.
        lookupTable = new int[intConstants[2]];

        // 零值，用于清除降雨和雷暴
        lookupTable[intConstants[1]] =
                (intConstants[3] ^ intConstants[4])
                        & (intConstants[5] ^ intConstants[6]
                        ^ intConstants[7]);

        // 以下三项为 SPacketChangeGameState 的原因代码
        lookupTable[intConstants[0]] = decodedStrings[intConstants[1]].length();

        lookupTable[intConstants[8]] =
                intConstants[9]
                        ^ intConstants[10];

        // Because + and - bind tighter than ^, this is (69+16+55+20) ^ (101+63-10+14), which is
        // 160 ^ 168.
        lookupTable[intConstants[11]] = intConstants[12] +
                intConstants[6] - intConstants[13] +
                intConstants[14]
                ^ intConstants[15] +
                intConstants[16] - intConstants[17] +
                intConstants[18];

        // 与游戏模式 ID 比较的值
        lookupTable[intConstants[19]] = decodedStrings[intConstants[0]].length();
    }

    public WorldServerOF(MinecraftServer server, ISaveHandler saveHandler,
                         WorldInfo worldInfo, int dimension, Profiler profiler) {
        super(server, saveHandler, worldInfo, dimension, profiler);
        // Kept so fixWorldWeather can broadcast packets through the server's player list.
        this.mcServer = server;
    }

    private static boolean isNotZero(int result) {
        return result != 0;
    }

    private void fixWorldTime() {
        // Acts only when the game type ID equals lookupTable[4], which is the length of decoded
        // string 1.
        if (isNotZero(testEqual(worldInfo.getGameType().getID(), lookupTable[intConstants[19]]) ? 1 : 0)) {
            long time = getWorldTime();
            // Position within the 24000-tick day. For example, a time of 48500 gives a remainder
            // of 500.
            long remainder = time % 24000L;

            if (isNotZero(testNonZero(Config.isTimeDayOnly() ? intConstants[0] : intConstants[1]) ? 1 : 0)) {
                // A remainder of 1000 or less jumps to tick 1001 of the same day. With 48500, the
                // time becomes 48000 + 1001 = 49001.
                if (isNotZero(testNonPositive(compareLong(remainder, 1000L)) ? 1 : 0)) {
                    setWorldTime(time - remainder + 1001L);
                }
                // A remainder of 11000 or more jumps to tick 1001 of the next day. Both tests use
                // the remainder computed before any change, and their ranges are disjoint.
                if (isNotZero(testNonNegative(compareLong(remainder, 11000L)) ? 1 : 0)) {
                    setWorldTime(time - remainder + 24001L);
                }
            }

            if (isNotZero(testNonZero(Config.isTimeNightOnly() ? intConstants[0] : intConstants[1]) ? 1 : 0)) {
                // For night only, a remainder of 14000 or less moves to 14001 of the same day, and
                // 22000 or more moves to 14001 of the next day.
                if (isNotZero(testNonPositive(compareLong(remainder, 14000L)) ? 1 : 0)) {
                    setWorldTime(time - remainder + 14001L);
                }
                if (isNotZero(testNonNegative(compareLong(remainder, 22000L)) ? 1 : 0)) {
                    setWorldTime(time - remainder + 24000L + 14001L);
                }
            }
        }
    }

    // 判断是否为非零值
    private static boolean testNonZero(int value) {
        return (((isNotZero(value) ? intConstants[0] : intConstants[1]) & 0x1) != 0);
    }

    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            // The key is the first 8 bytes (intConstants[20]) of the MD5 digest of the secret's
            // UTF-8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest.getInstance("MD5")
                                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)),
                            intConstants[20]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encryptedText.getBytes(StandardCharsets.UTF_8)))
                    , StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the result is null, and the later length() call in initLookupTable
            // then throws during class initialization.
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        intConstants = new int[21];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 5;
        intConstants[3] = 115;
        intConstants[4] = 73;
        intConstants[5] = 42;
        intConstants[6] = 16;
        intConstants[7] = -1;
        intConstants[8] = 2;
        intConstants[9] = 60;
        intConstants[10] = 59;
        intConstants[11] = 3;
        intConstants[12] = 69;
        intConstants[13] = -55;
        intConstants[14] = 20;
        intConstants[15] = 101;
        intConstants[16] = 63;
        intConstants[17] = 10;
        intConstants[18] = 14;
        intConstants[19] = 4;
        intConstants[20] = 8;
    }

    // 解码XOR加密的字符串
    private static String decodeXor(String original, String key) {
        // The input is Base64-decoded first, and the key is then applied to the decoded
        // characters.
        original = new String(Base64.getDecoder().decode(original.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = intConstants[1];

        for (char ch : original.toCharArray()) {
            // The key repeats cyclically by index modulo its length. An empty key makes the modulo
            // divide by zero and throw.
            result.append((char) (ch ^ keyChars[index % keyChars.length]));
            index++;
        }

        return String.valueOf(result);
    }


    // 更新天气
    @Override
    protected void updateWeather() {
        // The weather is cleared before the normal update so it starts from dry values.
        if (isNotZero(testZero(Config.isWeatherEnabled() ? 1 : 0) ? 1 : 0)) {
            fixWorldWeather();
        }
        super.updateWeather();
    }

    private void fixWorldWeather() {
        // True when it is raining or thundering.
        if (!isNotZero(testZero(worldInfo.isRaining() ? 1 : 0) ? 1 : 0)
                || isNotZero(testNonZero(worldInfo.isThundering() ? 1 : 0) ? 1 : 0)) {

            // lookupTable[0] is 0, so the rain time is zeroed and rain is set to false.
            worldInfo.setRainTime(lookupTable[intConstants[1]]);
            worldInfo.setRaining(lookupTable[intConstants[1]] != 0);
            setRainStrength(0.0F);
            worldInfo.setThunderTime(lookupTable[intConstants[1]]);
            worldInfo.setThundering(lookupTable[intConstants[1]] != 0);
            setThunderStrength(0.0F);

            // Three state-change packets carry the codes in lookup entries 1 to 3 with value 0, so
            // every client's weather matches the cleared server state.
            mcServer.getPlayerList().sendPacketToAllPlayers(
                    new SPacketChangeGameState(
                            lookupTable[intConstants[0]], 0.0f));
            mcServer.getPlayerList().sendPacketToAllPlayers(
                    new SPacketChangeGameState(
                            lookupTable[intConstants[8]], 0.0f));
            mcServer.getPlayerList().sendPacketToAllPlayers(
                    new SPacketChangeGameState(
                            lookupTable[intConstants[11]], 0.0f));
        }
    }

    // 判断两个整型数是否相等
    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

}
