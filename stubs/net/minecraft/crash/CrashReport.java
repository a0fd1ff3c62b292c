// Stand-in for Minecraft's net.minecraft.crash.CrashReport, not its code: written from its callers in this project.
package net.minecraft.crash;

public class CrashReport {
    private final String description;
    private final Throwable cause;

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public String getDescription() {
        return this.description;
    }

    public Throwable getCrashCause() {
        return this.cause;
    }

    /**
     * Only the description; Minecraft's adds the trace and details.
     */
    public String getCompleteReport() {
        return this.description;
    }
}
