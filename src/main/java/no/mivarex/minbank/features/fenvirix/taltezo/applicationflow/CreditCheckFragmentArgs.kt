/*
 * Rebuilds the credit-check screen's navigation argument from a Bundle. The "progress" entry is
 * required to be non-null when present, and BEFORE_CHECK is used when the key is absent.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs

data class CreditCheckFragmentArgs(
    val progress: CreditCheckFragment.CreditCheckProgress
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCheckFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable progress
            // value can be unmarshalled with this app's classes.
            bundle.classLoader = CreditCheckFragmentArgs::class.java.classLoader
            val __progress : CreditCheckFragment.CreditCheckProgress
            if (bundle.containsKey("progress")) {
                // This check depends only on the type, so it gives the same result on every call;
                // if the type fails it, any bundle holding the key throws.
                if (Parcelable::class.java.isAssignableFrom(CreditCheckFragment.CreditCheckProgress::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreditCheckFragment.CreditCheckProgress::class.java)) {
                    __progress = bundle.get("progress") as CreditCheckFragment.CreditCheckProgress?
                        ?: throw IllegalArgumentException("Argument \"progress\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CreditCheckFragment.CreditCheckProgress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error: the screen starts in the BEFORE_CHECK state.
                __progress = CreditCheckFragment.CreditCheckProgress.BEFORE_CHECK
            }
            return CreditCheckFragmentArgs(__progress)
        }
    }
}
