package net.minecraftforge.common.model;

import net.minecraft.client.renderer.Matrix4f;
import org.apache.commons.lang3.NotImplementedException;
import org.junit.Test;

public class TRSRTransformationTest {
    @Test(expected = NotImplementedException.class)
    public void constructionIsNotImplemented() {
        new TRSRTransformation(new Matrix4f());
    }
}
