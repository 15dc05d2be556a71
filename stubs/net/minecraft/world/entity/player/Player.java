// Stand-in for the game's player class (Mojang names): an entity that can control a boat.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public Player(EntityType<?> type, Level world) {
        super(type, world);
    }
}
