// Stand-in for Minecraft's TextComponentString, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String getUnformattedText() {
        return this.text;
    }

    @Override
    public String getFormattedText() {
        return this.text;
    }
}
