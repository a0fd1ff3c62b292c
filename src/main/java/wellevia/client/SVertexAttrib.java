package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexAttrib
{
    public int index;
    public int count;
    public int offset;
    public VertexFormatElement.EnumType type;
    
    public SVertexAttrib(final int n, final int n2, final VertexFormatElement.EnumType type) {
        this.index = n;
        this.count = n2;
        this.type = type;
    }
}
