/*
 * Tests the mod through the Host harness. The mod is loaded once from its fabric.mod.json, then
 * each case builds a fresh world, breaks one block through the before-break event and checks what
 * is left: the blocks, where the drops landed, the tool damage, the exhaustion and the experience.
 * Sneaking with a pickaxe on ore, or with an axe on a trunk topped by its own leaves, should take
 * the connected blocks at once. Every other break should return true and leave the block to the
 * server.
 */
package net.dranovex.veinshift;

import static example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VeinShiftModTest {
    static final class_2248 STONE = class_2246.field_10340, ORE = class_2246.field_10212, LOG = class_2246.field_10431,
            LEAVES = class_2246.field_10503;
    /**
     * The items are shared, but damage is kept on each stack, and player() wraps a new stack on
     * every call, so no test passes durability on to another.
     */
    static final class_1792 PICKAXE = new class_1810(250), AXE = new class_1743(250);

    @BeforeAll
    static void start() throws Exception { load(); }

    static boolean breakAt(class_1937 world, class_1657 player, int x, int y, int z) {
        return breakBlock(world, player, new class_2338(x, y, z));
    }

    @Test
    void sneakingWithAPickaxeBreaksTheWholeVeinIntoThePlayersHands() {
        var world = world();
        var player = player(PICKAXE, true);

        breakAt(world, player, 1, 1, 1);

        assertEquals(1, count(world, ORE));
        // From (1,1,1) the vein is the three ores along x plus the diagonal one at (4,2,2), while
        // (7,1,1) stands apart. So 4 stacks land at the player's x 100 and y 64.5, and the pickaxe
        // takes 4 damage.
        assertEquals(4, world.entities.stream()
                .filter(drop -> drop.method_23317() == 100 && drop.method_23318() == 64.5).count());
        assertEquals(4, player.method_6047().method_7919());
        assertEquals(0.1f, player.exhaustion, 1e-6f);

        // Two quartz ores give 4 experience, because the stub gives each one a fixed 2.
        fill(world, class_2246.field_10213, 0, 5, 0, 1, 5, 0);
        breakAt(world, player, 0, 5, 0);
        assertEquals(0, count(world, class_2246.field_10213));
        assertEquals(4, world.experience);
    }

    @Test
    void theVeinStopsAt128AndAtTheToolsLastUseAndCostsNothingInCreative() {
        var world = new class_3218();
        fill(world, ORE, 0, 0, 0, 4, 5, 4);
        breakAt(world, player(PICKAXE, true), 0, 0, 0);
        // A 5x6x5 block holds 150 ores, and only 128 go, so 22 stay.
        assertEquals(150 - 128, count(world, ORE));

        world = new class_3218();
        fill(world, ORE, 0, 0, 0, 9, 0, 0);
        var player = player(new class_1810(5), true);
        breakAt(world, player, 0, 0, 0);
        // A pickaxe with 5 uses takes 4 of the 10 ores and stops short of its last use.
        assertEquals(10 - 4, count(world, ORE));

        player = player(new class_1810(5), true);
        player.creative = true;
        // A creative player clears the six ores left at x 4 to 9 and leaves the tool undamaged.
        breakAt(world, player, 4, 0, 0);
        assertEquals(0, count(world, ORE));
        assertEquals(0, player.method_6047().method_7919());
    }

    @Test
    void sneakingWithAnAxeBreaksTheTrunkUnderItsLeaves() {
        var world = new class_3218();
        fill(world, LOG, 0, 0, 0, 0, 5, 0);
        fill(world, class_2246.field_10124, 0, 2, 0, 0, 2, 0);
        fill(world, LEAVES, -1, 6, -1, 1, 6, 1);
        breakAt(world, player(AXE, true), 0, 0, 0);
        // All five logs go, including those above the air gap at y 2, under the 3x3 leaves at y 6.
        assertEquals(0, count(world, LOG));

        fill(world, LOG, 3, 0, 3, 4, 3, 4);
        fill(world, LEAVES, 3, 4, 3, 4, 4, 4);
        // A 2x2 trunk four logs high under a single layer of leaves also goes whole.
        breakAt(world, player(AXE, true), 3, 0, 3);
        assertEquals(0, count(world, LOG));
    }

    @Test
    void aLogWithoutItsOwnLeavesAboveLosesOnlyItself() {
        assertLeftAlone(new class_3218(), player(AXE, true), LOG, class_2246.field_10539);
        // Birch leaves over oak logs do not count, nor do oak leaves with stone between them and
        // the logs.
        assertLeftAlone(new class_3218(), player(AXE, true), LOG, STONE, LEAVES);
    }

    @Test
    void normalBreaksAreLeftToTheServer() {
        var notServer = new class_1657(100, 64, 100, new class_1799(PICKAXE)) {};
        notServer.sneaking = true;

        // The cases are a player who is not sneaking, a player who is not a server player, an axe
        // on ore, a pickaxe on a log under leaves, a pickaxe on plain stone, and a client world.
        assertLeftAlone(new class_3218(), player(PICKAXE, false), ORE);
        assertLeftAlone(new class_3218(), notServer, ORE);
        assertLeftAlone(new class_3218(), player(AXE, true), ORE);
        assertLeftAlone(new class_3218(), player(PICKAXE, true), LOG, LEAVES);
        assertLeftAlone(new class_3218(), player(PICKAXE, true), STONE);
        assertLeftAlone(new class_1937(true), player(PICKAXE, true), ORE);
    }

    // The lower of two blocks under the given ones goes, broken by the server alone.
    static void assertLeftAlone(class_1937 world, class_1657 player, class_2248 block, class_2248... above) {
        fill(world, block, 0, 0, 0, 0, 1, 0);
        for (int i = 0; i < above.length; i++) fill(world, above[i], 0, 2 + i, 0, 0, 2 + i, 0);
        // True means the event let the break through. One block left and no damage show that the
        // mod did nothing more.
        assertTrue(breakAt(world, player, 0, 0, 0));
        assertEquals(1, count(world, block));
        assertEquals(0, player.method_6047().method_7919());
    }
}
