/*
 * Replaces the boat's velocity step through a Mixin injection at the head of updateVelocity that
 * cancels, so the target body never runs. When field_7701 is field_7720 and field_7702 is any
 * other state except field_7719, the boat is repositioned and field_7702 is set to field_7718.
 * Every other call uses field_7702 to choose the multiplier in field_7692 and a buoyancy term, and
 * both then act on the velocity.
 */
package quilt.com.mclegoman.ashore.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1690.class)
public abstract class BoatEntityMixin extends class_1297 {
    @Shadow private float field_7692;
    @Shadow private class_1690.class_1691 field_7702;
    @Shadow private class_1690.class_1691 field_7701;
    @Shadow private double field_7697;
    @Shadow private float field_7690;
    @Shadow private double field_7696;
    @Shadow private float field_7714;
    @Shadow public abstract float method_7544();
    public BoatEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
    // Replaces the vanilla boat velocity update entirely.
    @Inject(method = "updateVelocity", at = @At(value = "HEAD"), cancellable = true)
    private void updateVelocity(CallbackInfo ci) {
        double yAcceleration = -this.method_56989();
        // Any field_7702 value that none of the else branches matches keeps this 0.05 multiplier.
        this.field_7692 = 0.05F;
        double buoyancy = 0;
        if (this.field_7701 == class_1690.class_1691.field_7720 && this.field_7702 != class_1690.class_1691.field_7720 && this.field_7702 != class_1690.class_1691.field_7719) {
            // Falling into water: snap the boat to the water surface if there is room.
            this.field_7697 = this.method_23323(1);
            final double surfaceY = this.method_7544() - this.method_17682() + 0.101;
            // The boat moves only if the world reports no collision for the box shifted to
            // surfaceY. field_7702 is set below regardless, so the next call damps instead of
            // retrying, and this call adds no gravity or damping.
            if (this.method_37908().method_8587(this, this.method_5829().method_989(0.0, surfaceY - this.method_23318(), 0.0))) {
                this.method_5814(this.method_23317(), surfaceY, this.method_23321());
                this.method_18799(this.method_18798().method_18805(1.0, 0.0, 1.0));
                this.field_7696 = 0.0;
            }
            this.field_7702 = class_1690.class_1691.field_7718;
        }
        else {
            if (this.field_7702 == class_1690.class_1691.field_7718) {
                // Example: field_7697 of 63.0, a Y of 62.8 and a height of 0.5 give (63.0 - 62.8)
                // / 0.5 = 0.4. A boat at or above field_7697 gives zero or less, which skips the
                // lift step.
                buoyancy = (this.field_7697 - this.method_23318()) / this.method_17682();
                this.field_7692 = 0.6F;
            }
            else if (this.field_7702 == class_1690.class_1691.field_7716) {
                yAcceleration = -7.0E-4;
                this.field_7692 = 0.6F;
            }
            else if (this.field_7702 == class_1690.class_1691.field_7717) {
                buoyancy = 0.01f;
                this.field_7692 = 0.45F;
            }
            else if (this.field_7702 == class_1690.class_1691.field_7720) {
                this.field_7692 = 0.9F;
            }
            else if (this.field_7702 == class_1690.class_1691.field_7719) {
                // Example: a field_7714 of 0.98 gives a multiplier of 0.98, and with a player in
                // control it halves to 0.49, so the next call with no other change uses 0.9.
                this.field_7692 = Math.max(this.field_7714, 0.9F);
                if (this.method_5642() instanceof class_1657) {
                    this.field_7714 /= 2.0F;
                }
            }
            final class_243 velocity = this.method_18798();
            this.method_18800(velocity.field_1352 * this.field_7692, velocity.field_1351 + yAcceleration, velocity.field_1350 * this.field_7692);
            this.field_7690 *= this.field_7692;
            if (buoyancy > 0.0) {
                final class_243 updatedVelocity = this.method_18798();
                // The new y is (y + buoyancy * method_7490() / 0.65) * 0.75, computed on the
                // already damped velocity. For instance, y 0, buoyancy 0.01 and method_7490() 0.04
                // give about 0.00046.
                this.method_18800(updatedVelocity.field_1352, (updatedVelocity.field_1351 + buoyancy * (this.method_7490() / 0.65)) * 0.75, updatedVelocity.field_1350);
            }
        }
        ci.cancel();
    }
}
