package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.client.settings.GameSettings;

// While a screen such as the chat is open, the movement keys still move the player
public class ChatMove extends Module {
    public ChatMove() {
        super("ChatMove", 0, ModuleCategory.MOVEMENT);
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        if (mc.currentScreen != null) {
            GameSettings keys = mc.gameSettings;
            mc.thePlayer.moveForward = (GameSettings.isKeyDown(keys.keyBindForward) ? 1 : 0) - (GameSettings.isKeyDown(keys.keyBindBack) ? 1 : 0);
            mc.thePlayer.moveStrafing = (GameSettings.isKeyDown(keys.keyBindLeft) ? 1 : 0) - (GameSettings.isKeyDown(keys.keyBindRight) ? 1 : 0);
        }
    }
}
