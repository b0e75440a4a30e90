/*
 * Builds the navigation action that carries budget option arguments, selection arguments and a
 * title to a chooser destination. The companion's actionToChooser is the only way to get one, and
 * it returns a private NavDirections. Its arguments getter packs the three values into a fresh
 * Bundle each time it is read. Equality and hashing cover the same three fields, so two actions
 * built from equal values compare equal.
 */
package no.mivarex.minbank.features.spending.budget.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable

/**
 * The private constructor allows no instances, so callers use only the companion.
 */
abstract class BudgetCreateDirections private constructor() {
  private class ActionBudgetCreateToChooser(
    private val createOptions: BudgetCreateOptionArgs,
    private val createSelections: BudgetCreateSelectionArgs,
    private val title: String,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.actionBudgetCreateToChooser

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the value held, so every call takes the same
        // branch. Parcelable is tested first, so a type that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BudgetCreateOptionArgs::class.java)) {
          result.putParcelable("createOptions", this.createOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BudgetCreateOptionArgs::class.java)) {
          result.putSerializable("createOptions", this.createOptions as Serializable)
        } else {
          // This is reached only when the argument type is neither Parcelable nor Serializable,
          // and then every read of arguments throws.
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
        result.putString("title", this.title)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBudgetCreateToChooser) return false
      if (createOptions != other.createOptions) return false
      if (createSelections != other.createSelections) return false
      if (title != other.title) return false
      return true
    }

    public override fun hashCode(): Int {
      // Combines the three field hashes with the multiplier 31, in the same field order as equals.
      // For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      var result = createOptions.hashCode()
      result = 31 * result + createSelections.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionBudgetCreateToChooser(createOptions=${createOptions}, createSelections=${createSelections}, title=${title})"
    }
  }

  public companion object {
    public fun actionToChooser(
      createOptions: BudgetCreateOptionArgs,
      createSelections: BudgetCreateSelectionArgs,
      title: String,
    ): NavDirections = ActionBudgetCreateToChooser(createOptions, createSelections, title)
  }
}
