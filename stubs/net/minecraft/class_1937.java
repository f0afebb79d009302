// Stands in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    private final boolean isClient;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean isClient) { this.isClient = isClient; }

    public boolean method_8608() { return isClient; }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return states.put(pos, state) != state; }

    /**
     * Stacks land at the exact center and no experience follows. Minecraft scatters the stacks,
     * lets the state drop experience and plays the break effect.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8501(pos, class_2246.field_10124.method_9564());
        if (drop && this instanceof class_3218 world) {
            for (class_1799 stack : class_2248.method_9609(state, world, pos, null, breaker, null)) {
                method_8649(new class_1542(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
            }
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
}
