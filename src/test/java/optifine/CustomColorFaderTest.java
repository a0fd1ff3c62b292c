package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.util.math.Vec3d;
import org.junit.Test;

public class CustomColorFaderTest {
    @Test
    public void firstCallAdoptsTargetThenFadesTowardNewTarget() throws Exception {
        CustomColorFader fader = new CustomColorFader();
        Vec3d first = fader.getColor(0.0, 0.5, 1.0);
        assertEquals(0.0, first.xCoord, 0.0);
        assertEquals(0.5, first.yCoord, 0.0);
        assertEquals(1.0, first.zCoord, 0.0);

        Thread.sleep(20L);
        Vec3d step = fader.getColor(1.0, 0.5, 1.0);
        // a fraction of the way, proportional to the time since the last step
        assertTrue(step.xCoord > 0.0 && step.xCoord < 0.9);
        assertEquals(0.5, step.yCoord, 1e-9);

        // within 0.004 of the target on every channel: the stored color is returned as it is
        Thread.sleep(5L);
        Vec3d near = fader.getColor(step.xCoord + 0.003, 0.5, 1.0);
        assertSame(step, near);
    }

    @Test
    public void stepIsLimitedToTheWholeDistanceAfterOneSecond() throws Exception {
        CustomColorFader fader = new CustomColorFader();
        fader.getColor(0.0, 0.0, 0.0);
        Thread.sleep(1100L);
        Vec3d color = fader.getColor(1.0, 0.2, 0.4);
        assertEquals(1.0, color.xCoord, 1e-9);
        assertEquals(0.2, color.yCoord, 1e-9);
        assertEquals(0.4, color.zCoord, 1e-9);
    }
}
