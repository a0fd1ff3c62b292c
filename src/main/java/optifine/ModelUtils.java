package optifine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

/**
 * Baked model helpers.
 */
public class ModelUtils
{
    // A model with copies of the quad lists, so they can be changed without touching the original
    public static IBakedModel duplicateModel(IBakedModel model) {
        // A null state and side give the quads not bound to a face. 0L is the random seed.
        List<BakedQuad> generalQuads = new ArrayList<BakedQuad>(model.getQuads(null, null, 0L));
        Map<EnumFacing, List<BakedQuad>> faceQuads = new HashMap<EnumFacing, List<BakedQuad>>();
        for (EnumFacing face : EnumFacing.values()) {
            // Every face gets its own list, even an empty one.
            faceQuads.put(face, new ArrayList<BakedQuad>(model.getQuads(null, face, 0L)));
        }
        // Only the lists are new; the BakedQuad objects are shared with the original. Ambient
        // occlusion, gui3d, the particle texture, camera transforms and overrides are not taken
        // from the original.
        return new SimpleBakedModel(generalQuads, faceQuads, false, false, null, ItemCameraTransforms.DEFAULT, new ItemOverrideList(new ArrayList()));
    }
}
