/*
 * Overrides the result of Input.hasForwardImpulse at its start, but only while analog movement is
 * enabled and HEKeyboard.input() is non-null; otherwise the original method runs.
 */
package com.renrito.hekeyboard.mixin;

import com.renrito.hekeyboard.HEKeyboard;
import com.renrito.hekeyboard.HEKeyboardConfig;

import net.minecraft.client.player.Input;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Input.class)
public abstract class InputMixin {
    // With analog movement active, forward impulse is taken from the up/down key state only.
    @Inject(method = "hasForwardImpulse()Z", at = @At("HEAD"), cancellable = true)
    private void hekeyboard$forwardImpulseFromKeyState(CallbackInfoReturnable<Boolean> cir) {
        // Returning without setting a value leaves the vanilla result in place.
        if (!HEKeyboardConfig.enableAnalogMovement.get()) {
            return;
        }

        if (HEKeyboard.input() == null) {
            return;
        }

        // The cast through Object is needed because the mixin class is not statically an Input.
        Input self = (Input) (Object) this;
        // Holding both keys yields false. Setting the value cancels the original method.
        cir.setReturnValue(self.up && !self.down);
    }
}
