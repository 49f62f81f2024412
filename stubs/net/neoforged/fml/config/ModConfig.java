// Stand-in for FML's ModConfig: the config types.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {
    }

    /**
     * Has no SERVER type, which NeoForge's ModConfig.Type has.
     */
    public enum Type {
        COMMON,
        CLIENT
    }
}
