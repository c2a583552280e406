/*
 * Hooks the start of two player methods through Mixin injections. Before an attack, the server
 * side copies the attack charge into a static field of ExcaliburSwordOfKingsItem so later hit
 * handling can read it. Before damage, a hit that would be lethal to a player holding the sword in
 * either hand is cancelled when the item's cooldown check allows, which sets the value to 1, adds
 * two effects, plays a sound and shows a message.
 */
package calladex.mixin;

import calladex.ExcaliburSwordOfKings;
import calladex.item.ExcaliburSwordOfKingsItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    /** Keeps a server-side attack's charge for postHit, which runs after the host has reset it. */
    @Inject(at = @At("HEAD"), method = "attack")
    private void excalibur$keepAttackCharge(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // The field is static, so it holds the charge of whichever player attacked most recently.
        if (!player.method_37908().field_9236) {
            ExcaliburSwordOfKingsItem.attackCharge = player.method_7261(0.5f);
        }
    }

    @Inject(at = @At("HEAD"), method = "damage", cancellable = true)
    private void excalibur$preventDeath(class_3218 world, class_1282 source, float amount,
            CallbackInfoReturnable<Boolean> cir) {

        class_1657 player = (class_1657) (Object) this;

        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        class_1799 offHand = player.method_5998(class_1268.field_5810);

        class_1799 excaliburStack = null;

        // The main hand is checked first, so when both hands hold the sword the main-hand stack's
        // timestamp is the one read and written.
        if (mainHand.method_7909() == ExcaliburSwordOfKings.ExcaliburSwordOfKings_ITEM) {
            excaliburStack = mainHand;
        } else if (offHand.method_7909() == ExcaliburSwordOfKings.ExcaliburSwordOfKings_ITEM) {
            excaliburStack = offHand;
        }

        if (excaliburStack != null && !world.field_9236) {

            // Only intervene when this hit would be lethal
            if (player.method_6032() - amount <= 0.0f) {
                // The same tick value goes to both the check and the record, so the cooldown is
                // measured from this save.
                long currentTime = world.method_8510();

                if (ExcaliburSwordOfKingsItem.canPreventDeath(excaliburStack, currentTime)) {
                    ExcaliburSwordOfKingsItem.setLastDeathPreventTime(excaliburStack, currentTime);

                    player.method_6033(1f);

                    // 100 ticks is five seconds; amplifiers 2 and 1 give levels III and II.
                    player.method_6092(
                            new class_1293(class_1294.field_5907, 100, 2));
                    player.method_6092(
                            new class_1293(class_1294.field_5924, 100, 1));

                    // A null player excludes no listener from hearing the sound.
                    world.method_8396(
                            null,
                            player.method_24515(),
                            class_3417.field_14931,
                            class_3419.field_15248,
                            1.0f, 1.0f);

                    player.method_7353(
                            class_2561.method_43470("Divine Protection saved you from death!").method_27692(class_124.field_1065), true);

                    // Cancels the rest of the damage method and returns false; when the check
                    // fails, damage proceeds normally.
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
