/*
 * Holds the mod id string that PlatformIdentifier, PlatformRegistry and the @Mod entry point use
 * as the namespace.
 */
package com.cyvebex.rodofdiscord;

public final class RodOfDiscord {
   public static final String MODID = "rodofdiscord";

   private RodOfDiscord() {
   }
}
