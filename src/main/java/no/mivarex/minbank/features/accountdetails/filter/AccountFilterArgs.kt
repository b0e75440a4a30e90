/*
 * Holds the two navigation arguments for the account filter screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories need each key to be present and throw
 * IllegalArgumentException when one is absent. A key that is present may still hold null, so both
 * fields stay nullable. The key names "accountIdentifier" and "displayName" must match the ones
 * written when navigating here.
 */
package no.mivarex.minbank.features.accountdetails.filter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import strings.StringLookup

data class AccountFilterArgs(
    val accountIdentifier: String?,
    val displayName: String?,
) : NavArgs {
    /**
     * Joins a prefix from StringLookup with both fields; a null field prints as "null".
     */
    override fun toString(): String =
        StringLookup.lookup(1789) + accountIdentifier + ", displayName=" + displayName + ")"

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(
            bundle: Bundle,
        ): AccountFilterArgs {
            // Setting the class loader before any read lets the bundle unpack its values with this
            // app's classes.
            bundle.classLoader = AccountFilterArgs::class.java.classLoader
            val _accountIdentifier: String?
            if (bundle.containsKey("accountIdentifier")) {
                _accountIdentifier = (bundle.getString("accountIdentifier"))
            } else {
                throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
            }
            val _displayName: String?
            if (bundle.containsKey("displayName")) {
                _displayName = (bundle.getString("displayName"))
            } else {
                throw IllegalArgumentException("Required argument \"displayName\" is missing and does not have an android:defaultValue")
            }
            return AccountFilterArgs(
                accountIdentifier = _accountIdentifier,
                displayName = _displayName
            )
        }

        @Suppress("unused")
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): AccountFilterArgs {
            // Uses the same rules as fromBundle but reads from a SavedStateHandle, where no class
            // loader step is needed.
            val _accountIdentifier: String?
            if (savedStateHandle.contains("accountIdentifier")) {
                _accountIdentifier = (savedStateHandle.get<String?>("accountIdentifier"))
            } else {
                throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
            }
            val _displayName: String?
            if (savedStateHandle.contains("displayName")) {
                _displayName = (savedStateHandle.get<String?>("displayName"))
            } else {
                throw IllegalArgumentException("Required argument \"displayName\" is missing and does not have an android:defaultValue")
            }
            return AccountFilterArgs(
                accountIdentifier = _accountIdentifier,
                displayName = _displayName
            )
        }
    }
}
