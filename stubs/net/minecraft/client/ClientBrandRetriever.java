// Stand-in for Minecraft's net.minecraft.client.ClientBrandRetriever, not its code: written from its callers in this project.
package net.minecraft.client;

public class ClientBrandRetriever {
    public static String getClientModName() {
        return "vanilla";
    }
}
