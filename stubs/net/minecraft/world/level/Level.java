// Stand-in for the game's level class (Mojang names): one water surface, a ground friction and solid boxes.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public record Level(double surface, boolean flowing, float friction, List<AABB> solids) {
    public boolean noCollision(Entity entity, AABB box) { return solids.stream().noneMatch(box::intersects); }
}
