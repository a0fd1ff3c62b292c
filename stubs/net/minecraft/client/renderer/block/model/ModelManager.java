// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ModelManager, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import java.util.HashMap;
import java.util.Map;

public class ModelManager {
    public final Map<ModelResourceLocation, IBakedModel> models = new HashMap<ModelResourceLocation, IBakedModel>();
    public IBakedModel missingModel;

    public IBakedModel getModel(ModelResourceLocation location) {
        IBakedModel model = this.models.get(location);
        return model == null ? this.missingModel : model;
    }

    public IBakedModel getMissingModel() {
        return this.missingModel;
    }
}
