// Stand-in for the game's boat class (intermediary names): status fields, and a tick around the velocity update.
package net.minecraft;

public class class_1690 extends class_1297 {
    private float field_7692;
    private class_1691 field_7702;
    private class_1691 field_7701;
    private double field_7697;
    private float field_7690;
    private double field_7696;
    private float field_7714;

    public class_1690(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_7544() { return (float) method_37908().surface(); }
    @Override protected double method_7490() { return 0.04; }
    private void updateVelocity() {} // the mod replaces it

    public void tick() {
        field_7701 = field_7702;
        class_1937 level = method_37908();
        if (method_23323(1) < level.surface()) {
            field_7702 = level.flowing() ? class_1691.field_7716 : class_1691.field_7717;
        } else if (method_23318() < level.surface()) {
            field_7702 = class_1691.field_7718;
            field_7697 = level.surface();
        } else if (!level.method_8587(this, method_5829().method_989(0, -0.001, 0))) {
            if (field_7701 != class_1691.field_7719) field_7714 = level.friction();
            field_7702 = class_1691.field_7719;
        } else {
            field_7702 = class_1691.field_7720;
        }
        updateVelocity();
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
    }

    public enum class_1691 { field_7718, field_7717, field_7716, field_7719, field_7720 }
}
