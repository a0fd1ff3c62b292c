/*
 * An event whose handlers can set and read a force-render flag, plus a nested Render event
 * exposing a public partialTicks float.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class ForceRenderHook extends Event
{
    private boolean forceRender;

    public boolean isForceRender()
    {
        return this.forceRender;
    }

    public void setForceRender(final boolean forceRender)
    {
        this.forceRender = forceRender;
    }

    public static class Render extends Event
    {
        public float partialTicks;
    }
}
