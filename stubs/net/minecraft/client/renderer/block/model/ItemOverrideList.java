// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ItemOverrideList, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import java.util.List;

public class ItemOverrideList {
    public final List overrides;

    public ItemOverrideList(List overrides) {
        this.overrides = overrides;
    }
}
