// Stand-in for Minecraft's Container, not its code: only the members this project calls, written from its callers here.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public int windowId;
    private final List<Slot> slots = new ArrayList<>();

    public Container(int windowId, int slotCount) {
        this.windowId = windowId;
        for (int i = 0; i < slotCount; i++) {
            this.slots.add(new Slot());
        }
    }

    public Slot getSlot(int index) {
        return this.slots.get(index);
    }
}
