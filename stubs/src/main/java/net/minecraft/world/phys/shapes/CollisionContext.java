// Stand-in for Minecraft (not served here): who asks for a shape; the empty context is no entity.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
