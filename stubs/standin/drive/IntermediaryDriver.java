// Part of the stand-in mod loader: ticks a Scene in the game under intermediary names; gives each tick's {y, vx, vy, vz}.
package standin.drive;

import java.util.function.Function;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import standin.loader.Scene;

public final class IntermediaryDriver implements Function<Scene, double[][]> {
    @Override
    public double[][] apply(Scene scene) {
        class_1937 level = new class_1937(scene.surface, scene.flowing, scene.groundFriction,
                scene.solids.stream().map(b -> new class_238(b[0], b[1], b[2], b[3], b[4], b[5])).toList());
        class_1690 boat = new class_1690(new class_1299<>(1.4F, 0.6F), level);
        boat.method_5814(0, scene.y, 0);
        boat.method_18800(scene.vx, scene.vy, 0);
        if (scene.player) new class_1657(new class_1299<>(0.6F, 1.8F), level).startRiding(boat);
        double[][] rows = new double[scene.ticks][];
        for (int i = 0; i < scene.ticks; i++) {
            boat.tick();
            class_243 v = boat.method_18798();
            rows[i] = new double[] {boat.method_23318(), v.field_1352, v.field_1351, v.field_1350};
        }
        return rows;
    }
}
