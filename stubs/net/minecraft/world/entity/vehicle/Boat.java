// Stand-in for the game's boat class (Mojang names): status fields, and a tick around the velocity update.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Boat extends Entity {
    private float invFriction;
    private Status status;
    private Status oldStatus;
    private double waterLevel;
    private float deltaRotation;
    private double lastYd;
    private float landFriction;

    public Boat(EntityType<?> type, Level world) {
        super(type, world);
    }

    public float getWaterLevelAbove() { return (float) level().surface(); }
    @Override protected double getDefaultGravity() { return 0.04; }
    private void floatBoat() {} // the mod replaces it

    public void tick() {
        oldStatus = status;
        Level level = level();
        if (getY(1) < level.surface()) {
            status = level.flowing() ? Status.UNDER_FLOWING_WATER : Status.UNDER_WATER;
        } else if (getY() < level.surface()) {
            status = Status.IN_WATER;
            waterLevel = level.surface();
        } else if (!level.noCollision(this, getBoundingBox().move(0, -0.001, 0))) {
            if (oldStatus != Status.ON_LAND) landFriction = level.friction();
            status = Status.ON_LAND;
        } else {
            status = Status.IN_AIR;
        }
        floatBoat();
        Vec3 v = getDeltaMovement();
        setPos(getX() + v.x, getY() + v.y, getZ() + v.z);
    }

    public enum Status { IN_WATER, UNDER_WATER, UNDER_FLOWING_WATER, ON_LAND, IN_AIR }
}
