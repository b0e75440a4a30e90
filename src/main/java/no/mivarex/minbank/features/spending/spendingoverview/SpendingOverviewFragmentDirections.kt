/*
 * Builds the NavDirections the spending overview screen passes to the navigation controller, each
 * pairing an action id from ResourceIds with the arguments its destination reads. Destinations
 * without arguments use ActionOnlyNavDirections. The private data classes hold typed values and
 * turn them into a Bundle, under fixed string keys, only when arguments is read. The receiving
 * screens must read those same keys. Two functions hand off to SpendingRecategorisationDirections
 * rather than naming an action id here.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import app.flow.screens.SpendingRecategorisationDirections
import java.io.Serializable
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.dto.BudgetDto

/**
 * Being abstract and holding no state, it is used only through its companion functions, and since
 * the nested classes are private, callers see nothing but the NavDirections type.
 */
abstract class SpendingOverviewFragmentDirections {
  public companion object {
    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so this destination gets only the
     * action id.
     */
    public fun actionToSpendingPeriodSelector(): NavDirections = ActionOnlyNavDirections(
      actionId = ResourceIds.actionToSpendingPeriodSelector
    )

    public fun actionToBudgetDetails(budgetDto: BudgetDto): NavDirections =
        ActionSpendingFragmentToBudgetDetailsFragment(budgetDto)

    public fun actionToBudgetList(): NavDirections = ActionOnlyNavDirections(
      actionId = ResourceIds.actionToBudgetList
    )

    /**
     * The action id and arguments come from SpendingRecategorisationDirections.finish(), not from
     * a ResourceIds entry in this class.
     */
    public fun actionBackToOverview(): NavDirections = SpendingRecategorisationDirections.finish()

    /** The spending onboarding, opened over the accounts filter on a first visit. */
    public fun onboarding(): NavDirections = SpendingRecategorisationDirections.actionGlobalSpendingOnBoardingFragment()

    public
        /**
         * Both values become arguments of the filter destination, with showOnboarding stored as a
         * plain boolean.
         */
        fun actionToSpendingAccountsFilter(selectedTimeFrame: SpendingTimeFrame, showOnboarding: Boolean):
        NavDirections = ActionSpendingFragmentToSpendingAccountsFilterBottomSheet(selectedTimeFrame,
        showOnboarding)

    public
        /**
         * selectedDate is kept by reference and copied into the Bundle only when arguments is
         * read, so changing the array between this call and navigation changes what the
         * destination receives.
         */
        fun actionToSpendingMainCategoryDetail(metaCategoryCode: MetaCategoryCode, selectedTimeFrame:
        SpendingTimeFrame, selectedTimePeriod: Int, mainCategoryCode: MainCategoryCode,
        mainCategoryName: String, selectedDate: Array<String>): NavDirections =
        ActionSpendingFragmentToSpendingMainCategoryDetailFragment(metaCategoryCode,
        selectedTimeFrame, selectedTimePeriod, mainCategoryCode, mainCategoryName, selectedDate)

    public
        /**
         * animArgs is not read here; it is forwarded unchanged under the "animArgs" key.
         */
        fun actionToSpendingMetaCategoryDetail(animArgs: IntArray, metaCategoryCode:
        MetaCategoryCode, metaCategoryName: String, selectedTimeFrame: SpendingTimeFrame,
        selectedTimePeriod: Int, selectedDate: Array<String>): NavDirections =
        ActionSpendingFragmentToSpendingMetaCategoryDetailFragment(animArgs, metaCategoryCode,
        metaCategoryName, selectedTimeFrame, selectedTimePeriod, selectedDate)

    public fun actionToSpendingCategories(): NavDirections = ActionOnlyNavDirections(
      actionId = ResourceIds.actionToSpendingCategories
    )

    public fun actionToSpendingHelp(): NavDirections = ActionOnlyNavDirections(
      actionId = ResourceIds.actionToSpendingHelp
    )
  }

  /**
   * The generated equals and hashCode compare the IntArray and Array fields by identity, so two
   * instances with equal contents but separate arrays are not equal.
   */
  private data class ActionSpendingFragmentToSpendingMetaCategoryDetailFragment(
    private val animArgs: IntArray,
    private val metaCategoryCode: MetaCategoryCode,
    private val metaCategoryName: String,
    private val selectedTimeFrame: SpendingTimeFrame,
    private val selectedTimePeriod: Int,
    private val selectedDate: Array<String>
  ) : NavDirections {
    /**
     * The getter below builds a new Bundle on each read, so every read reflects the current
     * contents of the stored arrays.
     */
    override val actionId: Int = ResourceIds.actionToSpendingMetaCategoryDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("animArgs", this.animArgs)
        // The test looks at the declared class, not the runtime value. Parcelable is tried first,
        // so a type implementing both interfaces is stored as parcelable. An enum implements
        // Serializable through java.lang.Enum and so takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
          result.putParcelable("metaCategoryCode", this.metaCategoryCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
          result.putSerializable("metaCategoryCode", this.metaCategoryCode as Serializable)
        } else {
          // Because the check depends only on the class, a given type either throws on every read
          // of arguments or never does, and the throw comes at read time, not when the directions
          // object is built.
          throw UnsupportedOperationException(MetaCategoryCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("metaCategoryName", this.metaCategoryName)
        if (Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          result.putParcelable("selectedTimeFrame", this.selectedTimeFrame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          result.putSerializable("selectedTimeFrame", this.selectedTimeFrame as Serializable)
        } else {
          throw UnsupportedOperationException(SpendingTimeFrame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The period is written as given, with no range check.
        result.putInt("selectedTimePeriod", this.selectedTimePeriod)
        result.putStringArray("selectedDate", this.selectedDate)
        return result
      }
  }

  /**
   * This class uses the same keys as the meta-category directions for the shared values and adds
   * mainCategoryCode and mainCategoryName, but sends no animArgs.
   */
  private data class ActionSpendingFragmentToSpendingMainCategoryDetailFragment(
    private val metaCategoryCode: MetaCategoryCode,
    private val selectedTimeFrame: SpendingTimeFrame,
    private val selectedTimePeriod: Int,
    private val mainCategoryCode: MainCategoryCode,
    private val mainCategoryName: String,
    private val selectedDate: Array<String>
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToSpendingMainCategoryDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
          result.putParcelable("metaCategoryCode", this.metaCategoryCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
          result.putSerializable("metaCategoryCode", this.metaCategoryCode as Serializable)
        } else {
          throw UnsupportedOperationException(MetaCategoryCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          result.putParcelable("selectedTimeFrame", this.selectedTimeFrame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          result.putSerializable("selectedTimeFrame", this.selectedTimeFrame as Serializable)
        } else {
          throw UnsupportedOperationException(SpendingTimeFrame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putInt("selectedTimePeriod", this.selectedTimePeriod)
        // mainCategoryCode follows the same Parcelable-then-Serializable order, and a type that is
        // neither throws on read.
        if (Parcelable::class.java.isAssignableFrom(MainCategoryCode::class.java)) {
          result.putParcelable("mainCategoryCode", this.mainCategoryCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MainCategoryCode::class.java)) {
          result.putSerializable("mainCategoryCode", this.mainCategoryCode as Serializable)
        } else {
          throw UnsupportedOperationException(MainCategoryCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("mainCategoryName", this.mainCategoryName)
        result.putStringArray("selectedDate", this.selectedDate)
        return result
      }
  }

  /**
   * The whole DTO travels under the single "budgetDto" key, so its class must be Parcelable or
   * Serializable for arguments to be read without throwing.
   */
  private data class ActionSpendingFragmentToBudgetDetailsFragment(
    private val budgetDto: BudgetDto
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToBudgetDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BudgetDto::class.java)) {
          result.putParcelable("budgetDto", this.budgetDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BudgetDto::class.java)) {
          result.putSerializable("budgetDto", this.budgetDto as Serializable)
        } else {
          throw UnsupportedOperationException(BudgetDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  private data class ActionSpendingFragmentToSpendingAccountsFilterBottomSheet(
    private val selectedTimeFrame: SpendingTimeFrame,
    private val showOnboarding: Boolean
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToSpendingAccountsFilter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This getter has no final else, so a SpendingTimeFrame that is neither Parcelable nor
        // Serializable leaves the "selectedTimeFrame" key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          result.putParcelable("selectedTimeFrame", this.selectedTimeFrame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          result.putSerializable("selectedTimeFrame", this.selectedTimeFrame as Serializable)
        }

        // The flag is written on every read, whichever branch the time frame took above.
        result.putBoolean("showOnboarding", this.showOnboarding)
        return result
      }
  }
}
