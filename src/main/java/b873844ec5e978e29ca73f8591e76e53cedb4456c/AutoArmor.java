/*
 * Automatically equips armor, one armor slot per cycle, from the player's inventory container. On
 * each update that passes a randomized timer, it scans container slots 9..44 for pieces whose
 * target slot (from canEquip) matches the current armorSlot. change() ranks each match against the
 * worn piece with getProtValue(). If it finds a better piece, it throws the worn piece and
 * shift-clicks the better one into place, then moves armorSlot on to the next slot. The static
 * block must build ints before strings, because initStrings and every other method read their
 * indices and values from ints.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class AutoArmor extends Module {
    private int[] bestArmor;
    private DelayTimer workTime = new DelayTimer();
    double maxValue;
    private int armorSlot;
    int bestSlot;
    private float delay;
    double currentProt;
    private boolean openInv;
    private DelayTimer tothrow = new DelayTimer();
    private final int[] boots;
    private final int[] helmet;
    private final int[] leggings;
    private final int[] chestplate;
    Random random;
    int delayy;

    /**
     * Starts the slot cycle at 5 with no best candidate (bestSlot -1, maxValue -1) and fills four
     * five-element id tables that canEquip matches against.
     */
    public AutoArmor() {
        super(strings[ints[0]], ints[0], ModuleCategory.PLAYER);
        this.armorSlot = ints[1];
        this.maxValue = -ints[4];
        this.bestSlot = ints[2];
        final int[] boots = new int[ints[1]];
        boots[ints[0]] = ints[3];
        boots[ints[4]] = ints[5];
        boots[ints[6]] = ints[7];
        boots[ints[8]] = ints[9];
        boots[ints[10]] = ints[11];
        this.boots = boots;
        final int[] chestplate = new int[ints[1]];
        chestplate[ints[0]] = ints[12];
        chestplate[ints[4]] = ints[13];
        chestplate[ints[6]] = ints[14];
        chestplate[ints[8]] = ints[15];
        chestplate[ints[10]] = ints[16];
        this.chestplate = chestplate;
        final int[] helmet = new int[ints[1]];
        helmet[ints[0]] = ints[17];
        helmet[ints[4]] = ints[18];
        helmet[ints[6]] = ints[19];
        helmet[ints[8]] = ints[20];
        helmet[ints[10]] = ints[21];
        this.helmet = helmet;
        final int[] leggings = new int[ints[1]];
        leggings[ints[0]] = ints[22];
        leggings[ints[4]] = ints[23];
        leggings[ints[6]] = ints[24];
        leggings[ints[8]] = ints[25];
        leggings[ints[10]] = ints[26];
        this.leggings = leggings;
        this.random = new Random();
    }

    @Override
    public void onEnable() {
        super.onEnable();
        // Shows an info notification built from decoded strings 1 and 2 when the module is
        // switched on.
        Client.instance.notif.show(new Notification(NotificationIcon.PLAYER, NotificationType.INFO, strings[ints[4]], strings[ints[6]], ints[4]));
    }

    @Override
    public void onDisable() {
        super.onDisable();
        // Same as onEnable, but using strings 3 and 4.
        Client.instance.notif.show(new Notification(NotificationIcon.PLAYER, NotificationType.INFO, strings[ints[8]], strings[ints[10]], ints[4]));

    }

    @UpdateListener
    public void onUpdate(final UpdateEvent updateEvent) {
        this.delay = 40.0F;
        this.openInv = (ints[0] != 0);
        // Runs only outside creative mode, and only when no container is open or the open
        // container has window id 0.
        if (isZero(mc.thePlayer.capabilities.isCreativeMode ? ints[4] : ints[0]) && (!isNotNull(mc.thePlayer.openContainer) || !isNonZero(mc.thePlayer.openContainer.windowId))) {
            if (isNonZero(this.openInv ? ints[4] : ints[0]) && isZero(this.isInInventory() ? ints[4] : ints[0])) {
                return;
            }
            // The wait is 40 plus nextInt(50), so anywhere from 40 to 89 timer units; the
            // randomness varies the pace of each swap.
            if (isNonZero(this.tothrow.hasReached((int) this.delay + this.random.nextInt(ints[27])) ? ints[4] : ints[0])) {
                this.tothrow.reset();
                // Both values are reset before every scan so that change() treats the first match
                // as a comparison against the worn piece rather than a leftover best.
                this.maxValue = -ints[4];
                this.bestSlot = ints[2];
                for (int i = ints[28]; isLess(i, ints[29]); ++i) {
                    if (isNotNull(mc.thePlayer.inventoryContainer.getSlot(i).getStack())) {
                        if (isNotEqual(this.canEquip(mc.thePlayer.inventoryContainer.getSlot(i).getStack()), ints[2])) {
                            // canEquip is evaluated twice per stack; only pieces whose target slot
                            // equals the slot under work this cycle are ranked.
                            if (isEqual(this.canEquip(mc.thePlayer.inventoryContainer.getSlot(i).getStack()), this.armorSlot)) {
                                this.change(this.armorSlot, i);
                            }
                        }
                    }
                }
                if (isNotEqual(this.bestSlot, ints[2])) {
                    if (isNotNull(mc.thePlayer.inventoryContainer.getSlot(this.bestSlot).getStack())) {
                        // Window 0 is the player's own inventory container; throwing armorSlot
                        // empties the worn slot so the following QUICK_MOVE can place the new
                        // piece there.
                        mc.playerController.windowClick(ints[0], this.armorSlot, ints[0], ClickType.THROW, mc.thePlayer);
                    }
                    mc.playerController.windowClick(ints[0], this.bestSlot, ints[0], ClickType.QUICK_MOVE, mc.thePlayer);
                    this.delayy = ints[0];
                }
                // Cycle through the armor slots 5..8
                if (isEqual(this.armorSlot, ints[30])) {
                    // After slot 8 the cycle wraps to 5, so each of the four slots gets its turn
                    // once every four timer expiries.
                    this.armorSlot = ints[1];
                } else {
                    ++this.armorSlot;
                }
            }
        }
    }

    private static void initInts() {
        // Index table used in place of literals throughout the class; several entries act as both
        // indices and values, for example 1 serves as a string index, an array index and the
        // number one.
        ints = new int[36];
        ints[0] = 0;
        ints[1] = 5;
        ints[2] = -1;
        ints[3] = 313;
        ints[4] = 1;
        ints[5] = 309;
        ints[6] = 2;
        ints[7] = 317;
        ints[8] = 3;
        ints[9] = 305;
        ints[10] = 4;
        ints[11] = 301;
        ints[12] = 311;
        ints[13] = 307;
        ints[14] = 315;
        ints[15] = 303;
        ints[16] = 299;
        ints[17] = 310;
        ints[18] = 306;
        ints[19] = 314;
        ints[20] = 302;
        ints[21] = 298;
        ints[22] = 312;
        ints[23] = 308;
        ints[24] = 316;
        ints[25] = 304;
        ints[26] = 300;
        ints[27] = 50;
        ints[28] = 9;
        ints[29] = 45;
        ints[30] = 8;
        ints[31] = 7;
        ints[32] = 6;
        ints[33] = 999;
        ints[34] = 500;
        ints[35] = 100;
    }

    // Returns the container slot the armor piece belongs in, or -1 if it is no known armor
    private int canEquip(final ItemStack itemStack) {
        for (final int id : this.boots) {
            if (isEqual(Item.getIdFromItem(itemStack.getItem()), id)) {
                return ints[30];
            }
        }
        for (final int id : this.leggings) {
            if (isEqual(Item.getIdFromItem(itemStack.getItem()), id)) {
                return ints[31];
            }
        }
        for (final int id : this.chestplate) {
            if (isEqual(Item.getIdFromItem(itemStack.getItem()), id)) {
                return ints[32];
            }
        }
        for (final int id : this.helmet) {
            if (isEqual(Item.getIdFromItem(itemStack.getItem()), id)) {
                return ints[1];
            }
        }
        return ints[2];
    }

    private void change(final int wornSlot, final int slot) {
        // maxValue is still -1 only for the first match in a scan; then the baseline is the worn
        // piece's value, or -1 if the slot is empty, so any candidate beats an empty slot. Later
        // matches are compared against the best found so far.
        if (isZero(compareDesc(this.maxValue, -ints[4]))) {
            if (isNotNull(mc.thePlayer.inventoryContainer.getSlot(wornSlot).getStack())) {
                this.currentProt = this.getProtValue(mc.thePlayer.inventoryContainer.getSlot(wornSlot).getStack());
            } else {
                this.currentProt = this.maxValue;
            }
        } else {
            this.currentProt = this.maxValue;
        }
        // Continues only when the candidate scores at least the baseline.
        if (isNotPositive(compareAsc(this.currentProt, this.getProtValue(mc.thePlayer.inventoryContainer.getSlot(slot).getStack())))) {
            if (isZero(compareDesc(this.currentProt, this.getProtValue(mc.thePlayer.inventoryContainer.getSlot(slot).getStack())))) {
                int wornDamage;
                if (isNotNull(mc.thePlayer.inventoryContainer.getSlot(wornSlot).getStack())) {
                    wornDamage = mc.thePlayer.inventoryContainer.getSlot(wornSlot).getStack().getItemDamage();
                } else {
                    wornDamage = ints[33];
                }
                int itemDamage;
                if (isNotNull(mc.thePlayer.inventoryContainer.getSlot(slot).getStack())) {
                    itemDamage = mc.thePlayer.inventoryContainer.getSlot(slot).getStack().getItemDamage();
                } else {
                    itemDamage = ints[34];
                }
                // Equal protection: prefer the less damaged piece
                if (isLessOrEqual(itemDamage, wornDamage) && isNotEqual(itemDamage, wornDamage)) {
                    this.bestSlot = slot;
                    this.maxValue = this.getProtValue(mc.thePlayer.inventoryContainer.getSlot(slot).getStack());
                }
            } else {
                // Strictly higher protection wins outright, regardless of damage.
                this.bestSlot = slot;
                this.maxValue = this.getProtValue(mc.thePlayer.inventoryContainer.getSlot(slot).getStack());
            }
        }
    }

    private double getProtValue(final ItemStack itemStack) {
        double value = 0.0;
        if (isNotNull(itemStack) && itemStack.getItem() instanceof ItemArmor) {
            // Base armor points plus a bonus from the level of enchantment id 0, computed as (100
            // − 4·base)·level·4·0.0075. Example: base 3, level 2 gives 3 + 88·2·4·0.0075 = 3 +
            // 5.28 = 8.28; level 0 gives just the base. Null stacks and non-armor items score 0.
            value = (((ItemArmor) itemStack.getItem()).damageReduceAmount + (ints[35] - ((ItemArmor) itemStack.getItem()).damageReduceAmount * ints[10]) * EnchantmentHelper.getEnchantmentLevel(Enchantment.getEnchantmentByID(ints[0]), itemStack) * ints[10] * 0.0075);
        }
        return value;
    }

    private boolean isInInventory() {
        return mc.currentScreen instanceof GuiInventory;
    }

    private static void initStrings() {
        (AutoArmor.strings = new String[ints[1]])[ints[0]] = aesDecrypt("", "");
        AutoArmor.strings[ints[4]] = aesDecrypt("", "");
        AutoArmor.strings[ints[6]] = xorDecode("", "");
        AutoArmor.strings[ints[8]] = desDecrypt("", "");
        AutoArmor.strings[ints[10]] = xorDecode("", "");
    }

    private static String aesDecrypt(final String s, final String s2) {
        try {
            // The key is the digest of the UTF-8 key string; mode 2 in init is
            // Cipher.DECRYPT_MODE.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ints[6], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, such as bad Base64, a wrong key or an unknown algorithm, yields null
            // instead of throwing, so the affected strings entry stays null.
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String xorDecode(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ints[0];
        for (char c : s3.toCharArray()) {
            // The key index wraps with the modulo, so the key repeats across texts longer than
            // itself.
            sb.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String desDecrypt(final String s, final String s2) {
        try {
            // The digest is cut to 8 bytes, the DES key length.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ints[30]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ints[6], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String[] strings;
    private static int[] ints;

    static {
        // initStrings indexes ints and decodes with ints[6] and ints[30], so this order is
        // required.
        initInts();
        initStrings();
    }

    private static boolean isZero(final int n) {
        return n == 0;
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

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static int compareAsc(double n, final double n2) {
        // Returns -1, 0 or 1 for less, equal or greater; a NaN operand gives 1.
        return (n < n2) ? -ints[4] : ((n == n2) ? ints[0] : ints[4]);
    }

    private static int compareDesc(double n, final double n2) {
        // Returns 1, 0 or -1 for greater, equal or less; a NaN operand gives -1.
        return (n > n2) ? ints[4] : ((n == n2) ? ints[0] : -ints[4]);
    }
}
