/*
 * Holds the screen's one required navigation argument, stored under the key isCustomerMoved, and
 * rebuilds it from either a Bundle or a SavedStateHandle. Both paths throw
 * IllegalArgumentException when the key is missing, because the argument has no default.
 */
package no.mivarex.minbank.features.blockwrongapp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BlockWrongAppScreenArgs(
    val customerMoved: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlockWrongAppScreenArgs {
            // The class loader is set before reading, so the bundle unmarshals its contents with
            // this class's loader.
            bundle.classLoader = BlockWrongAppScreenArgs::class.java.classLoader
            return BlockWrongAppScreenArgs(
                customerMoved = if (bundle.containsKey("isCustomerMoved")) {
                    bundle.getBoolean("isCustomerMoved")
                } else {
                    throw IllegalArgumentException("Required argument \"isCustomerMoved\" is missing and does not have an android:defaultValue")
                },
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlockWrongAppScreenArgs {
            return BlockWrongAppScreenArgs(
                customerMoved = if (savedStateHandle.contains("isCustomerMoved")) {
                    // A key that is present but holds null is rejected here, with its own message,
                    // separately from a missing key.
                    savedStateHandle.get<Boolean>("isCustomerMoved") ?: throw IllegalArgumentException("Argument \"isCustomerMoved\" of type boolean does not support null values")
                } else {
                    throw IllegalArgumentException("Required argument \"isCustomerMoved\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
