package com.mclegoman.ashore;

class QuiltTest extends BoatScenarios {
    QuiltTest() {
        super("quilt", "net.minecraft.class_1690");
    }
}
