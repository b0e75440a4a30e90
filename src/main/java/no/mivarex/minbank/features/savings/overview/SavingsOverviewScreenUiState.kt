package no.mivarex.minbank.features.savings.overview

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import resources.IconIds
/**
 * Represents the complete UI state for the savings overview screen.
 *
 * This data class aggregates several smaller, more specific state objects
 * (e.g., [ChipsState], [FundReturnsState]) to create a single source of truth for the screen's appearance.
 *
 * @property fundReturnsState The state of the fund returns.
 * @property savingsOverviewState The state of the main savings overview content.
 * @property scrollToTop A flag to indicate if the screen's list should be scrolled to the top.
 * @property chipsState The state of the chips.
 * @property actionButtonsState The state for the action buttons of the screen.
 */
// Main UI state
data class SavingsOverviewScreenUiState(
    val items: List<no.mivarex.minbank.common.view.epoxy.CarouselDefaults>,
    val fundReturnsState: FundReturnsState,
    val savingsOverviewState: SavingsOverviewState,
    val scrollToTop: Boolean,
    val chipsState: ChipsState,
    val actionButtonsState: ActionButtonsState,
    val isTotalOverviewHidden: Boolean

) {
    /**
     * NoButtons is what the initial state uses. Visible takes the list as given: order and
     * duplicates are up to the caller, and an empty list is not rejected here.
     */
    sealed interface ActionButtonsState {

        data class Visible(val buttons: List<ButtonStyle>) :
            ActionButtonsState

        data object NoButtons : ActionButtonsState
        /**
         * Print and Call both use SlotConstants.actionLabel, so labelRes alone does not tell the
         * styles apart. Compare the objects themselves.
         */
        sealed class ButtonStyle(val iconRes: Int, val labelRes: Int) {
            /**
             * ButtonStyle is sealed, so a when over its data objects can be exhaustive without an
             * else branch.
             */
            data object Print : ButtonStyle(
                IconIds.printIcon,
                SlotConstants.actionLabel,
            )

            data object Call : ButtonStyle(
                AttributeIdsF.callIcon,
                SlotConstants.actionLabel,
            )

            data object Share : ButtonStyle(
                IconIds.shareIcon,
                SlotConstants.shareLabel,
            )

            data object Download : ButtonStyle(
                IconIds.downloadIcon,
                SlotConstants.downloadLabel,
            )

            data object Email : ButtonStyle(
                AttributeIdsF.emailIcon,
                SlotConstants.emailLabel,
            )
        }
    }


    /**
     * Represents the UI state for the chips displayed on the savings overview screen.
     *
     * This sealed interface differentiates between the chips being hidden or visible,
     * with the visible state carrying the necessary data to render the chips.
     */
    sealed interface ChipsState {
        /**
         * The chips are not visible and should not be rendered.
         */
        object Hidden : ChipsState

        /**
         * The chips are visible and have the following properties.
         *
         * @property primaryChipTitle The text to display for the first chip.
         * @property secondaryChipTitle The text to display for the second chip.
         * @property selectedChip Which chip is currently selected.
         */
        data class Visible(
            val primaryChipTitle: String,
            val secondaryChipTitle: String,
            val selectedChip: ChipType,
        ) : ChipsState {


            /**
             * Represents the type of chip selected in the UI.
             */
            enum class ChipType {
                /**
                 * Indicates that the primary (first) chip is selected.
                 */
                PRIMARY,

                /**
                 * Indicates that the secondary (second) chip is selected.
                 */
                SECONDARY
            }
        }
    }

    /**
     * Even with the companion named Defaults, callers can still write
     * SavingsOverviewScreenUiState.empty().
     */
    companion object Defaults {
        /**
         * One shared instance backs empty(), so every caller gets the same object. The class is
         * immutable, so callers derive changes with copy() rather than mutating it.
         */
        private val EMPTY = SavingsOverviewScreenUiState(
            items = emptyList(),
            fundReturnsState = FundReturnsState.Empty,
            savingsOverviewState = SavingsOverviewState.Empty.instance,
            scrollToTop = true,
            chipsState = ChipsState.Hidden,
            actionButtonsState = ActionButtonsState.NoButtons,
            isTotalOverviewHidden = false
        )

        /**
         * Returns the shared initial [SavingsOverviewScreenUiState].
         *
         * The state has no items, hidden chips and action buttons, a visible total overview
         * and requests scrolling to the top.
         *
         * @return The shared initial [SavingsOverviewScreenUiState].
         */
        fun empty(): SavingsOverviewScreenUiState = EMPTY
    }
}
