// Stands in for Minecraft's BlockState.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public boolean method_26164(class_6862<class_2248> tag) { return block.tags.contains(tag); }

    public boolean method_26215() { return block == class_2246.field_10124; }

    /**
     * Adds the block's fixed amount whenever asked, whereas Minecraft's ore blocks drop no
     * experience when mined with Silk Touch.
     */
    public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        if (dropExperience) world.experience += block.experience;
    }
}
