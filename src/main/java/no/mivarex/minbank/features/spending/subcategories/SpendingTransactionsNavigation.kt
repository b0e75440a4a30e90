/*
 * Packages the arguments for navigating from the merchants screen to the spending transactions
 * screen. Callers obtain a NavDirections only through toSpendingTransactions, which fills a
 * private data class. Its actionId names the navigation action, and its arguments property builds
 * a new Bundle on every read. Each code or time-frame value is stored as Parcelable when its type
 * implements that, otherwise as Serializable, and otherwise the read throws. The string keys
 * written here must match the ones the receiving screen reads.
 */
package no.mivarex.minbank.features.spending.subcategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame

abstract class SpendingTransactionsNavigation {

    /**
     * Equality and hashCode cover all seven values, while toString is overridden below.
     */
    private data class SpendingTransactionsAction(
        val mainCategoryCode: MainCategoryCode,
        val subcategoryCode: SpendingSubCategoryCode,
        val selectedTimeFrame: SpendingTimeFrame,
        val selectedTimePeriod: Int,
        val merchantName: String?,
        val subcategoryName: String?,
        val metaCategoryCode: String?
    ) : NavDirections {

        override val actionId: Int get() = ResourceIds.actionSpendingMerchantsToSpendingTransactions

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().apply {
            // The branch depends on the declared type, not the value: a Kotlin enum is
            // Serializable through java.lang.Enum, so unless it also implements Parcelable it is
            // stored with putSerializable.
            if (Parcelable::class.java.isAssignableFrom(MainCategoryCode::class.java)) {
                putParcelable("mainCategoryCode", this@SpendingTransactionsAction.mainCategoryCode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MainCategoryCode::class.java)) {
                putSerializable("mainCategoryCode", this@SpendingTransactionsAction.mainCategoryCode as Serializable)
            } else {
                // Thrown when the arguments are read, not when the directions are created.
                throw UnsupportedOperationException(MainCategoryCode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null name is stored as a null string value, so the key is present either way.
            putString("merchantName", merchantName)
            putString("subcategoryName", subcategoryName)
            if (Parcelable::class.java.isAssignableFrom(SpendingSubCategoryCode::class.java)) {
                putParcelable("subcategoryCode", this@SpendingTransactionsAction.subcategoryCode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SpendingSubCategoryCode::class.java)) {
                putSerializable("subcategoryCode", this@SpendingTransactionsAction.subcategoryCode as Serializable)
            } else {
                throw UnsupportedOperationException(SpendingSubCategoryCode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
                putParcelable("selectedTimeFrame", this@SpendingTransactionsAction.selectedTimeFrame as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
                putSerializable("selectedTimeFrame", this@SpendingTransactionsAction.selectedTimeFrame as Serializable)
            } else {
                throw UnsupportedOperationException(SpendingTimeFrame::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The period is stored as a plain int, with no range check.
            putInt("selectedTimePeriod", this@SpendingTransactionsAction.selectedTimePeriod)
            putString("metaCategoryCode", this@SpendingTransactionsAction.metaCategoryCode)
        }

        /**
         * Gives a fixed action label listing every field, in place of the data class default.
         */
        override fun toString(): String =
            "ActionSpendingMerchantsFragmentToSpendingTransactionsFragment(mainCategoryCode=" + mainCategoryCode +
                    ", subcategoryCode=" + subcategoryCode + ", selectedTimeFrame=" + selectedTimeFrame +
                    ", selectedTimePeriod=" + selectedTimePeriod + ", merchantName=" + merchantName +
                    ", subcategoryName=" + subcategoryName + ", metaCategoryCode=" + metaCategoryCode + ")"
    }

    companion object {
        /**
         * Returns the private class as plain NavDirections, so callers cannot reach its fields.
         */
        fun toSpendingTransactions(
            mainCategoryCode: MainCategoryCode,
            subcategoryCode: SpendingSubCategoryCode,
            selectedTimeFrame: SpendingTimeFrame,
            selectedTimePeriod: Int,
            merchantName: String?,
            subcategoryName: String?,
            metaCategoryCode: String?
        ): NavDirections =
            SpendingTransactionsAction(
                mainCategoryCode = mainCategoryCode,
                subcategoryCode = subcategoryCode,
                selectedTimeFrame = selectedTimeFrame,
                selectedTimePeriod = selectedTimePeriod,
                merchantName = merchantName,
                subcategoryName = subcategoryName,
                metaCategoryCode = metaCategoryCode,
            )
    }
}
