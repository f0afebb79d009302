// Stands in for Minecraft's Entity; velocity is not kept.
package net.minecraft;

public abstract class class_1297 {
    private final double x, y, z;
    public boolean sneaking;

    protected class_1297(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
    }

    /**
     * Returns a plain public field, unlike Minecraft, which reads entity flags.
     */
    public boolean method_5715() { return sneaking; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_18800(double x, double y, double z) { }
}
