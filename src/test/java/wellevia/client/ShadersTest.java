package wellevia.client;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShadersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipPackGivesNameResourcesAndDirectories() throws Exception {
        File file = tmp.newFile("pack.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("shaders/"));
            zip.putNextEntry(new ZipEntry("shaders/final.fsh"));
            zip.write("void main() {}".getBytes(StandardCharsets.UTF_8));
        }
        ShaderPackZip pack = new ShaderPackZip("pack", file);
        assertEquals("pack.zip", pack.getName());
        try (InputStream in = pack.getResourceAsStream("shaders/final.fsh")) {
            assertEquals("void main() {}", IOUtils.toString(in, StandardCharsets.UTF_8));
        }
        assertNull(pack.getResourceAsStream("shaders/gbuffers.fsh"));
        assertTrue(pack.hasDirectory("shaders/"));
        assertFalse(pack.hasDirectory("textures/"));
        pack.close();
    }

    @Test
    public void defaultAndNonePacks() throws Exception {
        IShaderPack def = new ShaderPackDefault();
        assertEquals(Shaders.packNameDefault, def.getName());
        try (InputStream in = def.getResourceAsStream("/wellevia/client/ShaderPackDefault.class")) {
            assertNotNull(in);
        }
        IShaderPack none = new ShaderPackNone();
        assertEquals(Shaders.packNameNone, none.getName());
        assertNull(none.getResourceAsStream("/wellevia/client/ShaderPackDefault.class"));
        assertFalse(none.hasDirectory("/shaders/"));
    }

    @Test
    public void findsOptionsAndMatchesProfiles() {
        ShaderOption a = new ShaderOption("A", null, "1", null, "0", null);
        ShaderOption b = new ShaderOption("B", null, "x", null, "x", null);
        ShaderOption[] ops = {a, b};
        assertSame(b, ShaderUtils.getShaderOption("B", ops));
        assertNull(ShaderUtils.getShaderOption("b", ops));
        ShaderProfile other = profile("A", "2");
        ShaderProfile current = profile("A", "1");
        current.addOptionValue("UNKNOWN", "9");
        ShaderProfile defaults = profile("A", "0");
        ShaderProfile[] sps = {other, current, defaults};
        assertSame(current, ShaderUtils.detectProfile(sps, ops, false));
        assertSame(defaults, ShaderUtils.detectProfile(sps, ops, true));
        assertNull(ShaderUtils.detectProfile(new ShaderProfile[] {other}, ops, false));
    }

    private static ShaderProfile profile(String option, String value) {
        ShaderProfile profile = new ShaderProfile();
        profile.addOptionValue(option, value);
        return profile;
    }

    @Test
    public void enumOptionButtonShowsCurrentValue() {
        float old = Shaders.configRenderResMul;
        try {
            Shaders.configRenderResMul = 1.0F;
            GuiButtonEnumShaderOption button = new GuiButtonEnumShaderOption(EnumShaderOption.RENDER_RES_MUL, 0, 0, 150, 20);
            assertTrue(button.displayString.startsWith(EnumShaderOption.RENDER_RES_MUL.getResourceKey()));
            assertTrue(button.displayString.endsWith("1.0x"));
            Shaders.configRenderResMul = 0.5F;
            button.updateButtonText();
            assertTrue(button.displayString.endsWith("0.5x"));
        } finally {
            Shaders.configRenderResMul = old;
        }
    }

    @Test
    public void propertyParsesTextAndShowsUserValue() {
        Property property = new Property("fog", new String[] {"off", "on"}, "off", new String[] {"Off", "On"}, 0);
        assertTrue(property.setPropertyValue("on"));
        assertEquals(1, property.getValue());
        assertEquals("On", property.getUserValue());
        assertFalse(property.setPropertyValue("maybe"));
        assertEquals("On", property.getUserValue());
    }
}
