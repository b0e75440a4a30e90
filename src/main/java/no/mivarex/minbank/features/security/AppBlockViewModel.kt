/*
 * Exposes the block-app configuration held in the item state store to the block screen.
 */
package no.mivarex.minbank.features.security

import androidx.lifecycle.ViewModel
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import app.remoteconfig2.BlockAppMaintenance
import app.store.ItemStateStore

class AppBlockViewModel(
    private val togglingService: ItemStateStore,
) : ViewModel() {
    /**
     * Loaded again on every read rather than cached; if the store returns anything other than a
     * ConstantBlockApp, the cast throws ClassCastException.
     */
    val constantBlockApp: ConfigResponse.ConstantBlockApp
        get() = togglingService.load(BlockAppMaintenance.INSTANCE) as ConfigResponse.ConstantBlockApp
}
