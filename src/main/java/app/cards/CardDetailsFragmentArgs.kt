/*
 * Reads the card details screen's navigation arguments out of a Bundle into an immutable data
 * class. fromBundle checks each key in turn: a missing or null cardId or accountName throws
 * IllegalArgumentException, and the optional flag falls back to false.
 */
package app.cards

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardDetailsFragmentArgs(
    val cardId: String,
    val accountName: String,
    val hasOrderInProgress: Boolean
): NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CardDetailsFragmentArgs {
            // Sets the class loader before any value is read, so the bundle is unparcelled with
            // this class's loader.
            bundle.classLoader = CardDetailsFragmentArgs::class.java.classLoader
            val __cardId : String?
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getString("cardId")
                // containsKey is not enough on its own, because a key stored with a null string
                // still passes it, so the value is checked again.
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __accountName : String?
            if (bundle.containsKey("accountName")) {
                __accountName = bundle.getString("accountName")
                if (__accountName == null) {
                    throw IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue")
            }
            val _hasOrderInProgress : Boolean
            // hasOrderInProgress is optional: a missing key gives false instead of an exception.
            if (bundle.containsKey("hasOrderInProgress")) {
                _hasOrderInProgress = bundle.getBoolean("hasOrderInProgress")
            } else {
                _hasOrderInProgress = false
            }
            return CardDetailsFragmentArgs(
                cardId = __cardId,
                accountName = __accountName,
                hasOrderInProgress = _hasOrderInProgress
            )
        }
    }
}
