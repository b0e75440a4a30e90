/*
 * Converts the account details screen's three arguments between a Bundle or SavedStateHandle and a
 * typed object. toBundle writes all three keys, and fromBundle and fromSavedStateHandle read them
 * back in the same order. Both readers throw IllegalArgumentException when accountIdentifier or
 * providerType is absent or holds null. A missing providerId key becomes null.
 */
package no.mivarex.minbank.features.accountdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * providerId defaults to null so callers may leave it out, while the two non-null fields are
 * checked when parsed.
 */
data class AccountDetailsFragmentArgs(
    val accountIdentifier: String,
    val providerType: String,
    val providerId: String? = null
) : NavArgs {
    /**
     * The keys written here must match the literal keys that fromBundle and fromSavedStateHandle
     * look up.
     */
    fun toBundle(): Bundle {
        val __outResult = Bundle()
        __outResult.putString("accountIdentifier", this.accountIdentifier)
        __outResult.putString("providerType", this.providerType)
        // putString accepts null, so a null providerId is written as a present key holding null,
        // and fromBundle reads that back as null too.
        __outResult.putString("providerId", this.providerId)
        return __outResult
    }

    companion object {
        @JvmStatic
        public fun fromBundle(`bundle`: Bundle): AccountDetailsFragmentArgs {
            // Sets this class's loader on the bundle before any get call, so values unparcelled
            // from it are resolved with the app's class loader.
            bundle.setClassLoader(AccountDetailsFragmentArgs::class.java.getClassLoader())
            val __result: AccountDetailsFragmentArgs
            // The checks run in nesting order, so when both required keys are missing the error
            // names accountIdentifier.
            if (bundle.containsKey("accountIdentifier")) {
                val accountIdentifier : String?
                accountIdentifier = bundle.getString("accountIdentifier")
                // A key that is present but holds null gets a different message from a key that is
                // absent.
                if (accountIdentifier == null) {
                    throw IllegalArgumentException("Argument \"accountIdentifier\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("providerType")) {
                    val providerType : String?
                    providerType = bundle.getString("providerType")
                    if (providerType == null) {
                        throw IllegalArgumentException("Argument \"providerType\" is marked as non-null but was passed a null value.")
                    }
                    // For example, a bundle with accountIdentifier "A", providerType "B" and no
                    // providerId key yields AccountDetailsFragmentArgs("A", "B", null).
                    __result =
                        AccountDetailsFragmentArgs(accountIdentifier, providerType,
                            if (bundle.containsKey("providerId")) bundle.getString("providerId") else null)
                } else {
                    throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
            }
            return __result
        }

        /**
         * Follows fromBundle's order and checks against a SavedStateHandle. It sets no class
         * loader, and its messages have no closing period.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountDetailsFragmentArgs {
            val __result: AccountDetailsFragmentArgs
            if (savedStateHandle.contains("accountIdentifier")) {
                val accountIdentifier : String?
                accountIdentifier = savedStateHandle["accountIdentifier"]
                if (accountIdentifier == null) {
                    throw IllegalArgumentException("Argument \"accountIdentifier\" is marked as non-null but was passed a null value")
                }
                if (savedStateHandle.contains("providerType")) {
                    val providerType : String?
                    providerType = savedStateHandle["providerType"]
                    if (providerType == null) {
                        throw IllegalArgumentException("Argument \"providerType\" is marked as non-null but was passed a null value")
                    }
                    __result =
                        AccountDetailsFragmentArgs(accountIdentifier, providerType,
                            if (savedStateHandle.contains("providerId")) savedStateHandle["providerId"] else null)
                } else {
                    throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
            }
            return __result
        }
    }
}
