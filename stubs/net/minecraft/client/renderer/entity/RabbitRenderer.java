// Stand-in for the game's rabbit renderer: copies what a frame draws from the rabbit.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.RabbitRenderState;
import net.minecraft.world.entity.animal.Rabbit;

/**
 * Fills only the baby fields; the game's renderer fills many more.
 */
public class RabbitRenderer {
    public void extractRenderState(Rabbit rabbit, RabbitRenderState state, float partialTick) {
        state.isBaby = rabbit.baby;
        state.ageScale = rabbit.baby ? 0.5F : 1.0F;
    }
}
