/*
 * Client-side initializer with an empty body, so no client-only setup runs here.
 */
package calladex;

import net.fabricmc.api.ClientModInitializer;

public class ExcaliburSwordOfKingsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

    }
}
