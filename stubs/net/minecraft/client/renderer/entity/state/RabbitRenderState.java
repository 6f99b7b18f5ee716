// Stand-in for the game's rabbit render state: what one frame draws of a rabbit.
package net.minecraft.client.renderer.entity.state;

public class RabbitRenderState {
    public float ageScale = 1.0F;
    public boolean isBaby;
}
