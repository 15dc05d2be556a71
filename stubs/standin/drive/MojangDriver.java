// Part of the stand-in mod loader: ticks a Scene in the game under Mojang names; gives each tick's {y, vx, vy, vz}.
package standin.drive;

import java.util.function.Function;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import standin.loader.Scene;

public final class MojangDriver implements Function<Scene, double[][]> {
    @Override
    public double[][] apply(Scene scene) {
        Level level = new Level(scene.surface, scene.flowing, scene.groundFriction,
                scene.solids.stream().map(b -> new AABB(b[0], b[1], b[2], b[3], b[4], b[5])).toList());
        Boat boat = new Boat(new EntityType<>(1.4F, 0.6F), level);
        boat.setPos(0, scene.y, 0);
        boat.setDeltaMovement(scene.vx, scene.vy, 0);
        if (scene.player) new Player(new EntityType<>(0.6F, 1.8F), level).startRiding(boat);
        double[][] rows = new double[scene.ticks][];
        for (int i = 0; i < scene.ticks; i++) {
            boat.tick();
            Vec3 v = boat.getDeltaMovement();
            rows[i] = new double[] {boat.getY(), v.x, v.y, v.z};
        }
        return rows;
    }
}
