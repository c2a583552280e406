// Minecraft stand-in: the game. It loads the mods through the stand-in Fabric Loader as a client with an
// integrated server world, puts the first stack of the Combat tab in a player's main hand, with a
// non-player target and an allied player close by, and acts out the player actions given as arguments,
// printing after each what the world recorded.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Loader;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class Main {
    /**
     * The game's main reads launch options, but here every argument is an action such as use, hit,
     * tick or wait:5, and an unknown one throws.
     */
    public static void main(String[] actions) throws Exception {
        Loader.launch(true);
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, new class_243(0, 64, 0));
        class_1309 target = new class_1309(world, new class_243(2, 64, 0), 100);
        class_1657 ally = new class_1657(world, new class_243(0, 64, 4));
        class_1799 stack = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().get(0);
        class_1792 item = stack.method_7909();
        player.hands.put(class_1268.field_5808, stack);
        for (String action : actions) {
            String[] words = action.split(":");
            Object result = null;
            long start = world.time;
            switch (words[0]) {
                case "use", "sneak-use" -> {
                    player.sneaking = action.equals("sneak-use");
                    result = item.method_7836(world, player, class_1268.field_5808);
                    player.sneaking = false;
                }
                case "hit" -> {
                    player.attackCooldownProgress = 1;
                    player.method_7324(target);
                }
                case "tick" -> {
                    world.time++;
                    item.method_7888(stack, world, player, class_1304.field_6173);
                }
                case "tooltip", "advanced-tooltip" -> {
                    List<class_2561> lines = new ArrayList<>();
                    item.method_67187(stack, null, new class_10712(), lines::add, new class_1836(words[0].startsWith("advanced")));
                    result = lines.stream().map(String::valueOf).collect(Collectors.joining("\n  | ", "\n  | ", ""));
                }
                case "hurt" -> result = player.method_64397(world, player.method_48923().method_48831(), Float.parseFloat(words[1]));
                case "wait" -> world.time += Long.parseLong(words[1]);
                case "shift" -> {
                    // the client writes the direction, the payload's one field, for the payload type that the mods registered
                    class_9129 buf = new class_9129();
                    class_9135.field_48547.encode(buf, words[1].equals("forward"));
                    ServerPlayNetworking.receive(PayloadTypeRegistry.playC2S().codecs.keySet().iterator().next(), buf, player);
                }
                default -> throw new IllegalArgumentException("unknown action: " + action);
            }
            for (var entity : world.entities) {
                // Unlike the game, entities never tick here: field_6008 only drops by the ticks
                // this action advanced, never below zero, so wait:5 takes 8 to 3 and 3 to 0.
                entity.field_6008 = (int) Math.max(0, entity.field_6008 - (world.time - start));
            }
            System.out.println("> " + action + (result == null ? "" : " -> " + result));
            System.out.println("  time " + world.time + ", sword data "
                    + stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461());
            print("player", player);
            print("target", target);
            print("ally", ally);
            System.out.println("  sounds " + world.sounds + ", particles " + world.particles.stream()
                    .collect(Collectors.groupingBy(particle -> particle, LinkedHashMap::new, Collectors.counting())));
            world.sounds.clear();
            world.particles.clear();
            player.messages.clear();
            ally.messages.clear();
        }
    }

    private static void print(String name, class_1309 entity) {
        System.out.println("  " + name + ": health " + entity.method_6032() + "/" + entity.method_6063() + ", effects "
                + entity.effects.values().stream().map(effect -> effect.effect() + " " + (effect.amplifier() + 1)
                        + " for " + effect.duration()).toList()
                + ", fire " + entity.fireTicks + ", velocity " + entity.velocity
                + (entity instanceof class_1657 player && !player.messages.isEmpty() ? ", messages " + player.messages : ""));
    }
}
