// Stand-in for Minecraft's ResourceLocation, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    public String getResourcePath() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.path;
    }
}
