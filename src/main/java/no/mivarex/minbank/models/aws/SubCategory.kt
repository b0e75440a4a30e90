/*
 * Holds a budget subcategory with its budget type, code, validity flag and name, and passes it
 * between Android components as a Parcelable; categoryCode exposes the name of the code's enum
 * constant.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * code and isValidBudgetType are private, so the generated adapter reads them through the getters
 * below.
 */
@JsonClass(generateAdapter = true)
data class SubCategory(
    override val budgetType: BudgetType,
    private val code: SpendingSubCategoryCode,
    private val isValidBudgetType: Boolean,
    override val name: String
) : BudgetCategory, Parcelable {

    override val categoryCode: String
        get() = code.name

    fun getType() = budgetType

    fun getSubCategoryCode(): SpendingSubCategoryCode = code

    fun isValidBudgetType() = isValidBudgetType

    override fun describeContents() = 0

    /**
     * The field order here is the contract with createFromParcel: two enum names, then the flag as
     * 1 or 0, then the name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(budgetType.name)
        out.writeString(code.name)
        out.writeInt(if (isValidBudgetType) 1 else 0)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        /**
         * Reads the fields in the order they were written, which works because Kotlin evaluates
         * arguments left to right. An unknown enum name makes valueOf throw, and a null string
         * fails at the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = SubCategory(
            BudgetType.valueOf(parcel.readString()!!),
            SpendingSubCategoryCode.valueOf(parcel.readString()!!),
            parcel.readInt() != 0, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
    }
}
