/*
 * Poses the client-side rabbit model as sitting whenever its render state carries a sitting flag.
 * A constructor hook looks up the body and tail parts, which the model has no fields for. A hook
 * at the end of setupAnim then moves and turns each part after the normal animation has run.
 * Positions shift by offsets scaled by ageScale, and babies get a further correction.
 */
package tired9494.tameable_rabbits.mixin;

import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.RabbitRenderState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tired9494.tameable_rabbits.entity.ModifiedRenderState;

@OnlyIn(Dist.CLIENT)
@Mixin(RabbitModel.class)
public class RabbitModelMixin {
    @Shadow @Final private ModelPart leftRearFoot;
    @Shadow @Final private ModelPart rightRearFoot;
    @Shadow @Final private ModelPart leftHaunch;
    @Shadow @Final private ModelPart rightHaunch;
    @Shadow @Final private ModelPart leftFrontLeg;
    @Shadow @Final private ModelPart rightFrontLeg;
    @Shadow @Final private ModelPart head;
    @Shadow @Final private ModelPart leftEar;
    @Shadow @Final private ModelPart rightEar;
    @Shadow @Final private ModelPart nose;
    /**
     * Filled only by the constructor hook, so both stay null until construction has finished; the
     * pose hook relies on that order.
     */
    private ModelPart body;
    private ModelPart tail;

    /**
     * Runs after the original constructor so the part tree is complete; the lookups need the root
     * part to have children named "body" and "tail".
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void ta_init(ModelPart modelPart, CallbackInfo ci) {
        this.body = modelPart.getChild("body");
        this.tail = modelPart.getChild("tail");
    }

    /**
     * Hooked at TAIL so the vanilla animation has already posed each part; offsetPos adds to that
     * pose, setRotation discards the computed rotation, and offsetRotation adds to it.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/RabbitRenderState;)V", at = @At("TAIL"), remap = true)
    private void ta_sitRabbitPose(RabbitRenderState rabbitRenderState, CallbackInfo ci) {
        // Plain render states, or a sitting flag that is false, leave the vanilla pose untouched.
        if (rabbitRenderState instanceof ModifiedRenderState state && state.isSitting()) {
            // Every positional offset is multiplied by ageScale, so shifts shrink with the model.
            // For example, at scale = 0.5 the left rear foot moves by (0.5, 1.625, -1.825).
            float scale = rabbitRenderState.ageScale;
            Vector3f offset = new Vector3f(1.0F * scale, 3.25F * scale, -3.65F * scale);
            this.leftRearFoot.offsetPos(offset);
            // The absolute rotation replaces whatever angle setupAnim produced for this foot, so
            // the leg holds still while sitting.
            this.leftRearFoot.setRotation(0.8828F, 0.0288F, -1.0855F);

            offset = new Vector3f(10.0F * scale, 5.51F * scale, -2.0F * scale);
            this.rightRearFoot.offsetPos(offset);
            this.rightRearFoot.setRotation(1.4835F, 0.0F, -1.5708F);

            offset = new Vector3f(-2.0F * scale, 1.5F * scale, 0.0F * scale);
            this.leftHaunch.offsetPos(offset);
            this.leftHaunch.setRotation(-0.48F, 0.0F, -1.1781F);

            offset = new Vector3f(4.0F * scale, 5.5F * scale, 0.0F * scale);
            this.rightHaunch.offsetPos(offset);
            this.rightHaunch.setRotation(-0.3491F, 0.0F, -1.5708F);

            offset = new Vector3f(0.0F * scale, 2.0F * scale, -1.0F * scale);
            this.body.offsetPos(offset);
            this.body.setRotation(-0.3491F, 0.0F, -1.5708F);

            offset = new Vector3f(-4.0F * scale, 3.0F * scale, -2.0F * scale);
            this.leftFrontLeg.offsetPos(offset);
            this.leftFrontLeg.setRotation(-1.2217F, 0.4363F, -1.5708F);

            offset = new Vector3f(0.0F * scale, 6.0F * scale, -1.0F * scale);
            this.rightFrontLeg.offsetPos(offset);
            this.rightFrontLeg.setRotation(-1.2654F, 0.0F, -1.5708F);

            // One shared vector moves the head, both ears and the nose as a unit, since each gets
            // the same shift.
            Vector3f headOffset = new Vector3f(-3.0F * scale, 6.0F * scale, -1.0F * scale);
            this.head.offsetPos(headOffset);
            // Rotation is added rather than set, so angles already given by the original animation
            // are kept and tilted further.
            this.head.offsetRotation(new Vector3f(0.0F, 0.0F, -0.3927F));
            this.leftEar.offsetPos(headOffset);
            this.leftEar.offsetRotation(new Vector3f(0.0F, 5.9604645E-7F, -0.3927F));
            this.rightEar.offsetPos(headOffset);
            this.rightEar.offsetRotation(new Vector3f(0.0F, -5.9604645E-7F, -0.3927F));

            offset = new Vector3f(0.5F * scale, 1.0F * scale, 0.0F * scale);
            this.tail.offsetPos(offset);
            this.tail.setRotation(-0.3491F, 0.0F, -1.5708F);

            this.nose.offsetPos(headOffset);
            this.nose.offsetRotation(new Vector3f(0.0F, 0.0F, -0.3927F));

            // Babies get a second shift on top of the adult one; at scale 0.5 the head group moves
            // a further (0.5, -1.5, -1.0).
            if (rabbitRenderState.isBaby) {
                offset = new Vector3f(1.0F * scale, -3.0F * scale, -2.0F * scale);
                this.head.offsetPos(offset);
                this.nose.offsetPos(offset);
                this.leftEar.offsetPos(offset);
                this.rightEar.offsetPos(offset);

                // Editing y directly works like a y-only offsetPos; at scale 0.5 each of these
                // three right-side parts has 0.5 subtracted from y.
                this.rightFrontLeg.y -= 1.0F * scale;
                this.rightRearFoot.y -= 1.0F * scale;
                this.rightHaunch.y -= 1.0F * scale;
            }
        }
    }
}
