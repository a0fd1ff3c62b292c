// Stand-in for Minecraft's GlStateManager, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void translate(double x, double y, double z) {
    }

    public static void rotate(float angle, float x, float y, float z) {
    }

    public static void scale(float x, float y, float z) {
    }

    public static void color(float red, float green, float blue, float alpha) {
    }

    public static void disableRescaleNormal() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableDepth() {
    }

    public static void disableDepth() {
    }

    public static void depthMask(boolean flag) {
    }

    public static void enableLighting() {
    }

    public static void disableLighting() {
    }

    public static void enableTexture2D() {
    }

    public static void disableTexture2D() {
    }

    public static void enableColorMaterial() {
    }

    public static void disableColorMaterial() {
    }

    public static void enableOutlineMode(int color) {
    }

    public static void disableOutlineMode() {
    }

    public static void setActiveTexture(int texture) {
    }

    public static void tryBlendFuncSeparate(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }
}
