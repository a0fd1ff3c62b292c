package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemGlassBottle;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.DamageSource;

public class InventoryCleaner extends Module {

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private int blockCount;

    public InventoryCleaner() {
        super(strings[constants[0]], constants[0], ModuleCategory.PLAYER);
        this.blockCount = constants[0];
    }

    private TickTimer timer = new TickTimer();

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.PLAYER, NotificationType.INFO, strings[constants[2]], strings[constants[3]], constants[1]));
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.PLAYER, NotificationType.INFO, strings[constants[4]], strings[constants[5]], constants[1]));
    }

    @Override
    public void setup() {
        Client.instance.setmgr.rSetting(new Setting(strings[constants[1]], this, constants[0] != 0));
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        if ((InventoryCleaner.mc.currentScreen == null || InventoryCleaner.mc.currentScreen instanceof GuiInventory && Client.instance.setmgr.getSettingByName(strings[constants[6]]).getValBoolean()) && timer.reach(200L)) {
            blockCount = constants[0];
            int i;
            for (i = constants[7]; i > constants[9]; --i) {
                if (mc.thePlayer.inventoryContainer.getSlot(i).getHasStack()) {
                    ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
                    if (stack.getItem() instanceof ItemBlock) {
                        blockCount += stack.stackSize;
                    }
                    if (isBad(stack) && stack != mc.thePlayer.getHeldItemMainhand()) {
                        mc.playerController.windowClick(mc.thePlayer.inventoryContainer.windowId, i, constants[1], ClickType.THROW, mc.thePlayer);
                        mc.playerController.windowClick(mc.thePlayer.inventoryContainer.windowId, constants[8], constants[0], ClickType.PICKUP, mc.thePlayer);
                    }
                    timer.reset();
                }
            }
        }
    }

    private boolean isBadPotion(ItemStack stack) {
        if (stack != null && stack.getItem() instanceof ItemPotion) {
            for (final PotionEffect effect : PotionUtils.getEffectsFromStack(stack)) {
                if (effect.getPotion() == Potion.getPotionById(constants[2]) || effect.getPotion() == Potion.getPotionById(constants[10]) || effect.getPotion() == Potion.getPotionById(constants[14]) || effect.getPotion() == Potion.getPotionById(constants[21]) || effect.getPotion() == Potion.getPotionById(constants[20])) {
                    return constants[1] != 0;
                }
            }
        }
        return constants[0] != 0;
    }

    private boolean isBad(ItemStack stack) {
        if (stack != null) {
            return stack.getItem().getUnlocalizedName().contains(strings[constants[10]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[11]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[9]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[12]]) || stack.getItem().getUnlocalizedName().equalsIgnoreCase(strings[constants[13]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[14]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[15]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[16]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[17]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[18]]) || (stack.getItem().getUnlocalizedName().equalsIgnoreCase(strings[constants[19]]) && !stack.getDisplayName().toLowerCase().contains(strings[constants[20]])) || stack.getItem().getUnlocalizedName().contains(strings[constants[21]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[22]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[23]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[24]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[25]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[26]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[27]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[28]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[29]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[30]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[31]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[32]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[33]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[34]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[35]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[36]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[37]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[38]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[39]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[40]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[41]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[42]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[43]]) || stack.getItem().getUnlocalizedName().contains(strings[constants[44]]) || (stack.getItem().getUnlocalizedName().contains(strings[constants[45]]) && isBadPotion(stack)) || stack.getItem() instanceof ItemPickaxe || (stack.getItem() instanceof ItemAxe && stack != bestAxe()) || stack.getItem() instanceof ItemGlassBottle || stack.getItem() instanceof ItemTool || (stack.getItem() instanceof ItemBlock && blockCount > constants[46]) || (stack.getItem() instanceof ItemArmor && !getBest().contains(stack)) || (stack.getItem() instanceof ItemSword && stack != bestSword()) || stack.getItem().getUnlocalizedName().contains(strings[constants[47]]) || stack.getItem() instanceof ItemBow || stack.getItem().getUnlocalizedName().contains(strings[constants[7]]);
        }
        return constants[0] != 0;
    }

    private ItemStack bestSword() {
        ItemStack bestSword = null;
        float dmg = 0.0f;
        for (int i = constants[9]; i < constants[7]; ++i) {
            if (mc.thePlayer.inventoryContainer.getSlot(i).getHasStack()) {
                final ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
                if (stack.getItem() instanceof ItemSword) {
                    final float damage = getItemDamage(stack);
                    if (damage > dmg) {
                        dmg = damage;
                        bestSword = stack;
                    }
                }
            }
        }
        return bestSword;
    }

    private ItemStack bestPic() {
        ItemStack bestPickaxe = null;
        float dmg = 0.0f;
        for (int i = constants[9]; i < constants[7]; ++i) {
            if (mc.thePlayer.inventoryContainer.getSlot(i).getHasStack()) {
                final ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
                if (stack.getItem() instanceof ItemPickaxe) {
                    final float damage = getPickaxeDamage(stack);
                    if (damage > dmg) {
                        dmg = damage;
                        bestPickaxe = stack;
                    }
                }
            }
        }
        return bestPickaxe;
    }

    private ItemStack bestBlock() {
        ItemStack beststack = null;
        float dmg = 0.0f;
        for (int i = constants[9]; i < constants[7]; ++i) {
            if (mc.thePlayer.inventoryContainer.getSlot(i).getHasStack()) {
                final ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
                if (stack.getItem() instanceof ItemBlock) {
                    beststack = stack;
                }
            }
        }
        return beststack;
    }

    private float getItemDamage(ItemStack stack) {
        float damage = ((ItemSword) stack.getItem()).getDamageVsEntity();

        damage += EnchantmentHelper.getEnchantmentLevel(Enchantment.getEnchantmentByID(constants[18]), stack) * 1.25f;
        damage += EnchantmentHelper.getEnchantmentLevel(Enchantment.getEnchantmentByID(constants[22]), stack) * 0.01f;

        return damage;
    }

    private float getPickaxeDamage(ItemStack stack) {
        return ((ItemPickaxe) stack.getItem()).getMaxDamage();
    }

    private ItemStack bestAxe() {
        ItemStack bestAxe = null;
        float dmg = 0.0f;
        for (int i = constants[9]; i < constants[7]; ++i) {
            if (mc.thePlayer.inventoryContainer.getSlot(i).getHasStack()) {
                final ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
                if (stack.getItem() instanceof ItemAxe) {
                    final float damage = getAxeDamage(stack);
                    if (damage > dmg) {
                        dmg = damage;
                        bestAxe = stack;
                    }
                }
            }
        }
        return bestAxe;
    }

    private float getAxeDamage(ItemStack stack) {
        return ((ItemAxe) stack.getItem()).getMaxDamage();
    }

    private double getArmorStrength(ItemStack itemStack) {
        if (!(itemStack.getItem() instanceof ItemArmor)) {
            return -1;
        }
        float dmg = ((ItemArmor) itemStack.getItem()).damageReduceAmount;
        final Map<Enchantment, Integer> enchantments = EnchantmentHelper.getEnchantments(itemStack);
        if (enchantments.containsKey(Enchantment.getEnchantmentByID(constants[0]))) {
            final int level = enchantments.get(Enchantment.getEnchantmentByID(constants[0]));
            dmg += Enchantment.getEnchantmentByID(constants[0]).calcModifierDamage(level, DamageSource.generic);
        }
        return dmg;
    }

    private List<ItemStack> getBest() {
        final List<ItemStack> items = new ArrayList<>();

        for (int i = constants[0]; i < constants[4]; i++) {
            ItemStack best = null;
            for (ItemStack item : mc.thePlayer.inventory.armorInventory) {
                if (item != null) {
                    if (!(item.getItem() instanceof ItemArmor)) {
                        continue;
                    }

                    ItemArmor armor = (ItemArmor) item.getItem();
                    if (armor.armorType == i) best = item;
                }
            }

            double bestScore = best == null ? -1 : getArmorStrength(best);
            ItemStack bestArmorInv = findBestArmor(i);

            // Fall back to the worn piece unless the inventory one is stronger
            if (bestArmorInv != null && getArmorStrength(bestArmorInv) <= bestScore) {
                bestArmorInv = best;
            }

            if (bestArmorInv != null) {
                items.add(bestArmorInv);
            }
        }

        return items;
    }

    private ItemStack findBestArmor(int type) {
        double bestArmor = 0;
        ItemStack bestArmorInv = null;

        for (int i = constants[0]; i < constants[38]; i++) {
            ItemStack itemStack = mc.thePlayer.inventory.mainInventory[i];
            if (itemStack == null) continue;

            double strength = getArmorStrength(itemStack);
            if (compareDoublesDesc(strength, -1) == 0)
                continue;

            ItemArmor itemArmor = (ItemArmor) itemStack.getItem();
            if (itemArmor.armorType != type || strength < bestArmor)
                continue;

            bestArmor = strength;
            bestArmorInv = itemStack;
        }
        return bestArmorInv;
    }

    private static int compareDoublesDesc(final double a2, final double a3) {
        return (a2 > a3) ? 1 : ((a2 == a3) ? 0 : -1);
    }

    private static String decryptCipher(String strEncoded, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strEncoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String strEncoded, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strEncoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (i < length) {
            char c = chars[i];
            decrypted.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(decrypted);
    }

    // Table of numeric constants used throughout the module
    private static void initConstants() {
        constants = new int[49];
        constants[0] = (194 + 92 - 147 + 56 ^ (0x67 ^ 0x24) << " ".length())
                & ((0x7f ^ 0x5c) << " ".length() ^ "   ".length() ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = " ".length() << " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << (" ".length() << " ".length());
        constants[5] = 0xa7 ^ 0xa2;
        constants[6] = "   ".length() << " ".length();
        constants[7] = 0x6d ^ 0x40;
        constants[8] = -(493 + 282 - 269 + 21 + (20 + 597 - 47 + 341) - (659 + 35 - 566 + 1231)
                + ((0xb6 ^ 0xc5) << "   ".length()));
        constants[9] = (0x6f ^ 0x66) << (" ".length() << (" ".length() << " ".length())) ^ 97 + 74 - 26 + 8;
        constants[10] = 0x68 ^ 0x6f;
        constants[11] = " ".length() << "   ".length();
        constants[12] = (0xc ^ 9) << " ".length();
        constants[13] = (0x97 ^ 0xb6) << (" ".length() << " ".length()) ^ 49 + 137 - 59 + 16;
        constants[14] = "   ".length() << (" ".length() << " ".length());
        constants[15] = (0x43 ^ 0x1e) << " ".length() ^ 40 + 124 - 24 + 43;
        constants[16] = (0xba ^ 0xbd) << " ".length();
        constants[17] = 10 + 67 - -19 + 59 ^ (0x73 ^ 0x56) << (" ".length() << " ".length());
        constants[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[19] = 0x5e ^ 7 ^ (0x1e ^ 0x17) << "   ".length();
        constants[20] = (0x4f ^ 0x46) << " ".length();
        constants[21] = 123 + 13 - 34 + 75 ^ (0xcb ^ 0x9a) << " ".length();
        constants[22] = (0x62 ^ 0x67) << (" ".length() << " ".length());
        constants[23] = 0xd0 ^ 0xc5;
        constants[24] = (0xca ^ 0xbf ^ (0x9e ^ 0xa1) << " ".length()) << " ".length();
        constants[25] = 0x80 ^ 0x97;
        constants[26] = "   ".length() << "   ".length();
        constants[27] = 0xa6 ^ 0xbf;
        constants[28] = (0xb5 ^ 0xb8) << " ".length();
        constants[29] = 0x7c ^ 0x67;
        constants[30] = (0xb8 ^ 0xb3 ^ "   ".length() << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[31] = (0xad ^ 0xb8) << (" ".length() << " ".length()) ^ (0x32 ^ 0x7b);
        constants[32] = (0x79 ^ 0x76) << " ".length();
        constants[33] = 96 + 111 - 111 + 57 ^ (0xe4 ^ 0xa7) << " ".length();
        constants[34] = " ".length()
                << (0x30 ^ 0x65 ^ (0xc2 ^ 0xc7) << (" ".length() << (" ".length() << " ".length())));
        constants[35] = (0x7b ^ 0x62) << " ".length() ^ (0x90 ^ 0x83);
        constants[36] = (0xac ^ 0xbd) << " ".length();
        constants[37] = 0x50 ^ 0x73;
        constants[38] = (0x11 ^ 8 ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        constants[39] = 0x4e ^ 0x15 ^ (0x46 ^ 0x79) << " ".length();
        constants[40] = (0x2c ^ 0x3f) << " ".length();
        constants[41] = 0x71 ^ 0x56;
        constants[42] = (0xa ^ 0x37 ^ (0x31 ^ 0x36) << "   ".length()) << "   ".length();
        constants[43] = (0xa3 ^ 0x8e) << " ".length() ^ (0xfe ^ 0x8d);
        constants[44] = (0x23 ^ 0x36) << " ".length();
        constants[45] = 8 ^ 0x23 ^ (3 ^ 0xc) << " ".length() & ~((0x53 ^ 0x5c) << " ".length());
        constants[46] = "   ".length() << ("   ".length() << " ".length());
        constants[47] = ((0x30 ^ 0x27) << (" ".length() << " ".length()) ^ (0x6f ^ 0x38))
                << (" ".length() << " ".length());
        constants[48] = (0x69 ^ 0x7e) << " ".length();
    }

    // Table of decoded strings used throughout the module
    private static void initStrings() {
        strings = new String[constants[48]];
        strings[constants[0]] = decryptXor("", "");
        strings[constants[1]] = decryptXor("", "");
        strings[constants[2]] = decryptXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptXor("", "");
        strings[constants[5]] = decryptCipher("", "");
        strings[constants[6]] = decryptXor("", "");
        strings[constants[10]] = decryptCipher("", "");
        strings[constants[11]] = decryptXor("", "");
        strings[constants[9]] = decryptCipher("", "");
        strings[constants[12]] = decryptCipher("", "");
        strings[constants[13]] = decryptCipher("", "");
        strings[constants[14]] = decryptCipher("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decryptCipher("", "");
        strings[constants[17]] = decryptDes("", "");
        strings[constants[18]] = decryptXor("", "");
        strings[constants[19]] = decryptCipher("", "");
        strings[constants[20]] = decryptDes("", "");
        strings[constants[21]] = decryptCipher("", "");
        strings[constants[22]] = decryptCipher("", "");
        strings[constants[23]] = decryptCipher("", "");
        strings[constants[24]] = decryptXor("", "");
        strings[constants[25]] = decryptDes("", "");
        strings[constants[26]] = decryptDes("", "");
        strings[constants[27]] = decryptCipher("", "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptXor("", "");
        strings[constants[30]] = decryptCipher("", "");
        strings[constants[31]] = decryptCipher("", "");
        strings[constants[32]] = decryptCipher("", "");
        strings[constants[33]] = decryptCipher("", "");
        strings[constants[34]] = decryptXor("", "");
        strings[constants[35]] = decryptXor("", "");
        strings[constants[36]] = decryptXor("", "");
        strings[constants[37]] = decryptXor("", "");
        strings[constants[38]] = decryptCipher("", "");
        strings[constants[39]] = decryptCipher("", "");
        strings[constants[40]] = decryptXor("", "");
        strings[constants[41]] = decryptCipher("", "");
        strings[constants[42]] = decryptCipher("", "");
        strings[constants[43]] = decryptCipher("", "");
        strings[constants[44]] = decryptCipher("", "");
        strings[constants[45]] = decryptXor("", "");
        strings[constants[47]] = decryptDes("", "");
        strings[constants[7]] = decryptCipher("", "");
    }
}
