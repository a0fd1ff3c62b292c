package optifine;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

/**
 * An item worn by a player, made of renderers each attached to a part of the player model.
 */
public class PlayerItemModel
{
    /**
     * These are the only indexes getAttachModel knows; any other value gives null.
     */
    public static final int ATTACH_BODY = 0;
    public static final int ATTACH_HEAD = 1;
    public static final int ATTACH_LEFT_ARM = 2;
    public static final int ATTACH_RIGHT_ARM = 3;
    public static final int ATTACH_LEFT_LEG = 4;
    public static final int ATTACH_RIGHT_LEG = 5;
    private PlayerItemRenderer[] modelRenderers;

    public PlayerItemModel(PlayerItemRenderer[] modelRenderers) {
        this.modelRenderers = modelRenderers;
    }

    public void render(ModelBiped modelBiped, AbstractClientPlayer player, float scale, float partialTicks) {
        // The renderers are drawn in array order.
        for (PlayerItemRenderer renderer : this.modelRenderers) {
            renderer.render(modelBiped, scale);
        }
    }

    // The part of the player model for the attach index, or null for an unknown index
    public static ModelRenderer getAttachModel(ModelBiped modelBiped, int attachTo) {
        // Returns the model's own part, not a copy, so changes to it change the player model.
        switch (attachTo) {
            case ATTACH_BODY:
                return modelBiped.bipedBody;
            case ATTACH_HEAD:
                return modelBiped.bipedHead;
            case ATTACH_LEFT_ARM:
                return modelBiped.bipedLeftArm;
            case ATTACH_RIGHT_ARM:
                return modelBiped.bipedRightArm;
            case ATTACH_LEFT_LEG:
                return modelBiped.bipedLeftLeg;
            case ATTACH_RIGHT_LEG:
                return modelBiped.bipedRightLeg;
            default:
                return null;
        }
    }
}
