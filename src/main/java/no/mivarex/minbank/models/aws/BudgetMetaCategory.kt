/*
 * Budget meta category with name, type, code, validity flag and main categories; it is readable
 * from JSON and parcelable for passing between Android components.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BudgetMetaCategory(
    val name: String,
    val budgetType: BudgetType,
    val code: MetaCategoryCode,
    val isValidBudgetType: Boolean,
    val mainCategories: List<Category>
) : Parcelable
