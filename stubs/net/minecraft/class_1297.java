// Stand-in for the game's entity class (intermediary names): only what the mixins use and a boat's tick needs.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 level;
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_1297 passenger;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.level = world;
    }

    public class_1937 method_37908() { return level; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23323(double scale) { return y + method_17682() * scale; }
    public float method_17682() { return type.height(); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_238 method_5829() {
        double half = type.width() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
    }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public class_1297 method_5642() { return passenger; }
    public void startRiding(class_1297 vehicle) { vehicle.passenger = this; }
    protected double method_7490() { return 0.0; }
    public final double method_56989() { return method_7490(); }
}
