// Stand-in for the game's level class (intermediary names): one water surface, a ground friction and solid boxes.
package net.minecraft;

import java.util.List;

public record class_1937(double surface, boolean flowing, float friction, List<class_238> solids) {
    public boolean method_8587(class_1297 entity, class_238 box) { return solids.stream().noneMatch(box::intersects); }
}
