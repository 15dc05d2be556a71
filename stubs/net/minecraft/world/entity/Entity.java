// Stand-in for the game's entity class (Mojang names): only what the mixins use and a boat's tick needs.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private Entity passenger;

    public Entity(EntityType<?> type, Level world) {
        this.type = type;
        this.level = world;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getY(double scale) { return y + getBbHeight() * scale; }
    public float getBbHeight() { return type.height(); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public AABB getBoundingBox() {
        double half = type.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public Entity getControllingPassenger() { return passenger; }
    public void startRiding(Entity vehicle) { vehicle.passenger = this; }
    protected double getDefaultGravity() { return 0.0; }
    public final double getGravity() { return getDefaultGravity(); }
}
