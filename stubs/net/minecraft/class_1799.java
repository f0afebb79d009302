// Stands in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int damage;

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }

    public boolean method_7963() { return item.maxDamage > 0; }

    public int method_7936() { return item.maxDamage; }

    public int method_7919() { return damage; }

    /**
     * Counts up plainly, whereas Minecraft skips creative players, lets Unbreaking absorb damage
     * and breaks the stack at its limit.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) { damage += amount; }
}
