// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderPlayer, not its code: written from its callers in this project.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;

public class RenderPlayer {
    public ModelBiped mainModel;
    public final List<LayerRenderer> layers = new ArrayList<LayerRenderer>();

    public ModelBiped getMainModel() {
        return this.mainModel;
    }

    public boolean addLayer(LayerRenderer layer) {
        return this.layers.add(layer);
    }
}
