/*
 * Holds the arguments for the spending main-category detail screen and rebuilds them from a
 * navigation Bundle. fromBundle reads six keys in a fixed order. It stops with
 * IllegalArgumentException at the first key that is missing or null. For the three category and
 * time-frame types, it throws UnsupportedOperationException if the type is neither Parcelable nor
 * Serializable. The extra getters expose the same values under the names another screen reads, so
 * both sets of names must stay in sync with the fields.
 */
package app.spending.detail

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import androidx.navigation.NavArgs

/**
 * selectedDate is an Array, so the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class SpendingMainCategoryDetailFragmentArgs(
    val metaCategoryCode: MetaCategoryCode,
    val selectedTimeFrame: SpendingTimeFrame,
    val selectedTimePeriod: Int,
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryName: String,
    val selectedDate: Array<String>,
) : NavArgs {
    // The names the sub-category screen reads these by: the time frame and tab it opens on, its
    // title, and the period's (from, to) dates it falls back to.
    val timeFrame: SpendingTimeFrame get() = selectedTimeFrame
    val selectedTabIndex: Int get() = selectedTimePeriod
    val title: String get() = mainCategoryName
    /**
     * toList makes a new list on each read, so changing the list does not touch selectedDate.
     */
    val requestKeys: List<String> get() = selectedDate.toList()

    companion object {
        // This lets Java callers call fromBundle without going through Companion.
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpendingMainCategoryDetailFragmentArgs {
            // The class loader is set before any read so that unparcelling can resolve the app's
            // own Parcelable or Serializable types.
            bundle.classLoader = SpendingMainCategoryDetailFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("metaCategoryCode")) {
                throw IllegalArgumentException("Required argument \"metaCategoryCode\" is missing and does not have an android:defaultValue")
            }
            // This check runs at runtime; an enum type passes because every Java enum is
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(MetaCategoryCode::class.java) &&
                !Serializable::class.java.isAssignableFrom(MetaCategoryCode::class.java)
            ) {
                throw UnsupportedOperationException(
                    MetaCategoryCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            // A key stored with a null value is rejected by the elvis, and a value of another type
            // fails the cast with ClassCastException.
            val metaCategoryCode = bundle.get("metaCategoryCode") as MetaCategoryCode?
                ?: throw IllegalArgumentException("Argument \"metaCategoryCode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("selectedTimeFrame")) {
                throw IllegalArgumentException("Required argument \"selectedTimeFrame\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java) &&
                !Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)
            ) {
                throw UnsupportedOperationException(
                    SpendingTimeFrame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            val selectedTimeFrame = bundle.get("selectedTimeFrame") as SpendingTimeFrame?
                ?: throw IllegalArgumentException("Argument \"selectedTimeFrame\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("selectedTimePeriod")) {
                throw IllegalArgumentException("Required argument \"selectedTimePeriod\" is missing and does not have an android:defaultValue")
            }

            // getInt has no null case, so containsKey is the only guard; a key holding a non-int
            // value yields 0.
            val selectedTimePeriod = bundle.getInt("selectedTimePeriod")

            if (!bundle.containsKey("mainCategoryCode")) {
                throw IllegalArgumentException("Required argument \"mainCategoryCode\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MainCategoryCode::class.java) &&
                !Serializable::class.java.isAssignableFrom(MainCategoryCode::class.java)
            ) {
                throw UnsupportedOperationException(
                    MainCategoryCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            val mainCategoryCode = bundle.get("mainCategoryCode") as MainCategoryCode?
                ?: throw IllegalArgumentException("Argument \"mainCategoryCode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("mainCategoryName")) {
                throw IllegalArgumentException("Required argument \"mainCategoryName\" is missing and does not have an android:defaultValue")
            }

            // getString returns null for both a null value and a non-String value, and both are
            // rejected here.
            val mainCategoryName = bundle.getString("mainCategoryName")
                ?: throw IllegalArgumentException("Argument \"mainCategoryName\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("selectedDate")) {
                throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            }

            // An empty array passes, so requestKeys can be an empty list.
            val selectedDate = bundle.getStringArray("selectedDate")
                ?: throw IllegalArgumentException("Argument \"selectedDate\" is marked as non-null but was passed a null value.")

            // The arguments are positional and must follow the constructor's parameter order.
            return SpendingMainCategoryDetailFragmentArgs(
                metaCategoryCode,
                selectedTimeFrame,
                selectedTimePeriod,
                mainCategoryCode,
                mainCategoryName,
                selectedDate,
            )
        }
    }
}
