package com.mclegoman.ashore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.function.Function;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import standin.loader.ModLoader;
import standin.loader.Scene;

/** The boat's jobs, run through the stand-in loader under one build; each row is a tick's {y, vx, vy, vz}. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class BoatScenarios {
    private static final double EPSILON = 1e-6;
    private final String build, boatClass;
    private Function<Scene, double[][]> drive;

    BoatScenarios(String build, String boatClass) {
        this.build = build;
        this.boatClass = boatClass;
    }

    @BeforeAll
    void launch() throws Exception {
        drive = ModLoader.launch(build);
    }

    @Test
    void boatCarriesThisBuildsMixin() throws Exception {
        String mixin = build + ".com.mclegoman.ashore.mixin.BoatEntityMixin";
        Class<?> boat = drive.getClass().getClassLoader().loadClass(boatClass);
        assertTrue(Arrays.stream(boat.getDeclaredMethods()).map(m -> m.getAnnotation(MixinMerged.class))
                .anyMatch(merged -> merged != null && merged.mixin().equals(mixin)));
    }

    @Test
    void dropSnapsToTheSurfaceThenRises() {
        double[][] rows = drive.apply(new Scene());
        assertEquals(64F - 0.6F + 0.101, rows[2][0], EPSILON);
        assertEquals(0, rows[2][2], EPSILON);
        assertEquals(rows[1][1], rows[2][1], EPSILON);
        assertTrue(rows[3][2] > 0 && rows[3][0] > rows[2][0]);
    }

    @Test
    void solidBoxBlocksTheSnap() {
        Scene scene = new Scene();
        scene.solids.add(new double[] {-5, 63.6, -5, 5, 64.2, 5});
        double[][] rows = drive.apply(scene);
        assertEquals(rows[1][2], rows[2][2], EPSILON);
        assertEquals(rows[1][0] + rows[1][2], rows[2][0], EPSILON);
    }

    @Test
    void eachStatusSetsItsLiftAndFriction() {
        double[] inWater = firstTick(63.7, false);
        assertEquals(0.5 * 0.6F, inWater[1], EPSILON);
        assertEquals((-0.04 + (64 - 63.7) / 0.6F * 0.04 / 0.65) * 0.75, inWater[2], EPSILON);
        double[] underFlowingWater = firstTick(62, true);
        assertEquals(0.5 * 0.6F, underFlowingWater[1], EPSILON);
        assertEquals(-7.0E-4, underFlowingWater[2], EPSILON);
        double[] underWater = firstTick(62, false);
        assertEquals(0.5 * 0.45F, underWater[1], EPSILON);
        assertEquals((-0.04 + 0.01F * 0.04 / 0.65) * 0.75, underWater[2], EPSILON);
        double[] inAir = firstTick(70, false);
        assertEquals(0.5 * 0.9F, inAir[1], EPSILON);
        assertEquals(-0.04, inAir[2], EPSILON);
    }

    @Test
    void landFrictionHalvesAfterATickOnlyUnderAPlayer() {
        Scene scene = new Scene();
        scene.y = 70;
        scene.groundFriction = 0.98F;
        scene.solids.add(new double[] {-5, 65, -5, 5, 70, 5});
        scene.ticks = 2;
        double[][] alone = drive.apply(scene);
        scene.player = true;
        double[][] ridden = drive.apply(scene);
        assertEquals(0.5 * 0.98F * 0.98F, alone[1][1], EPSILON);
        assertEquals(0.5 * 0.98F, ridden[0][1], EPSILON);
        assertEquals(0.5 * 0.98F * 0.9F, ridden[1][1], EPSILON);
    }

    private double[] firstTick(double y, boolean flowing) {
        Scene scene = new Scene();
        scene.y = y;
        scene.vy = 0;
        scene.flowing = flowing;
        scene.ticks = 1;
        return drive.apply(scene)[0];
    }
}
