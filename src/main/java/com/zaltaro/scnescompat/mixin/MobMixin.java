/*
 * Keeps MobContext set to a guarded mob while its m_8119_ runs: the start hook sets it only when
 * Config.isGuarded accepts the mob, and it is cleared at each return.
 */
package com.zaltaro.scnescompat.mixin;

import com.zaltaro.scnescompat.Config;
import com.zaltaro.scnescompat.MobContext;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobMixin {
    @Inject(method = "m_8119_", at = @At("HEAD"), remap = false)
    private void onTickStart(CallbackInfo ci) {
        if (Config.isGuarded((Mob) (Object) this)) MobContext.set((Mob) (Object) this);
    }

    @Inject(method = "m_8119_", at = @At("RETURN"), remap = false)
    private void onTickEnd(CallbackInfo ci) {
        // It is cleared whether or not the start hook set it, so nothing lingers from an earlier
        // mob.
        MobContext.clear();
    }
}
