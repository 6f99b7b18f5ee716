// Stand-in for the game's rabbit entity.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Pose;

/**
 * Needs no constructor arguments, unlike the game's rabbit.
 */
public class Rabbit {
    public Pose pose = Pose.STANDING;
    public boolean baby;

    public boolean hasPose(Pose pose) {
        return this.pose == pose;
    }
}
