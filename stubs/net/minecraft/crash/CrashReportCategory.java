// Stand-in for Minecraft's net.minecraft.crash.CrashReportCategory, not its code: written from its callers in this project.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    public final Map<String, String> sections = new LinkedHashMap<String, String>();

    public void addCrashSection(String name, String value) {
        this.sections.put(name, value);
    }
}
