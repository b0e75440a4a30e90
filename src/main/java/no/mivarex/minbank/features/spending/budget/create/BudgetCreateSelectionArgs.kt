/*
 * Holds a parcelable snapshot of the category, frequency and amount picked so far, which is passed
 * to the chooser. Any pick not yet made stays null.
 */
package no.mivarex.minbank.features.spending.budget.create

import android.os.Parcelable
import app.budget.ui.CategorySelection
import kotlinx.parcelize.Parcelize
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.BudgetFrequency

@Parcelize
data class BudgetCreateSelectionArgs(
    val category: CategorySelection? = null,
    val frequency: BudgetFrequency? = null,
    val amount: MoneyDto? = null
) : Parcelable
