/*
 * Declares a sink that takes quad vertex data one element at a time, along with per-quad settings,
 * and reports the VertexFormat those elements follow.
 */
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public interface IVertexConsumer
{
    void setQuadOrientation(EnumFacing orientation);

    void setQuadTint(int tint);

    void setQuadColored();

    void put(int element, float... data);

    VertexFormat getVertexFormat();
}
