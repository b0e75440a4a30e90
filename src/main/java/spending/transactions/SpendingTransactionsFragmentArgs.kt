/*
 * Holds the navigation arguments for the spending transactions screen and rebuilds them from a
 * Bundle in fromBundle. Four arguments are required: main category, subcategory, time frame and
 * time period. The three string arguments are optional and default to null. A missing required
 * key, or a null stored for a required object, throws IllegalArgumentException. An object type
 * that is neither Parcelable nor Serializable throws UnsupportedOperationException before the
 * value is read.
 */
package spending.transactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import java.io.Serializable

/**
 * fromBundle passes values to this constructor by position, so the parameter order must stay as it
 * is.
 */
data class SpendingTransactionsFragmentArgs(
    val mainCategoryCode: MainCategoryCode,
    val subcategoryCode : SpendingSubCategoryCode,
    val selectedTimeFrame: SpendingTimeFrame,
    val selectedTimePeriod: Int,
    val merchantName: String?,
    val subcategoryName: String?,
    val metaCategoryCode: String?
) : NavArgs {
    companion object {
        /**
         * Exposes fromBundle to Java callers as a static method of the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpendingTransactionsFragmentArgs {
            // Sets the class loader first so that bundle.get can deserialize the app's own
            // Parcelable or Serializable classes.
            bundle.setClassLoader(SpendingTransactionsFragmentArgs::class.java.classLoader)
            val __mainCategoryCode: MainCategoryCode
            if (bundle.containsKey("mainCategoryCode")) {
                // This type check runs only when the key is present. Enums pass it because every
                // Java enum is Serializable, which matches the message's mention of enums.
                if (!Parcelable::class.java.isAssignableFrom(MainCategoryCode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MainCategoryCode::class.java)
                ) {
                    throw UnsupportedOperationException(MainCategoryCode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null reaches the elvis branch and throws. A stored value of another
                // type fails the cast with ClassCastException instead.
                __mainCategoryCode = bundle.get("mainCategoryCode") as MainCategoryCode?
                    ?: throw IllegalArgumentException("Argument \"mainCategoryCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mainCategoryCode\" is missing and does not have an android:defaultValue")
            }
            // An optional string is null both when its key is absent and when the key holds null.
            var __merchantName: String? = null
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName")
            }
            var __subcategoryName: String? = null
            if (bundle.containsKey("subcategoryName")) {
                __subcategoryName = bundle.getString("subcategoryName")
            }
            // Subcategory code follows the same presence, type and null checks as the main
            // category.
            val __subcategoryCode: SpendingSubCategoryCode
            if (bundle.containsKey("subcategoryCode")) {
                if (!Parcelable::class.java.isAssignableFrom(SpendingSubCategoryCode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SpendingSubCategoryCode::class.java)
                ) {
                    throw UnsupportedOperationException(SpendingSubCategoryCode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __subcategoryCode = bundle.get("subcategoryCode") as SpendingSubCategoryCode?
                    ?: throw IllegalArgumentException("Argument \"subcategoryCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"subcategoryCode\" is missing and does not have an android:defaultValue")
            }
            // Time frame follows the same required-object pattern.
            val __selectedTimeFrame: SpendingTimeFrame
            if (bundle.containsKey("selectedTimeFrame")) {
                if (!Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)
                ) {
                    throw UnsupportedOperationException(SpendingTimeFrame::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __selectedTimeFrame = bundle.get("selectedTimeFrame") as SpendingTimeFrame?
                    ?: throw IllegalArgumentException("Argument \"selectedTimeFrame\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedTimeFrame\" is missing and does not have an android:defaultValue")
            }
            val __selectedTimePeriod: Int
            if (bundle.containsKey("selectedTimePeriod")) {
                // If the key holds a value that is not an Int, Bundle.getInt returns 0 instead of
                // throwing.
                __selectedTimePeriod = bundle.getInt("selectedTimePeriod")
            } else {
                throw IllegalArgumentException("Required argument \"selectedTimePeriod\" is missing and does not have an android:defaultValue")
            }
            // Meta category code is optional like the other strings.
            var __metaCategoryCode: String? = null
            if (bundle.containsKey("metaCategoryCode")) {
                __metaCategoryCode = bundle.getString("metaCategoryCode")
            }
            // Merchant name, subcategory name and meta category code are all String?, so swapping
            // any two of them here would still compile but would put values in the wrong fields.
            return SpendingTransactionsFragmentArgs(
                    __mainCategoryCode,
                    __subcategoryCode,
                    __selectedTimeFrame,
                    __selectedTimePeriod,
                    __merchantName,
                    __subcategoryName,
                    __metaCategoryCode
            )
        }
    }
}
