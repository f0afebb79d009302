// Stands in for Minecraft's ServerWorld; experience orbs are summed.
package net.minecraft;

public class class_3218 extends class_1937 {
    public int experience;

    public class_3218() { super(false); }
}
