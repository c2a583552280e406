package calladex;

import calladex.item.ExcaliburSwordOfKingsItem;
import calladex.networking.PowerShiftPayload;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcaliburSwordOfKings implements ModInitializer {

	public static final String MOD_ID = "excalibur-sword-of-kings-dya7hdl4";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 ExcaliburSwordOfKings_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Excalibur Sword Of Kings Mod!");

		// The payload type is registered in the common initializer, so both sides know its ID and
		// codec before any packet is sent or received.
		PayloadTypeRegistry.playC2S().register(
				PowerShiftPayload.ID,
				PowerShiftPayload.CODEC
		);
		// The server cycles the power of the sword in the sender's main hand, in the payload's direction.
		ServerPlayNetworking.registerGlobalReceiver(PowerShiftPayload.ID, (payload, context) -> {
			class_1799 stack = context.player().method_5998(class_1268.field_5808);
			if (stack.method_7909() == ExcaliburSwordOfKings_ITEM) {
				ExcaliburSwordOfKingsItem.cyclePower(stack, payload.forward());
			}
		});

// Define identifier and registry key for the item
		class_2960 identifier = class_2960.method_60655(MOD_ID, "calladex");
		// The key combines MOD_ID as namespace with the item path. The same key goes into the
		// settings and the registry call, so the two must not diverge.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, identifier);

// Register the item - set stackSize directly in constructor
		ExcaliburSwordOfKings_ITEM = registerItem(
				itemKey,
				settings -> new ExcaliburSwordOfKingsItem(settings.method_7889(1)),
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_7889(1) // This makes it non-stackable
		);

// Add to item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(ExcaliburSwordOfKings_ITEM));
	}

	// This method handles the actual registration logic
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// Set the registry key in the settings
		class_1792.class_1793 settingsWithKey = settings.method_63686(key);

		// The factory must receive the settings that already carry the key, because the item
		// constructor builds from exactly those settings.
		T item = itemFactory.apply(settingsWithKey);

		// The returned instance is the registered one; ExcaliburSwordOfKings_ITEM holds it for the
		// item-group entry added above.
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
