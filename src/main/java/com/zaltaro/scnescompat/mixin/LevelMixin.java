/*
 * Vetoes two Level block-changing methods at their start: when ProtectionHelper.shouldBlock
 * answers true, setting the return value to false cancels the call before its body runs, so
 * nothing changes and the caller sees the change fail.
 */
package com.zaltaro.scnescompat.mixin;

import com.zaltaro.scnescompat.ProtectionHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class LevelMixin {
    @Inject(method = "m_6933_", at = @At("HEAD"), cancellable = true, remap = false)
    private void onSetBlock(BlockPos pos, BlockState state, int flags, int recursionLeft, CallbackInfoReturnable<Boolean> cir) {
        // No entity comes with this call, so null is passed as the breaker.
        if (ProtectionHelper.shouldBlock((Level) (Object) this, pos, null)) cir.setReturnValue(false);
    }

    @Inject(method = "m_7740_", at = @At("HEAD"), cancellable = true, remap = false)
    private void onDestroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft, CallbackInfoReturnable<Boolean> cir) {
        // The given breaker, which may be null, is passed on for the check.
        if (ProtectionHelper.shouldBlock((Level) (Object) this, pos, breaker)) cir.setReturnValue(false);
    }
}
