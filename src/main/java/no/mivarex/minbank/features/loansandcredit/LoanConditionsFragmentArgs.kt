/*
 * Rebuilds the loan conditions screen's argument from a navigation bundle or from a
 * SavedStateHandle. Each path checks that the key "accountNumber" is present and that its value is
 * non-null before building the args. A missing key and a null value both throw
 * IllegalArgumentException, each with its own message.
 */
package no.mivarex.minbank.features.loansandcredit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Written from its caller (LoanConditionsViewModel reads it from its SavedStateHandle): the loan
 * conditions screen's argument, the loan's account number, as the loan details' directions put it.
 */
data class LoanConditionsFragmentArgs(
    val accountNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanConditionsFragmentArgs {
            // Set before any read, so values in the bundle unparcel with this class's loader.
            bundle.setClassLoader(LoanConditionsFragmentArgs::class.java.classLoader)
            // A bundle holding "accountNumber" = "123" yields args with that number, one holding
            // the key with a null value throws the non-null message, and an empty bundle throws
            // the missing-argument message.
            return if (bundle.containsKey("accountNumber")) {
                LoanConditionsFragmentArgs(
                    accountNumber = bundle.getString("accountNumber") ?: throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value."),
                )
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoanConditionsFragmentArgs =
            if (savedStateHandle.contains("accountNumber")) {
                LoanConditionsFragmentArgs(
                    accountNumber = savedStateHandle["accountNumber"] ?: throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value"),
                )
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
    }
}
