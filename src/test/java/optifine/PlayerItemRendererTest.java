package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import org.junit.Test;

public class PlayerItemRendererTest {
    // Records the calls made on it, in order
    static class RecordingRenderer extends ModelRenderer {
        final List<String> calls;
        final String name;

        RecordingRenderer(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override
        public void postRender(float scale) {
            this.calls.add(this.name + ".postRender " + scale);
        }

        @Override
        public void render(float scale) {
            this.calls.add(this.name + ".render " + scale);
        }
    }

    @Test
    public void movesIntoTheAttachedPartThenRendersAtItsScale() {
        List<String> calls = new ArrayList<String>();
        ModelBiped biped = new ModelBiped();
        biped.bipedHead = new RecordingRenderer("head", calls);
        biped.bipedBody = new RecordingRenderer("body", calls);
        RecordingRenderer item = new RecordingRenderer("item", calls);

        new PlayerItemRenderer(PlayerItemModel.ATTACH_HEAD, 2.0F, item).render(biped, 0.0625F);
        assertEquals("[head.postRender 0.0625, item.render 0.125]", calls.toString());
    }

    @Test
    public void withoutAnAttachedPartRendersFromTheCurrentTransform() {
        List<String> calls = new ArrayList<String>();
        RecordingRenderer item = new RecordingRenderer("item", calls);
        PlayerItemRenderer renderer = new PlayerItemRenderer(42, 1.0F, item);
        assertNull(PlayerItemModel.getAttachModel(new ModelBiped(), 42));

        renderer.render(new ModelBiped(), 0.5F);
        assertEquals("[item.render 0.5]", calls.toString());
    }
}
