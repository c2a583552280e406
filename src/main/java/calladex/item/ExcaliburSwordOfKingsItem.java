/*
 * Defines the sword item, with five selectable powers stored by name in the stack's custom-data
 * component, effects that fire when the wielder hits, passive effects on each inventory tick, and
 * a long tooltip. Sneak-use and the static cyclePower step the power through the enum's declared
 * order. Every read or write of the power or the death-prevention time goes through the getter and
 * setter pairs on that component. On a hit, and only on the server, the wielder is healed, the
 * current power's effect runs, a strong hit adds a damage beam, and nearby non-player creatures
 * take resonance damage. The static attackCharge field is shared state, set outside this class,
 * that the hit path reads.
 */
package calladex.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class ExcaliburSwordOfKingsItem extends class_1792 {

    /**
     * Passed with the material class_9886.field_52590 into the settings in the constructor. The
     * tooltip's "Netherite + 15" and "Very Slow" lines are fixed text and do not follow changes to
     * these values.
     */
    private static final float EXTRA_DAMAGE = 15.0f;
    private static final float ATTACK_SPEED = -3.4f;

    /** The charge of the attack under way, kept by PlayerEntityMixin before the host resets it. */
    public static float attackCharge;

    /**
     * The declaration order drives cycling and the debug "Power Index". Stacks store the
     * constant's name(), so renaming a constant makes existing stacks fall back to LIGHT.
     */
    public enum SwordPower {
        LIGHT("Light", class_124.field_1054, "Brighter, stronger damage"),
        HEALING("Healing", class_124.field_1060, "Regeneration for allies"),
        WRATH("Wrath", class_124.field_1061, "Explosive knockback and fire"),
        SHADOWS("Shadows", class_124.field_1064, "Speed and lifesteal"),
        TIME("Time", class_124.field_1075, "Slows enemies on hit");

        public final String displayName;
        public final class_124 color;
        public final String description;

        SwordPower(String displayName, class_124 color, String description) {
            this.displayName = displayName;
            this.color = color;
            this.description = description;
        }
    }

    public ExcaliburSwordOfKingsItem(class_1792.class_1793 settings) {
        // The stack-size setting from the registration code is already applied to settings before
        // it reaches here.
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }


    @Override
    public boolean method_7886(class_1799 stack) {
        // Returning true unconditionally gives every stack of this item the enchantment glint.
        return true;
    }

    @Override
    public class_1799 method_7854() {
        // The default stack gets both tags written, so the tooltip and getters find stored values
        // rather than fallbacks.
        class_1799 stack = new class_1799(this);

        // Set default power to LIGHT
        setCurrentPower(stack, SwordPower.LIGHT);

        // Initialize death protection
        initializeDivineProtection(stack);

        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only a sneaking use changes power. A plain use falls through to field_5811 and does
        // nothing here.
        if (user.method_5715()) {
            // The change is made only on the server, so the client never writes the tag itself,
            // and the sound and status message are produced once.
            if (!world.field_9236) {
                cyclePower(stack, true);
                SwordPower newPower = getCurrentPower(stack);

                world.method_8396(null, user.method_24515(), class_3417.field_14891,
                        class_3419.field_15248, 0.8f, 1.2f);
                user.method_7353(class_2561.method_43470("Switched to Power of " + newPower.displayName)
                        .method_27692(newPower.color), true);
            }
            // Both the client and the server return field_5812 for a sneaking use, so the two
            // sides agree on the outcome even though only the server changed the stack.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // All hit effects are server-only. On the client, only the super call runs.
        if (attacker instanceof class_1657 player && !player.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) player.method_37908();
            SwordPower power = getCurrentPower(stack);

            // Base lifesteal
            player.method_6025(1.0f);

            // Apply power-specific effects
            applyPowerEffect(power, stack, target, player, serverWorld);

            // Apply holy judgment on strong hits
            if (attackCharge > 0.9f) {
                // The beam runs before the extra effect on the target and before resonance, so the
                // target has already taken the power's damage and the beam's 12 damage when
                // resonance adds its own.
                lightJudgment(target, serverWorld);
                target.method_6092(new class_1293(class_1294.field_5919, 100, 0));
            }

            // Holy resonance on every hit
            holyResonance(player, serverWorld);
        }
        // Called for every attacker, player or not, after the custom effects.
        super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Runs for player holders only when the sword is in the field_6173 slot, so a sword
        // carried elsewhere in the inventory gives no aura.
        if (entity instanceof class_1657 player && slot == class_1304.field_6173) {
            // Passive aura buff for nearby allied players
            class_238 searchBox = new class_238(
                    player.method_19538().method_1031(-8, -8, -8),
                    player.method_19538().method_1031(8, 8, 8)
            );

            // The predicate excludes the holder and dead players. No team check is made, so every
            // other living player within the 16-block cube is buffed.
            List<class_1657> nearbyPlayers = world.method_8390(class_1657.class, searchBox,
                    p -> p != player && p.method_5805());

            for (class_1657 ally : nearbyPlayers) {
                // These 60-tick effects are re-applied on every inventory tick while in range, so
                // they stay active and lapse about 3 seconds after an ally leaves the box or the
                // sword leaves the slot.
                ally.method_6092(new class_1293(class_1294.field_5910, 60, 0, true, false));
                ally.method_6092(new class_1293(class_1294.field_5907, 60, 0, true, false));
            }

            // Particle effects
            spawnGoldenParticles(player, world);
            // The power is read from the tag on every tick, so a change made by cyclePower takes
            // effect on the next tick.
            SwordPower power = getCurrentPower(stack);
            applyPassiveEffect(power, player, world);
        }
        super.method_7888(stack, world, entity, slot);
    }

    /**
     * Each branch adds to the normal hit. Durations are in ticks (20 per second), so 200 is 10
     * seconds, and an amplifier of 1 means level II.
     */
    private void applyPowerEffect(SwordPower power, class_1799 stack, class_1309 target, class_1657 player, class_3218 world) {
        switch (power) {
            case LIGHT -> {
                // Solar Wrath; the sword's hit has just made the target invulnerable: clear that first.
                target.field_6008 = 0;
                target.method_64397(world, player.method_48923().method_48831(), 5.0f);
                target.method_6092(new class_1293(class_1294.field_5912, 200, 0));
                spawnLightParticles(target.method_19538(), world);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_17265, class_3419.field_15248, 0.8f, 1.5f);
            }
            case HEALING -> {
                // Area healing for allies
                class_238 healBox = new class_238(
                        player.method_19538().method_1031(-5, -5, -5),
                        player.method_19538().method_1031(5, 5, 5)
                );
                // Only players other than the wielder are healed. The target itself is not healed
                // unless it is such a player within 5 blocks of the wielder.
                List<class_1309> allies = world.method_8390(class_1309.class, healBox,
                        e -> e != player && e.method_5805() && e instanceof class_1657);

                for (class_1309 ally : allies) {
                    // Each ally gets an instant 3.0 heal plus a 100-tick level II effect.
                    ally.method_6025(3.0f);
                    ally.method_6092(new class_1293(class_1294.field_5924, 100, 1));
                }

                spawnHealingParticles(target.method_19538(), world);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_14703, class_3419.field_15248, 0.6f, 1.2f);
            }
            case WRATH -> {
                // Explosive fury
                class_243 knockback = target.method_19538().method_1020(player.method_19538()).method_1029().method_1021(2.0);
                // The vertical push is fixed at 0.5, and the y component of the computed vector is
                // not used.
                target.method_5762(knockback.field_1352, 0.5, knockback.field_1350);
                // Sets the target alight for 5 seconds before the extra 8 damage.
                target.method_5639(5.0f);
                // As in LIGHT, the invulnerability window is cleared so the extra 8 damage applies
                // on top of the sword hit.
                target.field_6008 = 0;
                target.method_64397(world, player.method_48923().method_48831(), 8.0f);
                spawnWrathParticles(target.method_19538(), world);
                world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15152, class_3419.field_15248, 0.7f, 0.8f);
            }
            case SHADOWS -> {
                // Shadow Form
                player.method_6092(new class_1293(class_1294.field_5904, 200, 1));
                player.method_6092(new class_1293(class_1294.field_5905, 60, 0));
                // Heals 10% of the target's maximum health, not of the damage dealt. Example: a
                // 20-health target heals the wielder 2.0, and a 100-health target heals 10.0.
                player.method_6025(target.method_6063() * 0.1f);

                target.method_6092(new class_1293(class_1294.field_38092, 100, 0));

                spawnShadowParticles(target.method_19538(), world);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_14879, class_3419.field_15248, 0.5f, 0.7f);
            }
            case TIME -> {
                // Chrono Strike
                target.method_6092(new class_1293(class_1294.field_5909, 200, 2));
                target.method_6092(new class_1293(class_1294.field_5901, 200, 1));
                player.method_6092(new class_1293(class_1294.field_5917, 200, 1));

                spawnTimeParticles(target.method_19538(), world);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_19344, class_3419.field_15248, 0.6f, 0.5f);
            }
        }
    }

    /**
     * Powers without a case here (WRATH, SHADOWS, TIME) have no passive effect.
     */
    private void applyPassiveEffect(SwordPower power, class_1657 player, class_3218 world) {
        switch (power) {
            case LIGHT -> {
                // One particle per inventory tick above the holder while LIGHT is active.
                world.method_65096(class_2398.field_11207,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        1, 0.2, 0.2, 0.2, 0.02);
            }
            case HEALING -> {
                // Fires every 40 ticks with a 60-tick effect, so each application overlaps the
                // next by 20 ticks and the effect never runs out while held.
                if (world.method_8510() % 40 == 0) {
                    player.method_6092(new class_1293(class_1294.field_5924, 60, 0, true, false));
                }
            }
        }
    }

    // Holy Judgment beam
    private void lightJudgment(class_1309 target, class_3218 world) {
        // Twenty bursts of 3 particles run downward from 10 blocks above the target in 0.5 steps:
        // i=0 is at y+10 and i=19 is at y+0.5.
        for (int i = 0; i < 20; i++) {
            world.method_65096(class_2398.field_11207,
                    target.method_23317(), target.method_23318() + 10 - i * 0.5, target.method_23321(),
                    3, 0.1, 0.1, 0.1, 0.1);
        }
        // The invulnerability window is cleared again so the 12 damage is not absorbed after the
        // power effect's damage.
        target.field_6008 = 0;
        // The damage source comes from the target's own damage-source set, not the wielder's.
        target.method_64397(world, target.method_48923().method_48831(), 12.0f);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                class_3417.field_14865, class_3419.field_15248, 0.8f, 1.2f);
    }

    // Holy resonance
    private void holyResonance(class_1657 player, class_3218 world) {
        // The 6-block cube is centred on the wielder, not the target, so enemies near the wielder
        // are hit even if far from the struck target.
        class_238 damageBox = new class_238(
                player.method_19538().method_1031(-3, -3, -3),
                player.method_19538().method_1031(3, 3, 3)
        );

        // Every living non-player entity qualifies, including the struck target if it is within 3
        // blocks, which then takes another 2 damage.
        List<class_1309> enemies = world.method_8390(class_1309.class, damageBox,
                e -> e != player && e.method_5805() && !(e instanceof class_1657));

        for (class_1309 enemy : enemies) {
           // Clearing the window lets the 2 damage apply even to entities just hurt by this hit or
           // the beam.
           enemy.field_6008 = 0;
           enemy.method_64397(world, player.method_48923().method_48831(),2.0f);


           world.method_65096(class_2398.field_11215,
                    enemy.method_23317(), enemy.method_23318() + 1.0, enemy.method_23321(),
                    5, 0.3, 0.3, 0.3, 0.1);
        }
    }

    // Particle effects
    private void spawnGoldenParticles(class_1657 player, class_3218 world) {
        // Throttles particles to every 5th world tick, since this runs on every inventory tick.
        if (world.method_8510() % 5 == 0) {
            world.method_65096(class_2398.field_11215,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    2, 0.5, 0.5, 0.5, 0.1);
        }
    }

    /**
     * Each particle helper spawns a burst 1 block above the given position, with a spread of 0.3
     * on each axis. The count and particle type differ per power.
     */
    private void spawnLightParticles(class_243 pos, class_3218 world) {
        world.method_65096(class_2398.field_11207,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                10, 0.3, 0.3, 0.3, 0.1);
    }

    private void spawnHealingParticles(class_243 pos, class_3218 world) {
        world.method_65096(class_2398.field_11201,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                5, 0.3, 0.3, 0.3, 0.1);
    }

    private void spawnWrathParticles(class_243 pos, class_3218 world) {
        // WRATH spawns two particle types: 15 of the first at speed 0.2, then 10 of the second.
        world.method_65096(class_2398.field_11240,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                15, 0.3, 0.3, 0.3, 0.2);

        world.method_65096(class_2398.field_11251,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                10, 0.3, 0.3, 0.3, 0.1);
    }

    private void spawnShadowParticles(class_243 pos, class_3218 world) {
        world.method_65096(class_2398.field_11249,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                8, 0.3, 0.3, 0.3, 0.1);
    }

    private void spawnTimeParticles(class_243 pos, class_3218 world) {
        world.method_65096(class_2398.field_11214,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                12, 0.3, 0.3, 0.3, 0.1);
    }

    public static SwordPower getCurrentPower(class_1799 stack) {
        // A stack with no custom data is read as the empty default component, so a fresh stack
        // falls to the LIGHT default below.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing key gives LIGHT's name, and a stored name that matches no constant is caught
        // below, so the method never returns null.
        String powerName = nbt.method_10558("CurrentPower").orElse(SwordPower.LIGHT.name());

        try {
            return SwordPower.valueOf(powerName);
        } catch (IllegalArgumentException e) {
            // If powers don't match, default to LIGHT
            return SwordPower.LIGHT;
        }
    }

    public static void setCurrentPower(class_1799 stack, SwordPower power) {
        // The changed tag is written back as a new component with method_57379. Existing keys such
        // as LastDeathPrevention are kept, because the tag is read and then modified.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10582("CurrentPower", power.name());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * The current power is read first, so an unreadable tag cycles as if it were LIGHT.
     */
    public static void cyclePower(class_1799 stack, boolean forward) {
        SwordPower current = getCurrentPower(stack);
        SwordPower[] powers = SwordPower.values();
        int currentIndex = current.ordinal();

        if (forward) {
            // Forward wraps at the end: from TIME (index 4), (4+1)%5 = 0 gives LIGHT.
            currentIndex = (currentIndex + 1) % powers.length;
        } else {
            // Adding the length before the modulo keeps the index non-negative: from LIGHT (0),
            // (0-1+5)%5 = 4 gives TIME.
            currentIndex = (currentIndex - 1 + powers.length) % powers.length;
        }

        setCurrentPower(stack, powers[currentIndex]);
    }

    public static long getLastDeathPreventTime(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing key reads as 0, the same value initializeDivineProtection stores.
        return nbt.method_10537("LastDeathPrevention").orElse(0L);
    }

    public static void setLastDeathPreventTime(class_1799 stack, long time) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10544("LastDeathPrevention", time);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * currentTime and the stored value must be on the same tick clock. With the stored time at 0,
     * this is true once currentTime reaches 1200. Example: stored 5000 and now 5600 gives 600,
     * which is false, while now 6200 gives 1200, which is true.
     */
    public static boolean canPreventDeath(class_1799 stack, long currentTime) {
        long lastTime = getLastDeathPreventTime(stack);
        // 1 minutes (20 ticks * 60 seconds * 1 minutes = 1200 ticks)
        return (currentTime - lastTime) >= 20 * 60 * 1;
    }

    private void initializeDivineProtection(class_1799 stack) {
        setLastDeathPreventTime(stack, 0L); // Reset cooldown
    }

    /**
     * Builds the same "Power of" text that method_7836 sends on a switch, coloured by the power.
     */
    public static class_2561 getPowerDisplayName(class_1799 stack) {
        SwordPower power = getCurrentPower(stack);
        return class_2561.method_43470("Power of " + power.displayName).method_27692(power.color);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> textConsumer, class_1836 type) {
        // Both values are read from the tag once and reused for every line below, including the
        // debug lines.
        SwordPower currentPower = getCurrentPower(stack);
        long lastDeathPrevent = getLastDeathPreventTime(stack);
        // The status shows Ready only while the stored time is 0, as set in method_7854. Any
        // nonzero stored time shows On Cooldown.
        boolean recentlyUsed = lastDeathPrevent > 0; // Just check if it's set, not the actual time

        // Current Power Display with color-coded formatting
        textConsumer.accept(class_2561.method_43470("Current Power: ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(currentPower.displayName).method_27692(currentPower.color)));

        // Power Description with proper formatting
        textConsumer.accept(class_2561.method_43470("▸ " + currentPower.description)
                .method_27692(class_124.field_1080));

        // Interaction instructions with formatting
        textConsumer.accept(class_2561.method_43470("⇧ Sneak + Right-click to change power")
                .method_27695(class_124.field_1054, class_124.field_1056));

        // Empty text lines separate the tooltip's sections.
        textConsumer.accept(class_2561.method_43470(""));

        // Power Abilities Section - Enhanced formatting
        textConsumer.accept(class_2561.method_43470("⚔ Legendary Abilities:")
                .method_27695(class_124.field_1075, class_124.field_1067));

        // List the legendary abilities with proper formatting
        textConsumer.accept(class_2561.method_43470("• Aura of Kings: Buffs nearby allies")
                .method_27692(class_124.field_1060));

        textConsumer.accept(class_2561.method_43470("• Light's Judgment: Divine beam on crits")
                .method_27692(class_124.field_1054));

        textConsumer.accept(class_2561.method_43470("• Holy Resonance: Damages nearby enemies")
                .method_27692(class_124.field_1076));

        if (!recentlyUsed) {
            textConsumer.accept(class_2561.method_43470("• Divine Protection: Ready")
                    .method_27692(class_124.field_1065));
        } else {
            textConsumer.accept(class_2561.method_43470("• Divine Protection: On Cooldown")
                    .method_27692(class_124.field_1061));
        }

        textConsumer.accept(class_2561.method_43470(""));

        // Show All Power Descriptions with color coding
        textConsumer.accept(class_2561.method_43470("✦ All Available Powers:")
                .method_27695(class_124.field_1062, class_124.field_1067));

        // The current power is marked with an arrow and the field_1068 format. All others use
        // field_1080, and each keeps its own colour.
        for (SwordPower power : SwordPower.values()) {
            class_124 powerFormat = (power == currentPower) ? class_124.field_1068 : class_124.field_1080;
            String activeIndicator = (power == currentPower) ? "▶ " : "  ";

            textConsumer.accept(class_2561.method_43470(activeIndicator + "Power of " + power.displayName + ":")
                    .method_27695(power.color, powerFormat));

            textConsumer.accept(class_2561.method_43470("    " + power.description)
                    .method_27692(class_124.field_1063));

            // Get detailed effects
            String powerDetails = getPowerDetails(power);
            // A third line per power comes from getPowerDetails, indented to match the description
            // line.
            textConsumer.accept(class_2561.method_43470("    " + powerDetails)
                    .method_27692(class_124.field_1063));
        }

        textConsumer.accept(class_2561.method_43470(""));

        // Combat Stats with better formatting
        textConsumer.accept(class_2561.method_43470("⚡ Combat Stats:")
                .method_27695(class_124.field_1061, class_124.field_1067));

        textConsumer.accept(class_2561.method_43470("• Damage: ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("Netherite + 15")
                        .method_27692(class_124.field_1061)));

        textConsumer.accept(class_2561.method_43470("• Attack Speed: ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("Very Slow (Heavy)")
                        .method_27692(class_124.field_1079)));

        textConsumer.accept(class_2561.method_43470("• Lifesteal: ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("1 HP per hit")
                        .method_27692(class_124.field_1060)));

        textConsumer.accept(class_2561.method_43470("• Range: ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("8 blocks (aura)")
                        .method_27692(class_124.field_1078)));

        // Debug info for advanced tooltips (F3+H)
        if (type.method_8035()) {
            // This section appears only when type.method_8035() is true, and shows the raw ordinal
            // and the stored tick value.
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Debug Info:").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Power Index: " + currentPower.ordinal()).method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Last Death Prevent: " + lastDeathPrevent).method_27692(class_124.field_1063));
        }

        // The super call comes last, so any lines it adds follow the custom ones.
        super.method_67187(stack, context, displayComponent, textConsumer, type);
    }

    // Helper method to get detailed power effects
    private String getPowerDetails(SwordPower power) {
        // Every constant has a case, so the default branch is reached only if a power is added
        // without a matching case here.
        return switch (power) {
            case LIGHT -> "Extra magic damage + blindness + glowing";
            case HEALING -> "Area healing + regeneration aura";
            case WRATH -> "Knockback + fire damage + explosions";
            case SHADOWS -> "Speed + invisibility + 10% lifesteal";
            case TIME -> "Slows enemies + haste for wielder";
            default -> "Unknown power effect";
        };
    }
}
