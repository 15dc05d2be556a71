package com.mclegoman.ashore;

class FabricTest extends BoatScenarios {
    FabricTest() {
        super("fabric", "net.minecraft.class_1690");
    }
}
