/*
 * Builds one frame of a rabbit by hand and prints where its model parts end up. render sets up a
 * stub Rabbit and runs three steps in the order the game would: the renderer mixin's create hook,
 * then the stub renderer's extraction, then the mixin's extraction hook. It then points the model
 * mixin's @Shadow fields at children of a fresh root part and calls that mixin's constructor and
 * setupAnim hooks. inject stands in for Mixin's merge: it finds a handler by its @Inject target
 * and calls it with a callback added.
 */
package tired9494.tameable_rabbits;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.RabbitRenderer;
import net.minecraft.client.renderer.entity.state.RabbitRenderState;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Rabbit;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tired9494.tameable_rabbits.mixin.RabbitModelMixin;
import tired9494.tameable_rabbits.mixin.RabbitRendererMixin;

/**
 * Plays the game's part, Mixin's merge included, in one frame of a rabbit and prints its pose.
 */
public class SittingRabbitExample {
    public static void main(String[] args) throws Exception {
        // Each argument is one kind of rabbit, and each part gets one line showing its position,
        // then its rotation.
        for (String kind : args) {
            ModelPart root = render(kind);
            for (String name : new String[] {"body", "head", "leftRearFoot", "rightFrontLeg", "tail"}) {
                ModelPart p = root.getChild(name);
                System.out.printf("%s %s %.3f %.3f %.3f / %.4f %.4f %.4f%n", kind, name, p.x, p.y, p.z, p.xRot, p.yRot, p.zRot);
            }
        }
    }

    /**
     * Draws a rabbit of a kind such as "sitting", "sitting-baby" or "standing" and returns its model's root part.
     */
    public static ModelPart render(String kind) throws Exception {
        Rabbit rabbit = new Rabbit();
        // The kind is matched by substring, so "sitting-baby" gives a sitting baby, and any kind
        // without "sitting" stands.
        rabbit.pose = kind.contains("sitting") ? Pose.SITTING : Pose.STANDING;
        rabbit.baby = kind.contains("baby");
        RabbitRendererMixin renderer = new RabbitRendererMixin();
        // The state comes from the create hook's return value, so it is a ModifiedRenderState,
        // which the extraction hook casts to.
        RabbitRenderState state = (RabbitRenderState) inject(renderer, "createRenderState");
        new RabbitRenderer().extractRenderState(rabbit, state, 0.0F);
        // The mixin hook runs after the renderer's own extraction, as its TAIL injection would.
        inject(renderer, "extractRenderState", rabbit, state, 0.0F);
        ModelPart root = new ModelPart();
        RabbitModelMixin model = new RabbitModelMixin();
        // Each @Shadow field gets the root child of the same name, and getChild creates that child
        // if it is missing. The field and the root therefore hold the same part object, so poses
        // set through the fields show up under root.
        for (Field field : RabbitModelMixin.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(Shadow.class)) {
                field.setAccessible(true);
                field.set(model, root.getChild(field.getName()));
            }
        }
        // The constructor hook runs before setupAnim, the order in which a model is built and then
        // animated.
        inject(model, "<init>", root);
        inject(model, "setupAnim", state);
        return root;
    }

    /**
     * Runs the mixin's handler for the target method as Mixin's merge would, and returns what it set to return.
     */
    private static Object inject(Object mixin, String target, Object... args) throws Exception {
        // Only the first handler whose first target starts with the given name runs. The prefix
        // match lets "createRenderState" match the full descriptor, and when nothing matches,
        // nothing runs and null is returned.
        for (Method method : mixin.getClass().getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject != null && inject.method()[0].startsWith(target)) {
                // The callback is made cancellable and added as the last argument, the position
                // Mixin handlers take it in. Because CallbackInfoReturnable is also a
                // CallbackInfo, the same callback serves handlers of void targets.
                CallbackInfoReturnable<Object> callback = new CallbackInfoReturnable<>(target, true);
                Object[] withCallback = Arrays.copyOf(args, args.length + 1);
                withCallback[args.length] = callback;
                method.setAccessible(true);
                method.invoke(mixin, withCallback);
                return callback.getReturnValue();
            }
        }
        return null;
    }
}
