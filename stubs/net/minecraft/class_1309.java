// Stands in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private final class_1799 mainHand;

    protected class_1309(double x, double y, double z, class_1799 mainHand) {
        super(x, y, z);
        this.mainHand = mainHand;
    }

    /**
     * Fixed at construction, unlike Minecraft's equipment.
     */
    public class_1799 method_6047() { return mainHand; }
}
