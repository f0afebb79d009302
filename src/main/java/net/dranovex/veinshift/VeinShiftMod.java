/*
 * Registers a Fabric block-break handler that turns one break by a server-side player into a chain
 * break when player.method_5715() holds. Ore-like blocks mined with a class_1810 item are
 * collected by a breadth-first flood fill. Logs mined with a class_1743 item are first checked for
 * matching leaves nearby, then collected as vertical columns. Both paths build a position list and
 * pass it to breakBlockList, which breaks each block that still matches, sends its loot to the
 * player and wears the tool. The static isChainBreaking flag is set only inside breakBlockList and
 * stops the handler from reacting to breaks the chain itself causes.
 */
package net.dranovex.veinshift;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_7923;

public class VeinShiftMod implements ModInitializer {
    public static final String MOD_ID = "veinshift";

    /**
     * Shared cap for both chain types. The ore fill stops at exactly this count, while the tree
     * scan checks it only after each whole layer and can go past it.
     */
    private static final int MAX_BLOCKS = 128;

    // Reentrancy guard, set while a chain break is in progress
    private static boolean isChainBreaking = false;

    @Override
    public void onInitialize() {
        // Runs before each break; every path returns true, so the player's own break is never
        // cancelled.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Guard: Don't run on the client side or if we are already running a chain break
            if (world.method_8608() || isChainBreaking) return true;

            if (player.method_5715() && player instanceof class_3222 serverPlayer) {
                class_3218 sWorld = (class_3218) world;
                class_1799 tool = serverPlayer.method_6047();

                // Counts as ore if the state is in any of eight tags or is one of three specific
                // blocks.
                boolean isOre = state.method_26164(class_3481.field_29193) || state.method_26164(class_3481.field_28988) ||
                        state.method_26164(class_3481.field_23062) || state.method_26164(class_3481.field_28989) ||
                        state.method_26164(class_3481.field_29195) || state.method_26164(class_3481.field_28991) ||
                        state.method_26164(class_3481.field_28990) || state.method_26164(class_3481.field_29194) ||
                        state.method_27852(class_2246.field_22109) || state.method_27852(class_2246.field_10213) ||
                        state.method_27852(class_2246.field_23077);

                boolean isLog = state.method_26164(class_3481.field_15475);

                // Each chain needs its own held item type; any other tool falls through and only
                // the normal break happens.
                if (isOre && tool.method_7909() instanceof class_1810) {
                    executeOreVeinBreak(sWorld, serverPlayer, pos, state);
                } else if (isLog && tool.method_7909() instanceof class_1743) {
                    // Logs with no matching leaves above them get no chain break.
                    if (isAuthenticTree(sWorld, pos, state.method_26204())) {
                        executeSmartTreeBreak(sWorld, serverPlayer, pos, state.method_26204());
                    }
                }
            }
            return true;
        });
    }

    /**
     * Finds the trunk columns, collects same-block positions up them and hands the list to
     * breakBlockList; the start position is included, so it is broken here too.
     */
    private static void executeSmartTreeBreak(class_3218 world, class_3222 player, class_2338 startPos, class_2248 targetBlock) {
        class_1799 tool = player.method_6047();

        List<class_2338> trunkColumns = new ArrayList<>();
        trunkColumns.add(startPos);

        // Look for a 2x2 trunk around the start position
        int[][] directions = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        // Only pairs where d1 moves along x and d2 along z pass the filter, giving the four
        // diagonal corners in order (1,1), (1,-1), (-1,1), (-1,-1). For a start at (10,64,10) and
        // the first pair, the three tested cells are (11,64,10), (10,64,11) and (11,64,11).
        outer_loop:
        for (int[] d1 : directions) {
            for (int[] d2 : directions) {
                if (d1[0] == 0 || d2[1] == 0) continue;

                class_2338 p1 = startPos.method_10069(d1[0], 0, 0);
                class_2338 p2 = startPos.method_10069(0, 0, d2[1]);
                class_2338 p3 = startPos.method_10069(d1[0], 0, d2[1]);

                if (world.method_8320(p1).method_27852(targetBlock) &&
                        world.method_8320(p2).method_27852(targetBlock) &&
                        world.method_8320(p3).method_27852(targetBlock)) {

                    // The first square whose three other cells all match replaces the single
                    // column with four columns.
                    trunkColumns.clear();
                    trunkColumns.add(startPos);
                    trunkColumns.add(p1);
                    trunkColumns.add(p2);
                    trunkColumns.add(p3);
                    break outer_loop;
                }
            }
        }

        List<class_2338> blocksToBreak = new ArrayList<>();
        // Covers 36 layers from the start level upward and does not stop at gaps, so matching
        // blocks above a break in the trunk are still taken.
        for (int y = 0; y <= 35; y++) {
            for (class_2338 col : trunkColumns) {
                class_2338 targetPos = col.method_10086(y);
                class_2680 state = world.method_8320(targetPos);
                if (state.method_27852(targetBlock)) {
                    blocksToBreak.add(targetPos);
                }
            }
            // The check comes after a full layer, so with four columns a list at 127 can grow to
            // 131 before the scan stops.
            if (blocksToBreak.size() >= MAX_BLOCKS) break;
        }

        breakBlockList(world, player, tool, targetBlock, blocksToBreak);
    }

    /**
     * Flood fill over all 26 neighbours that are the same block as the start; the start itself is
     * always added, whatever the world holds there.
     */
    private static void executeOreVeinBreak(class_3218 world, class_3222 player, class_2338 startPos, class_2680 targetState) {
        class_2248 targetBlock = targetState.method_26204();
        class_1799 tool = player.method_6047();

        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();
        List<class_2338> blocksToBreak = new ArrayList<>();

        queue.add(startPos);
        // Positions are marked visited when queued rather than when polled, so no position is
        // queued twice.
        visited.add(startPos);

        // Positions still queued when the cap is reached are dropped.
        while (!queue.isEmpty() && blocksToBreak.size() < MAX_BLOCKS) {
            class_2338 current = queue.poll();
            blocksToBreak.add(current);

            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;
                        class_2338 neighbor = current.method_10069(x, y, z);
                        if (!visited.contains(neighbor)) {
                            class_2680 neighborState = world.method_8320(neighbor);
                            if (neighborState.method_27852(targetBlock)) {
                                visited.add(neighbor);
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        }
        breakBlockList(world, player, tool, targetBlock, blocksToBreak);
    }

    // Breaks the listed blocks, dropping their loot at the player
    private static void breakBlockList(class_3218 world, class_3222 player, class_1799 tool, class_2248 targetBlock, List<class_2338> blocks) {
        // Any break event raised while this loop runs returns early in the handler instead of
        // starting another chain; the finally block clears the flag even if a break throws.
        isChainBreaking = true; // LOCK
        try {
            for (class_2338 p : blocks) {
                // Stops before a damageable tool reaches a difference of one or less, e.g.
                // method_7936() 250 with method_7919() 249 gives 1 and ends the loop.
                if (tool.method_7963() && (tool.method_7936() - tool.method_7919()) <= 1) break;

                // Earlier breaks in this loop can change later positions, so each state is read
                // fresh.
                class_2680 bState = world.method_8320(p);
                // Verify type again before breaking
                if (bState.method_27852(targetBlock)) {
                    // Get Loot
                    List<class_1799> drops = class_2248.method_9609(bState, world, p, null, player, tool);

                    // Break Block
                    world.method_8651(p, false, player);

                    // Spawn drops at the player
                    for (class_1799 drop : drops) {
                        class_1542 item = new class_1542(world, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), drop);
                        item.method_18800(0, 0, 0);
                        world.method_8649(item);
                    }
                    // Called with the state read before removal, since the world no longer holds
                    // it.
                    bState.method_26180(world, p, tool, true);

                    // Tool damage and exhaustion apply once per block, and only when method_7337()
                    // is false.
                    if (!player.method_7337()) {
                        tool.method_7970(1, player, class_1304.field_6173);
                        player.method_7322(0.025f);
                    }
                }
            }
        } finally {
            isChainBreaking = false; // UNLOCK
        }
    }

    /**
     * Derives a wood name from the log's registry path, e.g. "stripped_oak_log" becomes
     * "stripped_oak" and then "oak", and looks for blocks in the field_15503 tag whose path
     * contains it.
     */
    private static boolean isAuthenticTree(class_3218 world, class_2338 logPos, class_2248 logBlock) {
        String logName = class_7923.field_41175.method_10221(logBlock).method_12832();
        String treeType = logName.replace("_log", "").replace("_wood", "").replace("stripped_", "");

        for (int y = 1; y <= 35; y++) {
            class_2338 current = logPos.method_10086(y);
            class_2680 state = world.method_8320(current);

            // Scans a 5x5 area centred on the column at each height from one to 35 blocks above
            // the log.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    class_2338 leafPos = current.method_10069(x, 0, z);
                    class_2680 leafState = world.method_8320(leafPos);
                    if (leafState.method_26164(class_3481.field_15503)) {
                        class_2960 leafId = class_7923.field_41175.method_10221(leafState.method_26204());
                        if (leafId.method_12832().contains(treeType)) return true;
                    }
                }
            }
            // Stops climbing at the first block that is neither this log, air-like, nor in the
            // tag; that layer's area has already been searched.
            if (!state.method_27852(logBlock) && !state.method_26215() && !state.method_26164(class_3481.field_15503)) break;
        }
        return false;
    }
}
