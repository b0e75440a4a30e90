/*
 * Holds a budget category with its subcategories and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in one fixed sequence, and the private constructor, reached
 * through CREATOR, reads them back in that same sequence.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    override val budgetType: BudgetType,
    val code: MainCategoryCode,
    val isValidBudgetType: Boolean,
    override val name: String,
    val subCategories: List<SubCategory>
): Parcelable, BudgetCategory {
    /**
     * The read order must match writeToParcel. Enum names go through valueOf, so an unknown name
     * throws, and the boolean arrives as 1 or 0.
     */
    private constructor(parcel: Parcel) : this(
        BudgetType.valueOf(parcel.readString()!!),
        MainCategoryCode.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        mutableListOf<SubCategory>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(SubCategory.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override val categoryCode: String
        get() = code.name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(budgetType.name)
        parcel.writeString(code.name)
        parcel.writeInt(if (isValidBudgetType) 1 else 0)
        parcel.writeString(name)
        // The count comes first so the reader knows how many entries follow: two subcategories
        // write 2, then both entries.
        parcel.writeInt(subCategories.size)
        subCategories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
