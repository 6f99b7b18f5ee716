// Stand-in for the game's model part: a position, a rotation and named children.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import org.joml.Vector3f;

/**
 * getChild creates and keeps a blank part for unknown names; the game's ModelPart throws.
 */
public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final Map<String, ModelPart> children = new HashMap<>();

    public ModelPart getChild(String name) {
        return this.children.computeIfAbsent(name, n -> new ModelPart());
    }

    public void offsetPos(Vector3f offset) {
        this.x += offset.x;
        this.y += offset.y;
        this.z += offset.z;
    }

    public void offsetRotation(Vector3f offset) {
        this.xRot += offset.x;
        this.yRot += offset.y;
        this.zRot += offset.z;
    }

    public void setRotation(float xRot, float yRot, float zRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }
}
