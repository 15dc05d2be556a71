// Part of the stand-in mod loader: what a driver sets up and ticks; by default, the example's drop.
package standin.loader;

import java.util.ArrayList;
import java.util.List;

public final class Scene {
    public double surface = 64, y = 66, vx = 0.5, vy = -1.5;
    public boolean flowing, player;
    public float groundFriction = 0.6F;
    /** Solid boxes, each {minX, minY, minZ, maxX, maxY, maxZ}. */
    public final List<double[]> solids = new ArrayList<>();
    public int ticks = 8;
}
