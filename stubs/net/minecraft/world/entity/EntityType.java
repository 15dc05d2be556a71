// Stand-in for the game's entity type class (Mojang names): the size that an entity takes from it.
package net.minecraft.world.entity;

public record EntityType<T>(float width, float height) {}
