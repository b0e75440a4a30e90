/*
 * Rebuilds the card settings screen's navigation argument from a Bundle, which must hold a
 * non-null cardId string or the call throws IllegalArgumentException.
 */
package app.cardsettings

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardSettingsFragmentArgs(
    val cardId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardSettingsFragmentArgs {
            bundle.classLoader = CardSettingsFragmentArgs::class.java.classLoader
            val __cardId: String?
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getString("cardId")
                // A key that is present but holds null is rejected with its own message, so a
                // built instance never has a null cardId.
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return CardSettingsFragmentArgs(__cardId)
        }
    }
}
