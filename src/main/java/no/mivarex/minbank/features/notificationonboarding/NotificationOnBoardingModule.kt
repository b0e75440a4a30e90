package no.mivarex.minbank.features.notificationonboarding

import androidx.navigation.NavDirections
import no.mivarex.minbank.MinbankNavDirections

/**
 * Navigation target opened from the notification onboarding dialog.
 */
abstract class NotificationOnBoardingModule {

    companion object {
        /**
         * Called from onAllowClicked only below API 33.
         */
        public fun getModule(): NavDirections {
            return MinbankNavDirections.notificationOnBoardingAction()
        }
    }

}
