/*
 * Tests the sword item end to end against the stub host, which runs every mod's entrypoints once
 * before all tests. Each test gets new entities in a new server world and a new default sword
 * stack in the main hand, so only the item and the host's static registries carry over between
 * tests. The power and the last death-prevention tick live in the stack's component data and are
 * read and set through the item's static helpers. Hits run through the player's attack, which
 * calls the item's post-hit, and power shifts run through the registered payload codec and
 * receiver.
 */
package calladex;

import static calladex.item.ExcaliburSwordOfKingsItem.getCurrentPower;
import static calladex.item.ExcaliburSwordOfKingsItem.getLastDeathPreventTime;
import static calladex.item.ExcaliburSwordOfKingsItem.setCurrentPower;
import static calladex.item.ExcaliburSwordOfKingsItem.setLastDeathPreventTime;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calladex.item.ExcaliburSwordOfKingsItem.SwordPower;
import calladex.networking.PowerShiftPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Loader;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

/** The mod as the stand-in loader joins it: initialised from fabric.mod.json, PlayerEntityMixin woven by the agent. */
class ExcaliburSwordOfKingsTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static class_1792 sword;
    private final class_3218 world = new class_3218();
    /**
     * The attacker stands at the origin with 20 health, the 100-health target 2 blocks along x,
     * and the ally 4 blocks along z.
     */
    private final class_1657 player = new class_1657(world, new class_243(0, 64, 0));
    private final class_1309 target = new class_1309(world, new class_243(2, 64, 0), 100);
    private final class_1657 ally = new class_1657(world, new class_243(0, 64, 4));
    private class_1799 stack;

    @BeforeAll
    static void load() throws Exception {
        // Passing true also runs the client entrypoints after the main ones; the registrations the
        // first test checks must exist once this returns.
        Loader.launch(true);
        sword = ExcaliburSwordOfKings.ExcaliburSwordOfKings_ITEM;
    }

    @BeforeEach
    void hold() {
        // A new default stack for each test, so powers and protection times set by one test never
        // reach the next.
        stack = sword.method_7854();
        player.hands.put(MAIN, stack);
    }

    @Test
    void commonInitRegistersTheSwordInTheCombatTabAndThePayloadType() {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655("excalibur-sword-of-kings-dya7hdl4", "calladex"));
        assertSame(sword, class_7923.field_41178.entries.get(key));
        assertEquals(1, sword.settings.maxCount);
        // Building the combat tab runs every listener registered for it, so a one-element list
        // means only the sword is added there.
        assertEquals(List.of(sword), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().stream()
                .map(class_1799::method_7909).toList());
        assertSame(PowerShiftPayload.CODEC, PayloadTypeRegistry.playC2S().codecs.get(PowerShiftPayload.ID));
    }

    @Test
    void loaderCallsTheClientEntrypoint() {
        assertTrue(Loader.ENTRYPOINTS.stream().anyMatch(ExcaliburSwordOfKingsClient.class::isInstance));
    }

    @Test
    void defaultStackStoresLightAndNoPreventionAndTheSwordGlints() {
        // The fallback is an empty compound, so this passes only if the default stack already
        // stores the power name and a zero timestamp.
        class_2487 data = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        assertEquals(Optional.of("LIGHT"), data.method_10558("CurrentPower"));
        assertEquals(Optional.of(0L), data.method_10537("LastDeathPrevention"));
        assertTrue(sword.method_7886(new class_1799(sword)));
    }

    @Test
    void sneakUseSwitchesToTheNextPowerAndPlainUsePasses() {
        player.sneaking = true;
        // A sneaking use succeeds, moves Light on to the next power, plays one sound and sends the
        // new power's name to the action bar rather than chat.
        assertEquals(class_1269.field_5812, sword.method_7836(world, player, MAIN));
        assertEquals(SwordPower.HEALING, getCurrentPower(stack));
        assertEquals(List.of(class_3417.field_14891), world.sounds);
        assertEquals(List.of("[action bar] Switched to Power of Healing"), player.messages);

        player.sneaking = false;
        assertEquals(class_1269.field_5811, sword.method_7836(world, player, MAIN));
        assertEquals(SwordPower.HEALING, getCurrentPower(stack));
    }

    @Test
    void onAClientWorldUseAndHitChangeNothing() {
        // A world built with true is a client world; use still reports success there, but nothing
        // on the stack or the entities may change.
        class_1937 client = new class_1937(true);
        class_1657 user = new class_1657(client, new class_243(0, 64, 0));
        class_1309 mob = new class_1309(client, new class_243(2, 64, 0), 100);
        user.sneaking = true;
        user.method_6033(10);
        assertEquals(class_1269.field_5812, sword.method_7836(client, user, MAIN));
        sword.method_7873(stack, mob, user);
        assertEquals(SwordPower.LIGHT, getCurrentPower(stack));
        assertEquals(10, user.method_6032());
        assertEquals(100, mob.method_6032());
        assertTrue(mob.effects.isEmpty() && client.sounds.isEmpty() && user.messages.isEmpty());
    }

    @ParameterizedTest
    @EnumSource(SwordPower.class)
    void eachPowerHitsWithItsOwnEffectAfterOneHeartOfLifesteal(SwordPower power) {
        setCurrentPower(stack, power);
        player.method_6033(5);
        ally.method_6033(10);
        player.attackCooldownProgress = 0.5f;
        player.method_7324(target);
        // The sword's hit takes 16 and Holy Resonance 2, each in full.
        switch (power) {
            case LIGHT -> {
                // 100 less the 16 and 2 leaves 82, so Light's own effect takes the last 5.
                assertEquals(77, target.method_6032());
                assertTrue(target.effects.containsKey(class_1294.field_5912));
            }
            case HEALING -> {
                assertEquals(6, player.method_6032());
                assertEquals(13, ally.method_6032());
                assertTrue(ally.effects.containsKey(class_1294.field_5924));
            }
            case WRATH -> {
                // Against the 82 left after the shared 18, Wrath takes 8 more.
                assertEquals(74, target.method_6032());
                assertEquals(100, target.fireTicks);
                // The push of 2 lies along x, the line from the attacker to the target, with 0.5
                // upward, added to a velocity of zero.
                assertEquals("(2.0, 0.5, 0.0)", target.velocity.toString());
            }
            case SHADOWS -> {
                assertEquals(16, player.method_6032());
                assertEquals(Set.of(class_1294.field_5904, class_1294.field_5905), player.effects.keySet());
                assertTrue(target.effects.containsKey(class_1294.field_38092));
            }
            case TIME -> {
                assertEquals(2, target.effects.get(class_1294.field_5909).amplifier());
                assertTrue(target.effects.containsKey(class_1294.field_5901));
                assertEquals(Set.of(class_1294.field_5917), player.effects.keySet());
            }
        }
    }

    @Test
    void onlyAStrongHitCallsJudgmentAndResonanceSparesPlayersAndFarMobs() {
        setCurrentPower(stack, SwordPower.TIME);
        // A player about 1.4 blocks from the target and a 20-health mob 4 blocks from the attacker
        // must keep full health.
        class_1657 closePlayer = new class_1657(world, new class_243(1, 64, 1));
        class_1309 farMob = new class_1309(world, new class_243(4, 64, 0), 20);
        player.method_7324(target);
        // Beyond the 82 left by the sword's 16 and resonance's 2, this full-charge hit with Time
        // takes 12 more and adds the judgment effect.
        assertEquals(70, target.method_6032());
        assertTrue(target.effects.containsKey(class_1294.field_5919));
        assertEquals(20, closePlayer.method_6032());
        assertEquals(20, farMob.method_6032());

        // The first attack began at the default charge of 1; at 0.9 the target loses exactly 16,
        // the sword's hit alone.
        player.attackCooldownProgress = 0.9f;
        player.method_7324(target);
        assertEquals(54, target.method_6032());
    }

    @Test
    void heldInTheMainHandTheSwordGivesAlliesWithin8TheAura() {
        class_1657 farAlly = new class_1657(world, new class_243(0, 64, 9));
        // Ticking in the holder's main-hand slot reaches the ally 4 blocks away, but not the
        // holder or a player 9 blocks away.
        sword.method_7888(stack, world, player, class_1304.field_6173);
        assertEquals(Set.of(class_1294.field_5910, class_1294.field_5907), ally.effects.keySet());
        assertTrue(player.effects.isEmpty() && farAlly.effects.isEmpty());

        class_1657 otherSlot = new class_1657(world, new class_243(0, 64, -4));
        // A null slot and a non-player holder give nothing, though the attacker stands within 8
        // blocks of each.
        sword.method_7888(stack, world, otherSlot, null);
        sword.method_7888(stack, world, target, class_1304.field_6173);
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void healingRegeneratesTheHolderOnEvery40thTick() {
        setCurrentPower(stack, SwordPower.HEALING);
        // At tick 39 no regeneration is given; at 40 it is.
        world.time = 39;
        sword.method_7888(stack, world, player, class_1304.field_6173);
        assertFalse(player.effects.containsKey(class_1294.field_5924));
        world.time = 40;
        sword.method_7888(stack, world, player, class_1304.field_6173);
        assertTrue(player.effects.containsKey(class_1294.field_5924));
    }

    @Test
    void tooltipMarksThePowerShowsProtectionAndDebugLinesOnlyWhenAdvanced() {
        setCurrentPower(stack, SwordPower.SHADOWS);
        // The basic tooltip leads with the current power, marks it with an arrow, indents the
        // others and shows protection Ready while the stored time is 0.
        List<String> basic = tooltip(false);
        assertEquals("Current Power: Shadows", basic.get(0));
        assertTrue(basic.containsAll(List.of("▶ Power of Shadows:", "  Power of Light:", "• Divine Protection: Ready")));
        assertFalse(basic.contains("Debug Info:"));

        // With a stored time of 5 the line reads On Cooldown, and the advanced tooltip ends with
        // Shadows' index 3 and the stored 5.
        setLastDeathPreventTime(stack, 5);
        List<String> advanced = tooltip(true);
        assertTrue(advanced.contains("• Divine Protection: On Cooldown"));
        assertEquals(List.of("Debug Info:", "Power Index: 3", "Last Death Prevent: 5"),
                advanced.subList(advanced.size() - 3, advanced.size()));
    }

    /** Also the cooldown's edges: saved 1200 ticks after the stored 0, not 1199 ticks after a save. */
    @Test
    void divineProtectionCancelsALethalHitOncePerMinuteFromEitherHand() {
        // Time 1200 is exactly one cooldown after the stored 0, so the first lethal hit may be
        // stopped.
        class_1282 source = player.method_48923().method_48831();
        world.time = 1200;
        // 5 of the player's 20 is not lethal, so it lands, returns true and leaves the stored time
        // at 0.
        assertTrue(player.method_64397(world, source, 5));
        assertEquals(0, getLastDeathPreventTime(stack));
        // The stub's hurt time is still above 10, so only 95 of the 100 counts, past the 15 left;
        // the hit is cancelled with false and the player kept at 1.
        assertFalse(player.method_64397(world, source, 100));
        assertEquals(1, player.method_6032());
        assertEquals(2, player.effects.get(class_1294.field_5907).amplifier());
        assertEquals(1, player.effects.get(class_1294.field_5924).amplifier());
        assertEquals(List.of("[action bar] Divine Protection saved you from death!"), player.messages);
        assertEquals(List.of(class_3417.field_14931), world.sounds);
        assertEquals(1200, getLastDeathPreventTime(stack));

        // 1199 ticks after the save the protection is still cooling down, so the hit lands and
        // kills.
        world.time = 2399;
        assertTrue(player.method_64397(world, source, 100));
        assertFalse(player.method_5805());

        // The ally's new sword, with stored time 0, is in the off hand and still saves it.
        ally.hands.put(class_1268.field_5810, sword.method_7854());
        assertFalse(ally.method_64397(world, source, 100));
        assertEquals(1, ally.method_6032());
    }

    /** Also cycling's wrap both ways: back from Light is Time, forward from Time is Light. */
    @Test
    void powerShiftPayloadCyclesTheSwordInTheSendersMainHand() {
        shift(false);
        assertEquals(SwordPower.TIME, getCurrentPower(stack));
        shift(true);
        assertEquals(SwordPower.LIGHT, getCurrentPower(stack));

        // With a plain item in the main hand, the shift must touch only that stack: the off-hand
        // sword stays Light and the plain stack gets no data.
        class_1799 other = new class_1799(new class_1792(new class_1792.class_1793()));
        player.hands.put(MAIN, other);
        player.hands.put(class_1268.field_5810, stack);
        shift(true);
        assertEquals(SwordPower.LIGHT, getCurrentPower(stack));
        assertNull(other.method_58695(class_9334.field_49628, null));
    }

    @Test
    void storedDataReadsWithoutWritingKeepsOtherKeysAndFallsBackToLight() {
        // Built from the item rather than its default stack, so it has no component data; reads
        // must fall back to Light and 0 without adding any.
        class_1799 bare = new class_1799(sword);
        assertEquals(SwordPower.LIGHT, getCurrentPower(bare));
        assertEquals(0L, getLastDeathPreventTime(bare));
        assertNull(bare.method_58695(class_9334.field_49628, null));

        setLastDeathPreventTime(bare, 7);
        setCurrentPower(bare, SwordPower.WRATH);
        assertEquals(7, getLastDeathPreventTime(bare));
        setLastDeathPreventTime(bare, 8);
        assertEquals(SwordPower.WRATH, getCurrentPower(bare));

        // The default stack stores LIGHT in capitals; a hand-written Wrath in mixed case reads
        // back as the fallback, Light.
        class_2487 renamed = new class_2487();
        renamed.method_10582("CurrentPower", "Wrath");
        bare.method_57379(class_9334.field_49628, class_9279.method_57456(renamed));
        assertEquals(SwordPower.LIGHT, getCurrentPower(bare));
    }

    private List<String> tooltip(boolean advanced) {
        List<class_2561> lines = new ArrayList<>();
        sword.method_67187(stack, null, new class_10712(), lines::add, new class_1836(advanced));
        return lines.stream().map(String::valueOf).toList();
    }

    /**
     * Encodes into a fresh buffer and hands it to the networking stub as if this player sent it;
     * with no codec registered for the id, receive fails on the null codec.
     */
    private void shift(boolean forward) {
        class_9129 buf = new class_9129();
        PowerShiftPayload.CODEC.encode(buf, new PowerShiftPayload(forward));
        ServerPlayNetworking.receive(PowerShiftPayload.ID, buf, player);
    }
}
