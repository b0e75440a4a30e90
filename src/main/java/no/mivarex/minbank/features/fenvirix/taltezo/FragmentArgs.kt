/*
 * Carries one eligibility flag between navigation destinations and rebuilds it from a Bundle.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentArgs(val isEligible: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): no.mivarex.minbank.features.fenvirix.taltezo.FragmentArgs {
            bundle.classLoader =
                no.mivarex.minbank.features.fenvirix.taltezo.FragmentArgs::class.java.classLoader
            // A bundle without the isEligible key yields false, so a missing argument reads as not
            // eligible.
            return no.mivarex.minbank.features.fenvirix.taltezo.FragmentArgs(
                if (bundle.containsKey("isEligible")) bundle.getBoolean("isEligible") else false
            )
        }
    }
}
