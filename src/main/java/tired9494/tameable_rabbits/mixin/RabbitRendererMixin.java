/*
 * Makes the rabbit renderer hand out ModifiedRenderState and copies the rabbit's SITTING pose into
 * it. The two hooks depend on each other: the extract hook casts every state it receives to
 * ModifiedRenderState, so a plain RabbitRenderState reaching it would throw ClassCastException.
 */
package tired9494.tameable_rabbits.mixin;

import net.minecraft.client.renderer.entity.RabbitRenderer;
import net.minecraft.client.renderer.entity.state.RabbitRenderState;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Rabbit;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tired9494.tameable_rabbits.entity.ModifiedRenderState;

/**
 * Client-only mixin that has the rabbit renderer make ModifiedRenderState and fill in whether the rabbit sits.
 */
@OnlyIn(Dist.CLIENT)
@Mixin(RabbitRenderer.class)
public class RabbitRendererMixin {
    /**
     * Setting a return value at HEAD cancels the method, so the renderer's own state creation
     * never runs and every state it makes is a ModifiedRenderState.
     */
    @Inject(method = "createRenderState()Lnet/minecraft/client/renderer/entity/state/RabbitRenderState;", at = @At("HEAD"), cancellable = true, remap = true)
    private void ta_createRenderState(CallbackInfoReturnable<RabbitRenderState> cir) {
        cir.setReturnValue(new ModifiedRenderState());
    }

    /**
     * Runs at TAIL, after the renderer has filled its usual fields, and only adds the sitting
     * flag, which is read again from the rabbit on every frame.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/Rabbit;Lnet/minecraft/client/renderer/entity/state/RabbitRenderState;F)V", at = @At("TAIL"), remap = true)
    private void ta_extractSitting(Rabbit rabbit, RabbitRenderState rabbitRenderState, float partialTick, CallbackInfo ci) {
        ((ModifiedRenderState) rabbitRenderState).sitting = rabbit.hasPose(Pose.SITTING);
    }
}
