package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.potion.Potion;

public class SpeedModule extends Module {

    private int stage;
    private double lastDist;
    private int ticks;
    private double speed;
    private int level;
    private static String[] stringTable;
    private static int[] intTable;

    static {
        initInts();
        initStrings();
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (int i = intTable[0], j = intTable[0]; lessThan(j, str.toCharArray().length); j++) {
            char c = str.toCharArray()[j];
            result.append((char) (c ^ keyChars[i % keyChars.length]));
            "".length();
            i++;
            "".length();
        }
        return String.valueOf(result);
    }

    public double getBaseMoveSpeed() {
        double baseSpeed = 0.2873;
        if (isNonZero(mc.thePlayer.isPotionActive(Potion.getPotionById(intTable[1])) ? 1 : 0)) {
            final int amplifier = mc.thePlayer.getActivePotionEffect(Potion.getPotionById(intTable[1])).getAmplifier();
            baseSpeed *= 1.0 + 0.2 * (amplifier + intTable[1]);
        }
        return baseSpeed;
    }

    @UpdateListener
    public void onMotion(MotionEvent event) {
        switch (event.getState()) {
            case PRE: {
                final double x = mc.thePlayer.posX - mc.thePlayer.prevPosX;
                final double z = mc.thePlayer.posZ - mc.thePlayer.prevPosZ;
                lastDist = Math.sqrt(x * x + z * z);
                "".length();
                if (-" ".length() > ((0x56 ^ 0x65) & ~(0x1f ^ 0x2c))) {
                    return;
                }
                break;
            }
        }
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.MOVEMENT, NotificationType.INFO, stringTable[intTable[8]], stringTable[intTable[9]], intTable[1]));
        lastDist = 0.0;
        stage = intTable[0];
    }

    // Encrypted string table, decoded once at class load
    private static void initStrings() {
        stringTable = new String[intTable[26]];
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[2]] = decryptDesRaw("", "");
        stringTable[intTable[3]] = decodeXor("", "");
        stringTable[intTable[4]] = decryptDesRaw("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = decryptDesRaw("", "");
        stringTable[intTable[7]] = decodeXor("", "");
        stringTable[intTable[8]] = decryptDesRaw("", "");
        stringTable[intTable[9]] = decryptDesRaw("", "");
        stringTable[intTable[10]] = decodeXor("", "");
        stringTable[intTable[11]] = decryptDes("", "");
        stringTable[intTable[12]] = decryptDes("", "");
        stringTable[intTable[13]] = decryptDes("", "");
        stringTable[intTable[14]] = decodeXor("", "");
        stringTable[intTable[15]] = decodeXor("", "");
        stringTable[intTable[16]] = decodeXor("", "");
        stringTable[intTable[17]] = decryptDes("", "");
        stringTable[intTable[18]] = decryptDesRaw("", "");
        stringTable[intTable[19]] = decodeXor("", "");
        stringTable[intTable[20]] = decodeXor("", "");
        stringTable[intTable[21]] = decodeXor("", "");
        stringTable[intTable[22]] = decryptDes("", "");
        stringTable[intTable[23]] = decodeXor("", "");
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public void setMotion(EventMove em, double speed) {
        double forward = mc.thePlayer.movementInput.moveForward;
        double strafe = mc.thePlayer.movementInput.moveStrafe;
        float yaw = mc.thePlayer.rotationYaw;
        if (isZero(compareDoubleValues(forward, 0.0)) && isZero(compareDoubleValues(strafe, 0.0))) {
            em.x = 0.0;
            em.z = 0.0;
            "".length();
            if ("   ".length() < ((" ".length() << (0x1b ^ 0x1e) ^ (0x34 ^ 0x19)) << (" ".length() << " ".length()) & ((0x48 ^ 0x1b ^ (2 ^ 0x2d) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length()))) {
                return;
            }
        } else {
            if (isNonZero(compareDoubleValues(forward, 0.0))) {
                if (isPositive(compareDoubleValues(strafe, 0.0))) {
                    yaw += ((isPositive(compareDoubleValues(forward, 0.0))) ? intTable[24] : intTable[25]);
                    "".length();
                    if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                        return;
                    }
                } else {
                    if (isNegative(compareDoublesReversed(strafe, 0.0))) {
                        yaw += ((isPositive(compareDoubleValues(forward, 0.0))) ? intTable[25] : intTable[24]);
                    }
                }
                strafe = 0.0;
                if (isPositive(compareDoubleValues(forward, 0.0))) {
                    forward = 1.0;
                    "".length();
                    if (" ".length() << " ".length() < 0) {
                        return;
                    }
                } else {
                    if (isNegative(compareDoublesReversed(forward, 0.0))) {
                        forward = -1.0;
                    }
                }
            }
            em.x = forward * speed * Math.cos(Math.toRadians(yaw + 90.0f)) + strafe * speed * Math.sin(Math.toRadians(yaw + 90.0f));
            em.z = forward * speed * Math.sin(Math.toRadians(yaw + 90.0f)) - strafe * speed * Math.cos(Math.toRadians(yaw + 90.0f));
        }
    }

    public SpeedModule() {
        super(stringTable[intTable[0]], intTable[0], ModuleCategory.MOVEMENT);
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    // DES decryption with the key taken from the first 8 bytes of the secret's digest
    private static String decryptDes(final String str, final String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        setDisplayName(String.valueOf(new StringBuilder(stringTable[intTable[22]]).append(Client.instance.setmgr.getSettingByName(stringTable[intTable[23]]).getValString())));
    }

    private static boolean intEquals(int i, int i1) {
        return i == i1;
    }

    private static int compareDoubles(double d, double d1) {
        return (d > d1) ? 1 : ((d == d1) ? 0 : -1);
    }

    private static int compareDoubleValues(double d, double d1) {
        return (d > d1) ? 1 : ((d == d1) ? 0 : -1);
    }

    private static void initInts() {
        intTable = new int[27];
        intTable[0] = (0x1F ^ 0x4 ^ (0x8F ^ 0xB2) << " ".length()) & (" ".length() << " ".length() ^ (0x68 ^ 0xB) ^ -" ".length());
        intTable[1] = " ".length();
        intTable[2] = " ".length() << " ".length();
        intTable[3] = "   ".length();
        intTable[4] = " ".length() << (" ".length() << " ".length());
        intTable[5] = ((0x14 ^ 0x55) << " ".length() ^ 124 + 74 - 166 + 103);
        intTable[6] = "   ".length() << " ".length();
        intTable[7] = 0x3D ^ 0x3A;
        intTable[8] = " ".length() << "   ".length();
        intTable[9] = (0xC0 ^ 0xB7 ^ (0x91 ^ 0xAE) << " ".length());
        intTable[10] = ((0xFF ^ 0x9C) << " ".length() ^ 88 + 123 - 74 + 58) << " ".length();
        intTable[11] = (0x4F ^ 0x64) ^ " ".length() << (0x71 ^ 0x74);
        intTable[12] = "   ".length() << (" ".length() << " ".length());
        intTable[13] = (143 + 61 - 59 + 4 ^ (0xBB ^ 0xA8) << "   ".length());
        intTable[14] = (0x68 ^ 0x6F) << " ".length();
        intTable[15] = (0xCC ^ 0xC3);
        intTable[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intTable[17] = (0xA7 ^ 0xB6);
        intTable[18] = (0xE ^ 0x7) << " ".length();
        intTable[19] = (0x41 ^ 0x52);
        intTable[20] = ((0x5B ^ 0x64) << " ".length() ^ (0xBB ^ 0xC0)) << (" ".length() << " ".length());
        intTable[21] = (0x14 ^ 0x1);
        intTable[22] = (0x6C ^ 0x19 ^ (0x80 ^ 0xBF) << " ".length()) << " ".length();
        intTable[23] = (0xD ^ 0x2A) << " ".length() ^ (0xEF ^ 0xB6);
        intTable[24] = -(0x44 ^ 0x69);
        intTable[25] = (0x8E ^ 0xA3);
        intTable[26] = "   ".length() << "   ".length();
    }

    private static int compareFloats(float f, float f1) {
        return (f > f1) ? 1 : ((f == f1) ? 0 : -1);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.MOVEMENT, NotificationType.INFO, stringTable[intTable[10]], stringTable[intTable[11]], intTable[1]));
        mc.timer.timerSpeed = 1.0f;
        mc.thePlayer.stepHeight = 0.6f;
    }

    private static String decryptDesRaw(final String str, final String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @UpdateListener
    public void onMove(final EventMove event) {
        if (isNonZero(Client.instance.setmgr.getSettingByName(stringTable[intTable[12]]).getValString().equalsIgnoreCase(stringTable[intTable[13]]) ? 1 : 0)) {
            MovementUtils.setMotion(event, 0.0);
            if (isNonZero(MovementUtils.isMoving() ? 1 : 0)) {
                MovementUtils.setMotion(event, 1.0);
            }
        }
        if (isNonZero(Client.instance.setmgr.getSettingByName(stringTable[intTable[14]]).getValString().equalsIgnoreCase(stringTable[intTable[15]]) ? 1 : 0)) {
            mc.timer.timerSpeed = 1.13f;
            if (intEquals(stage, intTable[2]) && isNonZero(mc.thePlayer.onGround ? 1 : 0) && (!isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) || isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f)))) {
                mc.thePlayer.motionY = 0.399;
                event.setY(0.399);
                mc.thePlayer.jump();
                speed *= 2.1;
                "".length();
                if (((0xFE ^ 0xBB) & ~(0xF5 ^ 0xB0)) != ((0x7D ^ 0x6C) & ~(0x87 ^ 0x96))) {
                    return;
                }
            } else {
                if (intEquals(stage, intTable[3])) {
                    double adjusted = 0.66 * (lastDist - getBaseMoveSpeed());
                    speed = lastDist - adjusted;
                    "".length();
                    if ((((0x15 ^ 0x18) << (" ".length() << " ".length()) ^ (0x5A ^ 0x6B)) & (" ".length() << " ".length() ^ (0x99 ^ 0x9E) ^ -" ".length())) >= " ".length() << " ".length()) {
                        return;
                    }
                } else {
                    if (isPositive(stage)) {
                        stage = ((isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) && !isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) ? intTable[0] : intTable[1]);
                        "".length();
                        if (-" ".length() >= 0) {
                            return;
                        }
                    }
                    final List collidedBlocks = mc.theWorld.getCollisionBoxes(mc.thePlayer, mc.thePlayer.boundingBox.offset(0.0, mc.thePlayer.motionY, 0.0));
                    mc.thePlayer.boundingBox.offset(0.0, mc.thePlayer.motionY, 0.0);
                    "".length();
                    if ((!isNonPositive(collidedBlocks.size()) || isNonZero(mc.thePlayer.isCollidedVertically ? 1 : 0)) && isPositive(stage)) {
                        stage = ((isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) && !isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) ? intTable[0] : intTable[1]);
                        "".length();
                        if ((" ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length())) != 0x0) {
                            return;
                        }
                    }
                    speed = lastDist - lastDist / 159.0;
                }
            }
            speed = Math.max(speed, getBaseMoveSpeed());
            if (isPositive(stage)) {
                setMotion(event, speed);
            }
            if (!isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) || isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) {
                stage += intTable[1];
            }
        }
        if (isNonZero(Client.instance.setmgr.getSettingByName(stringTable[intTable[16]]).getValString().equalsIgnoreCase(stringTable[intTable[17]]) ? 1 : 0)) {
            mc.timer.timerSpeed = 1.15f;
            if (intEquals(stage, intTable[2]) && isNonZero(mc.thePlayer.onGround ? 1 : 0) && (!isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) || isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f)))) {
                speed *= 2.1;
                mc.thePlayer.motionY = 0.4000000059604645;
                event.setY(0.4000000059604645);
                mc.timer.timerSpeed = 1.2f;
                "".length();
                if ("   ".length() <= 0) {
                    return;
                }
            } else {
                if (intEquals(stage, intTable[3])) {
                    mc.thePlayer.motionY = -0.5;
                    mc.timer.timerSpeed = 1.18f;
                    double adjusted = 0.66 * (lastDist - getBaseMoveSpeed());
                    speed = lastDist - adjusted;
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    mc.theWorld.getCollisionBoxes(mc.thePlayer, mc.thePlayer.boundingBox.offset(0.0, mc.thePlayer.motionY, 0.0));
                    if (isPositive(stage)) {
                        stage = ((isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) && !isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) ? intTable[0] : intTable[1]);
                        "".length();
                        if (" ".length() <= 0) {
                            return;
                        }
                    }
                    speed = lastDist - lastDist / 159.8;
                }
            }
            speed = Math.max(speed, getBaseMoveSpeed());
            if (isPositive(stage)) {
                setMotion(event, speed);
            }
            if (!isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) || isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) {
                stage += intTable[1];
                if (isNonZero(mc.thePlayer.onGround ? 1 : 0)) {
                    mc.thePlayer.motionY = -0.699999988079071;
                }
            }
        }
        if (isNonZero(Client.instance.setmgr.getSettingByName(stringTable[intTable[18]]).getValString().equalsIgnoreCase(stringTable[intTable[19]]) ? 1 : 0)) {
            mc.timer.timerSpeed = 1.18f;
            if (intEquals(stage, intTable[2]) && isNonZero(mc.thePlayer.onGround ? 1 : 0) && (!isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) || isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f)))) {
                mc.thePlayer.motionY = 0.4000000059604645;
                event.setY(0.4000000059604645);
                mc.thePlayer.jump();
                mc.thePlayer.jump();
                speed *= 2.1;
                "".length();
                if (" ".length() == 0) {
                    return;
                }
            } else {
                if (intEquals(stage, intTable[3])) {
                    double adjusted = 0.69 * (lastDist - getBaseMoveSpeed());
                    speed = lastDist - adjusted;
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                } else {
                    if (isPositive(stage)) {
                        stage = ((isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) && !isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) ? intTable[0] : intTable[1]);
                        "".length();
                        if (-" ".length() == " ".length()) {
                            return;
                        }
                    }
                    speed = lastDist - lastDist / 159.0;
                }
            }
            speed = Math.max(speed, getBaseMoveSpeed());
            if (isPositive(stage)) {
                setMotion(event, speed);
            }
            if (!isZero(compareFloats(mc.thePlayer.moveForward, 0.0f)) || isNonZero(compareFloats(mc.thePlayer.moveStrafing, 0.0f))) {
                stage += intTable[1];
                if (isNonZero(mc.thePlayer.onGround ? 1 : 0)) {
                    mc.thePlayer.motionY = -0.10000000149011612;
                }
            }
        }
        if (isNonZero(Client.instance.setmgr.getSettingByName(stringTable[intTable[20]]).getValString().equalsIgnoreCase(stringTable[intTable[21]]) ? 1 : 0) && !isZero(MovementUtils.isMoving() ? 1 : 0) && !isPositive(compareDoubles(mc.thePlayer.fallDistance, 3.994)) && isZero(mc.thePlayer.isInWater() ? 1 : 0) && isZero(mc.thePlayer.isOnLadder() ? 1 : 0) && !isNonZero(mc.thePlayer.isCollidedHorizontally ? 1 : 0)) {
            mc.thePlayer.posY -= 0.3993000090122223;
            mc.thePlayer.motionY = -1000.0;
            mc.thePlayer.cameraPitch = 0.3f;
            mc.thePlayer.distanceWalkedModified = 44.0f;
            mc.timer.timerSpeed = 1.0f;
            if (isNonZero(mc.thePlayer.onGround ? 1 : 0)) {
                mc.thePlayer.posY += 0.3993000090122223;
                mc.thePlayer.motionY = 0.3993000090122223;
                mc.thePlayer.distanceWalkedOnStepModified = 44.0f;
                mc.thePlayer.motionX *= 1.590000033378601;
                mc.thePlayer.motionZ *= 1.590000033378601;
                mc.thePlayer.cameraPitch = 0.0f;
                mc.timer.timerSpeed = 1.199f;
            }
        }
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static int compareDoublesReversed(double d, double d1) {
        return (d < d1) ? -1 : ((d == d1) ? 0 : 1);
    }

    @Override
    public void setup() {
        final ArrayList<String> modes = new ArrayList<String>();
        modes.add(stringTable[intTable[1]]);
        "".length();
        modes.add(stringTable[intTable[2]]);
        "".length();
        modes.add(stringTable[intTable[3]]);
        "".length();
        modes.add(stringTable[intTable[4]]);
        "".length();
        modes.add(stringTable[intTable[5]]);
        "".length();
        Client.instance.setmgr.rSetting(new Setting(stringTable[intTable[6]], this, stringTable[intTable[7]], modes));
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }
}
