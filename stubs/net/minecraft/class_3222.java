// Stands in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(double x, double y, double z, class_1799 mainHand) { super(x, y, z, mainHand); }
}
