package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.shader.ShaderUniform;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;

public class ChestGlow extends Module
{
    private static int[] ints;
    private static String[] strings;

    static {
        initIntTable();
        initStringTable();
    }
    
    @UpdateListener
    public void onRenderGlow(final ForceRenderHook.Render render) {
        for (final TileEntity tileEntity : ChestGlow.mc.theWorld.loadedTileEntityList) {
            if (tileEntity instanceof TileEntityChest) {
                GlStateManager.enableColorMaterial();
                GlStateManager.enableOutlineMode(ColorUtils.effect(1L, 1.0F, 1.0F).getRGB());
                this.setLightmapDisabled(ChestGlow.ints[1] != 0);
                TileEntityRendererDispatcher.instance.renderTileEntity(tileEntity, render.partialTicks, -" ".length());
                this.setLightmapDisabled(ChestGlow.ints[0] != 0);
                GlStateManager.disableOutlineMode();
                GlStateManager.disableColorMaterial();
            }
        }
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private void setLightmapDisabled(final boolean b) {
        GlStateManager.setActiveTexture(OpenGlHelper.lightmapTexUnit);
        if (isNonZero(b ? 1 : 0)) {
            GlStateManager.disableTexture2D();
        }
        else {
            GlStateManager.enableTexture2D();
        }
        GlStateManager.setActiveTexture(OpenGlHelper.defaultTexUnit);
    }
    
    @UpdateListener
    public void onRenderGlow(final ForceRenderHook forceRenderHook) {
        if (isZero(forceRenderHook.isForceRender() ? 1 : 0)) {
            forceRenderHook.setForceRender(ChestGlow.ints[1] != 0);
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, ChestGlow.strings[ChestGlow.ints[3]], ChestGlow.strings[ChestGlow.ints[4]], ChestGlow.ints[1]));
    }
    
    private static void initIntTable() {
        (ints = new int[9])[0] = (0x48 ^ 0xB) & ~(0x5B ^ 0x18);
        ChestGlow.ints[1] = " ".length();
        ChestGlow.ints[2] = " ".length() << " ".length();
        ChestGlow.ints[3] = "   ".length();
        ChestGlow.ints[4] = " ".length() << (" ".length() << " ".length());
        ChestGlow.ints[5] = -" ".length();
        ChestGlow.ints[6] = 0x6B ^ 0x60 ^ (0x8E ^ 0x89) << " ".length();
        ChestGlow.ints[7] = "   ".length() << " ".length();
        ChestGlow.ints[8] = " ".length() << "   ".length();
    }
    
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init("  ".length(), secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, ChestGlow.strings[ChestGlow.ints[1]], ChestGlow.strings[ChestGlow.ints[2]], ChestGlow.ints[1]));
        ChestGlow.mc.renderGlobal.entityOutlineShader.listShaders.forEach(shader -> {
            final ShaderUniform shaderUniform = shader.manager.getShaderUniform(ChestGlow.strings[ChestGlow.ints[6]]);
            if (isNotNull(shaderUniform)) {
                shaderUniform.set(0.0f);
            }
        });
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ChestGlow.ints[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init("  ".length(), secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ChestGlow.ints[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = ChestGlow.ints[0]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public ChestGlow() {
        super(ChestGlow.strings[ChestGlow.ints[0]], ChestGlow.ints[0], ModuleCategory.RENDER);
    }
    
    // Decodes the obfuscated string table
    private static void initStringTable() {
        (strings = new String[ChestGlow.ints[7]])[ChestGlow.ints[0]] = xorDecode("", "");
        ChestGlow.strings[ChestGlow.ints[1]] = decryptDes("", "");
        ChestGlow.strings[ChestGlow.ints[2]] = decryptDes("", "");
        ChestGlow.strings[ChestGlow.ints[3]] = decryptDes("", "");
        ChestGlow.strings[ChestGlow.ints[4]] = decryptAes("", "");
        ChestGlow.strings[ChestGlow.ints[6]] = decryptDes("", "");
    }
}
