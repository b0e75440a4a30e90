package migration

import app.core.ConfigConstant
import app.store.ItemStateStore

/**
 * The move of a customer to their loyalty program's app is done by the bank; the signed-in
 * user's remote configuration tells whether it is done for them.
 */
class MigrationServiceImpl(private val featureTogglingService: ItemStateStore) : MigrationService {

    override suspend fun migrate(): Boolean = featureTogglingService.load(CustomerMovedToggle.Default)

    /** Set in the signed-in user's configuration once their data is in the other app. */
    object CustomerMovedToggle {
        object Default : ConfigConstant<Boolean>(Boolean::class.java, "customer_moved", false)
    }
}
