package app.budget.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.minbank.models.aws.BudgetCategory
import no.mivarex.minbank.models.aws.Category
import no.mivarex.minbank.models.aws.SubCategory

/**
 * Selection of a budget category or a sub category.
 */
@Parcelize
data class CategorySelection(
  val category: Category? = null,
  val subCategory: SubCategory? = null,
) : Parcelable {
  /**
   * The set budget category.
   */
  val budgetCategory: BudgetCategory? get() = category ?: subCategory
}
