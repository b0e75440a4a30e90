/*
 * Holds the two navigation arguments of the spending accounts filter bottom sheet and rebuilds
 * them from a Bundle. fromBundle reads each key on its own, uses the constructor's defaults when a
 * key is absent, and rejects a present but null time frame.
 */
package app.spending.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import java.io.Serializable

data class SpendingAccountsFilterBottomSheetArgs(
    val selectedTimeFrame: no.mivarex.minbank.models.aws.SpendingTimeFrame = no.mivarex.minbank.models.aws.SpendingTimeFrame.MONTH,
    val showOnboarding: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpendingAccountsFilterBottomSheetArgs {
            // The bundle's class loader is set to this class's loader so that app classes stored
            // in the bundle can be loaded when it is read.
            bundle.classLoader = SpendingAccountsFilterBottomSheetArgs::class.java.classLoader
            val __selectedTimeFrame : no.mivarex.minbank.models.aws.SpendingTimeFrame?
            if (bundle.containsKey("selectedTimeFrame")) {
                // Kotlin enums extend java.lang.Enum, which implements Serializable, so an enum
                // type passes this check and its value is read back by a plain cast.
                if (Parcelable::class.java.isAssignableFrom(no.mivarex.minbank.models.aws.SpendingTimeFrame::class.java) ||
                        Serializable::class.java.isAssignableFrom(no.mivarex.minbank.models.aws.SpendingTimeFrame::class.java)) {
                    __selectedTimeFrame = bundle.get("selectedTimeFrame") as no.mivarex.minbank.models.aws.SpendingTimeFrame?
                } else {
                    throw UnsupportedOperationException(no.mivarex.minbank.models.aws.SpendingTimeFrame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Only an absent key falls back to MONTH; a key that is present but holds null
                // throws instead.
                if (__selectedTimeFrame == null) {
                    throw IllegalArgumentException("Argument \"selectedTimeFrame\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This default matches the constructor default, so a missing key and a missing
                // argument give the same result.
                __selectedTimeFrame = SpendingTimeFrame.MONTH
            }
            val __showOnboarding : Boolean
            if (bundle.containsKey("showOnboarding")) {
                __showOnboarding = bundle.getBoolean("showOnboarding")
            } else {
                // A missing key gives false, the same as the constructor default.
                __showOnboarding = false
            }
            return SpendingAccountsFilterBottomSheetArgs(__selectedTimeFrame, __showOnboarding)
        }
    }
}
