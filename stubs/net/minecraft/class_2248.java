// Stands in for Minecraft's Block.
package net.minecraft;

import java.util.*;

public class class_2248 {
    final class_2960 id;
    final Set<class_6862<class_2248>> tags;
    int experience;
    private final class_2680 defaultState = new class_2680(this);
    private final class_1792 item = new class_1792(0);

    @SafeVarargs
    class_2248(String path, class_6862<class_2248>... tags) {
        id = new class_2960(path);
        this.tags = Set.of(tags);
    }

    public class_2680 method_9564() { return defaultState; }

    /**
     * Always one stack of the block's own item, whatever the tool, whereas Minecraft rolls the
     * block's loot table.
     */
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        return state.method_26215() ? List.of() : List.of(new class_1799(state.method_26204().item));
    }
}
