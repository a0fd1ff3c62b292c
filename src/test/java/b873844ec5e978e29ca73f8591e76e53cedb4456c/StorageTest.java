package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class StorageTest {
    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
    }

    @Test
    public void settingsAreLookedUpByTheirModule() {
        TimerModule timer = TestHost.module(TimerModule.class);
        assertEquals(4, Client.instance.setmgr.getSettingsByMod(timer).size());
        assertTrue(Client.instance.setmgr.getSettingsByMod(timer).stream().allMatch(s -> s.getParentMod() == timer));
        assertNull(Client.instance.setmgr.getSettingsByMod(TestHost.module(AutoSprintModule.class)));
    }

    @Test
    public void aLineFileKeepsWhatIsWrittenUntilCleared() {
        LineFile file = new LineFile("storage-test");
        file.clear();
        file.write("first");
        assertEquals(Arrays.asList("first"), file.read());
        file.remove(1);
        assertEquals(Arrays.asList(), file.read());
        file.write("second");
        file.clear();
        assertEquals(Arrays.asList(), file.read());
    }
}
