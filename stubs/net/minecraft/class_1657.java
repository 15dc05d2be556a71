// Stand-in for the game's player class (intermediary names): an entity that can control a boat.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
