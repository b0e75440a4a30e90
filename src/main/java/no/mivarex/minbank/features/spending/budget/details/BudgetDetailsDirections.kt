/*
 * Gives the details screen an action toward a chooser, reusing the argument types from the budget
 * create package. actionToChooser wraps the option arguments, selection arguments and title in a
 * private NavDirections tied to the details-to-chooser action id. Whenever arguments is read, the
 * getter writes the three values into a new Bundle under fixed keys. No state is kept beyond the
 * three immutable fields.
 */
package no.mivarex.minbank.features.spending.budget.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateOptionArgs
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateSelectionArgs

abstract class BudgetDetailsDirections private constructor() {
  private class ActionBudgetDetailsToChooser(
    private val createOptions: BudgetCreateOptionArgs,
    private val createSelections: BudgetCreateSelectionArgs,
    private val title: String,
  ) : NavDirections {
    /**
     * The arguments and keys match the create screen's action, so this id is what tells the two
     * actions apart.
     */
    public override val actionId: Int = ResourceIds.actionBudgetDetailsToChooser

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable. The check looks only at the class, so the outcome never changes between
        // calls.
        if (Parcelable::class.java.isAssignableFrom(BudgetCreateOptionArgs::class.java)) {
          result.putParcelable("createOptions", this.createOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BudgetCreateOptionArgs::class.java)) {
          result.putSerializable("createOptions", this.createOptions as Serializable)
        } else {
          throw UnsupportedOperationException(BudgetCreateOptionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BudgetCreateSelectionArgs::class.java)) {
          result.putParcelable("createSelections", this.createSelections as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BudgetCreateSelectionArgs::class.java)) {
          result.putSerializable("createSelections", this.createSelections as Serializable)
        } else {
          throw UnsupportedOperationException(BudgetCreateSelectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The title is a plain String, so it needs no interface check and is stored directly.
        result.putString("title", this.title)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      // An identical reference returns true at once. Otherwise all three fields must be equal,
      // which keeps this consistent with hashCode below.
      if (this === other) return true
      if (other !is ActionBudgetDetailsToChooser) return false
      if (createOptions != other.createOptions) return false
      if (createSelections != other.createSelections) return false
      if (title != other.title) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = createOptions.hashCode()
      result = 31 * result + createSelections.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionBudgetDetailsToChooser(createOptions=${createOptions}, createSelections=${createSelections}, title=${title})"
    }
  }

  public companion object {
    public fun actionToChooser(
      createOptions: BudgetCreateOptionArgs,
      createSelections: BudgetCreateSelectionArgs,
      title: String,
    ): NavDirections = ActionBudgetDetailsToChooser(createOptions, createSelections, title)
  }
}
