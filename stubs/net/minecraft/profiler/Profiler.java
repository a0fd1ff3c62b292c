// Stand-in for Minecraft's net.minecraft.profiler.Profiler, not its code: written from its callers in this project.
package net.minecraft.profiler;

public class Profiler {
}
