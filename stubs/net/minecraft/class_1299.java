// Stand-in for the game's entity type class (intermediary names): the size that an entity takes from it.
package net.minecraft;

public record class_1299<T>(float width, float height) {}
