// Stands in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10212 = new class_2248("iron_ore", class_3481.field_28988);
    public static final class_2248 field_22109 = new class_2248("ancient_debris");
    /**
     * Experience is a fixed 2 here, where Minecraft drops a random 2 to 5.
     */
    public static final class_2248 field_10213 = new class_2248("nether_quartz_ore");
    static { field_10213.experience = 2; }
    public static final class_2248 field_23077 = new class_2248("nether_gold_ore", class_3481.field_23062);
    public static final class_2248 field_10431 = new class_2248("oak_log", class_3481.field_15475);
    public static final class_2248 field_10503 = new class_2248("oak_leaves", class_3481.field_15503);
    public static final class_2248 field_10539 = new class_2248("birch_leaves", class_3481.field_15503);
}
