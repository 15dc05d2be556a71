/*
 * Replaces Boat.floatBoat through a Mixin injection at its head that cancels, so the original body
 * never runs. A boat whose oldStatus is IN_AIR and whose status is neither IN_AIR nor ON_LAND is
 * moved to getWaterLevelAbove minus its height plus 0.101 and marked IN_WATER. On any other call,
 * status sets invFriction and buoyancy, which then damp and lift the delta movement.
 */
package neoforge.com.mclegoman.ashore.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Boat.class)
public abstract class BoatEntityMixin extends Entity {
    @Shadow private float invFriction;
    @Shadow private Boat.Status status;
    @Shadow private Boat.Status oldStatus;
    @Shadow private double waterLevel;
    @Shadow private float deltaRotation;
    @Shadow private double lastYd;
    @Shadow private float landFriction;
    @Shadow public abstract float getWaterLevelAbove();
    public BoatEntityMixin(EntityType<?> type, Level world) {
        super(type, world);
    }
    // Replaces the vanilla boat velocity update entirely.
    @Inject(method = "floatBoat()V", at = @At(value = "HEAD"), cancellable = true)
    private void updateVelocity(CallbackInfo ci) {
        double yAcceleration = -this.getGravity();
        // A status that none of the else branches matches keeps this 0.05 friction.
        this.invFriction = 0.05F;
        double buoyancy = 0;
        if (this.oldStatus == Boat.Status.IN_AIR && this.status != Boat.Status.IN_AIR && this.status != Boat.Status.ON_LAND) {
            // Falling into water: snap the boat to the water surface if there is room.
            this.waterLevel = this.getY(1);
            final double surfaceY = this.getWaterLevelAbove() - this.getBbHeight() + 0.101;
            // The boat moves only when noCollision holds for the box shifted to surfaceY. status
            // still becomes IN_WATER, so the next call damps rather than retrying, and this call
            // applies no gravity or damping.
            if (this.level().noCollision(this, this.getBoundingBox().move(0.0, surfaceY - this.getY(), 0.0))) {
                this.setPos(this.getX(), surfaceY, this.getZ());
                this.setDeltaMovement(this.getDeltaMovement().multiply(1.0, 0.0, 1.0));
                this.lastYd = 0.0;
            }
            this.status = Boat.Status.IN_WATER;
        }
        else {
            if (this.status == Boat.Status.IN_WATER) {
                // Example: a waterLevel of 63.0, a Y of 62.8 and a height of 0.5 give 0.4. A boat
                // at or above waterLevel gives zero or less, so the lift step is skipped.
                buoyancy = (this.waterLevel - this.getY()) / this.getBbHeight();
                this.invFriction = 0.6F;
            }
            else if (this.status == Boat.Status.UNDER_FLOWING_WATER) {
                yAcceleration = -7.0E-4;
                this.invFriction = 0.6F;
            }
            else if (this.status == Boat.Status.UNDER_WATER) {
                buoyancy = 0.01f;
                this.invFriction = 0.45F;
            }
            else if (this.status == Boat.Status.IN_AIR) {
                this.invFriction = 0.9F;
            }
            else if (this.status == Boat.Status.ON_LAND) {
                // Example: a landFriction of 0.98 gives 0.98, and under a player it halves to
                // 0.49, so the next call with no other change uses 0.9.
                this.invFriction = Math.max(this.landFriction, 0.9F);
                if (this.getControllingPassenger() instanceof Player) {
                    this.landFriction /= 2.0F;
                }
            }
            final Vec3 deltaMovement = this.getDeltaMovement();
            this.setDeltaMovement(deltaMovement.x * this.invFriction, deltaMovement.y + yAcceleration, deltaMovement.z * this.invFriction);
            this.deltaRotation *= this.invFriction;
            if (buoyancy > 0.0) {
                final Vec3 updatedDeltaMovement = this.getDeltaMovement();
                // The new y is (y + buoyancy * getDefaultGravity() / 0.65) * 0.75, computed on the
                // already damped movement. For instance, y 0, buoyancy 0.01 and gravity 0.04 give
                // about 0.00046.
                this.setDeltaMovement(updatedDeltaMovement.x, (updatedDeltaMovement.y + buoyancy * (this.getDefaultGravity() / 0.65)) * 0.75, updatedDeltaMovement.z);
            }
        }
        ci.cancel();
    }
}
