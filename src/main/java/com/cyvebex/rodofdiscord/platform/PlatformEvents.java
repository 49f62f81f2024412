/*
 * Provides the event-registration step that the mod constructor calls; its body is empty.
 */
package com.cyvebex.rodofdiscord.platform;

public final class PlatformEvents {
    private PlatformEvents() {
    }

    static void register() {
    }
}
