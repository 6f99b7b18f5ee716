// Stand-in for the game's rabbit model; only @Mixin names it.
package net.minecraft.client.model;

/**
 * Empty, unlike the game's model, which holds parts and animation.
 */
public class RabbitModel {
}
