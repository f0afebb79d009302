// Example host: loads the mod as Fabric Loader does and breaks blocks as the Minecraft server does.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;

public class Host {
    public static void load() throws Exception {
        // Only plain strings naming a class are read here, whereas Fabric Loader also accepts
        // entrypoint objects that name a language adapter.
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json")));
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }

    public static boolean breakBlock(class_1937 world, class_1657 player, class_2338 pos) {
        // The block entity is always null here, and only the before event fires. The server passes
        // the block entity at the position, and Fabric API follows with an after or canceled
        // event.
        boolean goOn = PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, world.method_8320(pos), null);
        if (goOn) world.method_8651(pos, true, player);
        return goOn;
    }

    public static void fill(class_1937 world, class_2248 block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            world.method_8501(new class_2338(x, y, z), block.method_9564());
        }
    }

    public static int count(class_1937 world, class_2248 block) {
        int n = 0;
        for (int x = -2; x <= 9; x++) for (int y = -1; y <= 40; y++) for (int z = -2; z <= 9; z++) {
            if (world.method_8320(new class_2338(x, y, z)).method_27852(block)) n++;
        }
        return n;
    }

    public static class_3218 world() {
        class_3218 world = new class_3218();
        fill(world, class_2246.field_10340, 0, 0, 0, 9, 2, 2);
        fill(world, class_2246.field_10212, 1, 1, 1, 3, 1, 1);
        fill(world, class_2246.field_10212, 4, 2, 2, 4, 2, 2);
        fill(world, class_2246.field_10212, 7, 1, 1, 7, 1, 1);
        fill(world, class_2246.field_10431, 2, 0, 6, 2, 4, 6);
        fill(world, class_2246.field_10503, 2, 5, 6, 2, 5, 6);
        fill(world, class_2246.field_10431, 6, 0, 6, 6, 0, 6);
        return world;
    }

    public static class_3222 player(class_1792 tool, boolean sneaking) {
        class_3222 player = new class_3222(100, 64, 100, new class_1799(tool));
        player.sneaking = sneaking;
        return player;
    }

    public static void main(String[] args) throws Exception {
        load();
        class_3218 world = world();
        class_1792 pickaxe = new class_1810(250), axe = new class_1743(250);
        show("vein, sneaking", world, pickaxe, true, 1, 1, 1);
        show("tree, sneaking", world, axe, true, 2, 0, 6);
        show("lone log, sneaking", world, axe, true, 6, 0, 6);
        show("ore apart, standing", world, pickaxe, false, 7, 1, 1);
    }

    private static void show(String what, class_3218 world, class_1792 tool, boolean sneaking, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        class_2248 block = world.method_8320(pos).method_26204();
        class_3222 player = player(tool, sneaking);
        int entities = world.entities.size(), blocks = count(world, block);
        breakBlock(world, player, pos);
        long atPlayer = world.entities.stream().skip(entities).filter(e -> e.method_23317() == 100).count();
        System.out.printf("%s: %d gone, stacks %d at the player and %d at the block, damage %d, exhaustion %.3f%n",
                what, blocks - count(world, block), atPlayer, world.entities.size() - entities - atPlayer,
                player.method_6047().method_7919(), player.exhaustion);
    }
}
