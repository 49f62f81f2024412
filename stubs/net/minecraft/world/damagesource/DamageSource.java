// Stand-in for Minecraft's DamageSource: a damage of a type, with its death message.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    public Component getLocalizedDeathMessage(LivingEntity victim) {
        return Component.translatable("death.attack." + this.type.value().msgId(), victim.getDisplayName());
    }
}
