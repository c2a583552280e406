/*
 * Carries one boolean direction flag as a network payload under the mod-namespaced power_shift id,
 * with CODEC writing and reading it through the forward accessor and the record constructor.
 */
package calladex.networking;

import calladex.ExcaliburSwordOfKings;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PowerShiftPayload(boolean forward) implements class_8710 {
    public static final class_8710.class_9154<PowerShiftPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(ExcaliburSwordOfKings.MOD_ID, "power_shift"));
    public static final class_9139<class_9129, PowerShiftPayload> CODEC = class_9139.method_56434(class_9135.field_48547, PowerShiftPayload::forward, PowerShiftPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
