// Stand-in for Minecraft's ResourceLocation, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public class ResourceLocation {
    private final String path;
    private String domain = "minecraft";

    public ResourceLocation(String path) {
        this.path = path;
    }

    public ResourceLocation(String domain, String path) {
        this(path);
        this.domain = domain;
    }

    public String getResourceDomain() {
        return this.domain;
    }

    public String getResourcePath() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.path;
    }
}
