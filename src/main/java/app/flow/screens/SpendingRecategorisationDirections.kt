/*
 * Builds the navigation requests for spending recategorisation: dismiss, finish and onboarding go
 * out as actions with no arguments, and the two bottom-sheet requests carry the transactions to
 * move and a subcategory code. The plain sheet and the sheet with suggested categories take the
 * same two values and write the same keys, differing only in action id. actionToMoveTransaction
 * and actionToMoveTransactionNew only forward to them.
 */
package app.flow.screens

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R
import no.mivarex.minbank.features.spending.transfersuncategorized.SpendingTransactionMoveData

abstract class SpendingRecategorisationDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections sends only the action id, with an empty argument bundle.
     */
    public fun dismiss(): NavDirections = ActionOnlyNavDirections(R.id.action_global_spending_dismiss)

    public fun finish(): NavDirections = ActionOnlyNavDirections(R.id.action_global_spending_finish)

    public fun actionGlobalSpendingOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_spending_on_boarding_fragment)

    /**
     * subCategoryCode is non-null, so the bundle always holds a string under that key; the array
     * may still be empty.
     */
    public fun recategorisationBottomSheet(
      sourceTransactions: Array<SpendingTransactionMoveData>,
      subCategoryCode: String
    ): NavDirections = ActionGlobalSpendingRecategorisationBottomSheet(sourceTransactions,
        subCategoryCode)

    /** Moving a transaction to another category (the transactions screen's swipe): the plain sheet, */
    public fun actionToMoveTransaction(sourceTransactions: Array<SpendingTransactionMoveData>, subCategoryCode: String): NavDirections =
        recategorisationBottomSheet(sourceTransactions, subCategoryCode)

    /** or, with the recategorisation toggle on, the sheet with suggested categories. */
    public fun actionToMoveTransactionNew(sourceTransactions: Array<SpendingTransactionMoveData>, subCategoryCode: String): NavDirections =
        suggestedRecategorisationBottomSheet(sourceTransactions, subCategoryCode)

    public fun suggestedRecategorisationBottomSheet(
      sourceTransactions: Array<SpendingTransactionMoveData>,
      subCategoryCode: String
    ): NavDirections = ActionGlobalSpendingSuggestedRecategorisationBottomSheet(sourceTransactions,
        subCategoryCode)
  }

  /**
   * Holds the array itself, so changes made to its elements after creation show up in every later
   * read of arguments.
   */
  private class ActionGlobalSpendingRecategorisationBottomSheet(
    public val sourceTransactions: Array<SpendingTransactionMoveData>,
    public val subCategoryCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_spending_recategorisation_bottom_sheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray accepts this array only because SpendingTransactionMoveData is
        // Parcelable, a check made at compile time.
        result.putParcelableArray("sourceTransactions", this.sourceTransactions)
        result.putString("subCategoryCode", this.subCategoryCode)
        return result
      }

    // The array is compared by reference, its hash and text use its content
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSpendingRecategorisationBottomSheet) return false
      if (this.sourceTransactions != other.sourceTransactions) return false
      if (this.subCategoryCode != other.subCategoryCode) return false
      return true
    }

    /**
     * Example: an empty array has content hash 1, so the result is 31 * 1 +
     * subCategoryCode.hashCode().
     */
    override fun hashCode(): Int {
      var result = sourceTransactions.contentHashCode()
      result = 31 * result + subCategoryCode.hashCode()
      return result
    }

    /**
     * contentToString lists the elements, as in [a, b], where plain interpolation would show only
     * the array's type and identity hash.
     */
    override fun toString(): String = "ActionGlobalSpendingRecategorisationBottomSheet(sourceTransactions=${sourceTransactions.contentToString()}, subCategoryCode=${this.subCategoryCode})"
  }

  private class ActionGlobalSpendingSuggestedRecategorisationBottomSheet(
    public val sourceTransactions: Array<SpendingTransactionMoveData>,
    public val subCategoryCode: String
  ) : NavDirections {
    /**
     * The only differences from the plain sheet's class are this action id and the class name
     * checked in equals and shown in toString.
     */
    override val actionId: Int = R.id.action_global_spending_suggested_recategorisation_bottom_sheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("sourceTransactions", this.sourceTransactions)
        result.putString("subCategoryCode", this.subCategoryCode)
        return result
      }

    // The array is compared by reference, its hash and text use its content
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSpendingSuggestedRecategorisationBottomSheet) return false
      if (this.sourceTransactions != other.sourceTransactions) return false
      if (this.subCategoryCode != other.subCategoryCode) return false
      return true
    }

    /**
     * Equal contents give the same hash as the plain sheet, for example 31 +
     * subCategoryCode.hashCode() for an empty array, yet the two never equal each other, since
     * equals checks the exact class.
     */
    override fun hashCode(): Int {
      var result = sourceTransactions.contentHashCode()
      result = 31 * result + subCategoryCode.hashCode()
      return result
    }

    override fun toString(): String = "ActionGlobalSpendingSuggestedRecategorisationBottomSheet(sourceTransactions=${sourceTransactions.contentToString()}, subCategoryCode=${this.subCategoryCode})"
  }
}
