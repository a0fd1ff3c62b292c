/*
 * Holds one vertex attribute's index, component count and VertexFormatElement type, plus an offset
 * that the constructor leaves at its default 0.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexAttrib
{
    public int index;
    public int count;
    public int offset;
    public VertexFormatElement.EnumType type;
    
    public SVertexAttrib(final int index, final int count, final VertexFormatElement.EnumType type) {
        this.index = index;
        this.count = count;
        this.type = type;
    }
}
