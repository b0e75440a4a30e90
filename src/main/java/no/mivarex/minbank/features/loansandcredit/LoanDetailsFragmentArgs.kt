/*
 * Holds the loan account number passed to the loan details screen. It converts that number to and
 * from a Bundle under the "loanAccountNumber" key.
 */
package no.mivarex.minbank.features.loansandcredit

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoanDetailsFragmentArgs(
    val loanAccountNumber: String,
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        // toBundle and fromBundle use the same key, so a round trip returns an equal instance.
        var result = Bundle()
        result.putString("loanAccountNumber", loanAccountNumber)
        return result
    }

    companion object {
        @Suppress("PrivatePropertyName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanDetailsFragmentArgs {
            bundle.setClassLoader(LoanDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a present null value both raise IllegalArgumentException, so every
            // instance built here has a non-null number.
            val __loanAccountNumber : String?
            if (bundle.containsKey("loanAccountNumber")) {
                __loanAccountNumber = bundle.getString("loanAccountNumber")
                if (__loanAccountNumber == null) {
                    throw IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loanAccountNumber\" is missing and does not have an android:defaultValue")
            }
            return LoanDetailsFragmentArgs(__loanAccountNumber)
        }
    }
}
