package com.mclegoman.ashore;

class NeoforgeTest extends BoatScenarios {
    NeoforgeTest() {
        super("neoforge", "net.minecraft.world.entity.vehicle.Boat");
    }
}
