/*
 * Button that keeps a ShaderOption next to the standard GuiButton id, position, size and label, so
 * click handling can recover it through getShaderOption. Its label is fixed when the button is
 * constructed.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton
{
    private ShaderOption shaderOption;

    public GuiButtonShaderOption(int id, int x, int y, int width, int height, ShaderOption shaderOption, String text) {
        super(id, x, y, width, height, text);
        this.shaderOption = shaderOption;
    }

    public ShaderOption getShaderOption() {
        return this.shaderOption;
    }
}
