// Stand-in for Minecraft's ITextComponent, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util.text;

public interface ITextComponent {
    String getUnformattedText();

    String getFormattedText();
}
