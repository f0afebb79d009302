// Stands in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative;
    public float exhaustion;

    protected class_1657(double x, double y, double z, class_1799 mainHand) { super(x, y, z, mainHand); }

    public boolean method_7337() { return creative; }

    /**
     * Adds without limit, creative or not, whereas Minecraft ignores invulnerable players and caps
     * exhaustion at 40.
     */
    public void method_7322(float amount) { exhaustion += amount; }
}
