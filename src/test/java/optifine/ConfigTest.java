package optifine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigTest {
    @Test
    public void limitClampsToTheRange() {
        assertEquals(1.0, Config.limit(1.7, 0.0, 1.0), 0.0);
        assertEquals(0.0, Config.limit(-0.2, 0.0, 1.0), 0.0);
        assertEquals(0.25, Config.limit(0.25, 0.0, 1.0), 0.0);
    }
}
