// Stand-in for Minecraft's KeyBinding, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.settings;

public class KeyBinding {
    public boolean pressed;
    private final int keyCode;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return this.keyCode;
    }
}
