/*
 * Adds a sitting flag to the rabbit render state, which RabbitRendererMixin sets from the rabbit's
 * pose each frame.
 */
package tired9494.tameable_rabbits.entity;

import net.minecraft.client.renderer.entity.state.RabbitRenderState;

/**
 * Rabbit render state that also carries whether the rabbit sits.
 */
public class ModifiedRenderState extends RabbitRenderState {
    public boolean sitting;

    public boolean isSitting() {
        return this.sitting;
    }
}
