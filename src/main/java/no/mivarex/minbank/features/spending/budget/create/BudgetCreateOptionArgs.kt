/*
 * Holds the parcelable choices offered to the chooser: categories, frequencies or an amount input.
 * Each defaults to null or false, so a caller sets only the kinds it needs.
 */
package no.mivarex.minbank.features.spending.budget.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetMetaCategory

@Parcelize
data class BudgetCreateOptionArgs(
    val categories: List<BudgetMetaCategory>? = null,
    val frequencies: List<BudgetFrequency>? = null,
    val showAmountInput: Boolean = false
) : Parcelable
