/*
 * Hosts the three-step recategorisation flow as a navigation graph keyed by SuggestionKind labels,
 * starting on the suggested-categories step. Each destination reads the current state from its
 * attributes holder and picks a content, loading or error composable for it. The holder's
 * callbacks are wired into that screen, together with the shared back and cancel callbacks. Which
 * step is on screen is driven by the supplied NavHostController, and this function only declares
 * the routes.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import attributes.ConfirmAttributes
import attributes.SelectCategoryAttributes
import attributes.SuggestedCategoriesAttributes
import app.spending.categories.CategoryScreenState
import app.spending.categories.SpendingCategoryState
import app.spending.categories.SuggestedCategoriesState

/**
 * The caller owns navController and supplies attribute holders whose state fields change as each
 * step loads; apart from the remembered builder, this composable keeps no state of its own.
 */
@Composable
fun ReCategorisationNavGraph(
    navController: NavHostController,
    suggestedCategoriesAttributes: SuggestedCategoriesAttributes,
    selectCategoryAttributes: SelectCategoryAttributes,
    confirmAttributes: ConfirmAttributes,
    backButtonClicked: () -> Unit,
    cancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // startDestination must match one of the routes registered below, here the first step's label,
    // or NavHost cannot build the graph.
    NavHost(
        navController = navController,
        startDestination = SuggestionKind.SuggestionKindOne.label,
        modifier = modifier,
        // The graph builder is only recreated when one of its inputs changes
        builder = remember<NavGraphBuilder.() -> Unit>(
            suggestedCategoriesAttributes,
            cancelClicked,
            selectCategoryAttributes,
            backButtonClicked,
            confirmAttributes,
        ) {
            {
                // Step one, suggested categories; any state other than Success, Loading or Error
                // leaves this destination blank.
                composable(SuggestionKind.SuggestionKindOne.label) {
                    // Binding the state to a val lets each branch smart-cast it, so the Success
                    // and Error fields are read without casts; the holder read here is the one
                    // captured when the builder was remembered.
                    when (val state = suggestedCategoriesAttributes.state) {
                        is SuggestedCategoriesState.Success -> {
                            SuggestedCategories(
                                state = state,
                                categoryClick = suggestedCategoriesAttributes.suggestedCategoryClicked,
                                moreCategoriesClicked = suggestedCategoriesAttributes.moreCategoriesClicked,
                                cancelClicked = cancelClicked,
                            )
                        }
                        is SuggestedCategoriesState.Loading -> {
                            // While suggestions load, the user can still open the full category
                            // list or cancel, but no category can be picked yet.
                            SuggestedCategoriesLoading(
                                moreCategoriesClicked = suggestedCategoriesAttributes.moreCategoriesClicked,
                                cancelClicked = cancelClicked,
                            )
                        }
                        is SuggestedCategoriesState.Error -> {
                            // The Error state's errorMessage goes into the categoryName parameter,
                            // so the error's own text is what the poster shows.
                            SuggestedCategoriesErrorPoster(
                                categoryName = state.errorMessage,
                                cancelClicked = cancelClicked,
                                moreCategoriesClicked = suggestedCategoriesAttributes.moreCategoriesClicked,
                            )
                        }
                        else -> { /*Ignore*/}
                    }
                }

                // Step two, the full category picker; unlike step one it also receives the shared
                // back callback.
                composable(SuggestionKind.SuggestionKindTwo.label) {
                    when (val state = selectCategoryAttributes.state) {
                        is CategoryScreenState.SelectCategory -> {
                            // Main-category, subcategory and chip taps each go to their own holder
                            // callback, while back and cancel use the shared handlers.
                            SelectCategory(
                                state = state,
                                mainCategoryClicked = selectCategoryAttributes.mainCategoryExpandClicked,
                                categorySelected = selectCategoryAttributes.subCategoryClicked,
                                chipSelected = selectCategoryAttributes.chipSelected,
                                backButtonClicked = backButtonClicked,
                                cancelClicked = cancelClicked,
                            )
                        }
                        is CategoryScreenState.Loading -> {
                            // The back button is hidden for as long as state.loading is true.
                            SelectCategoryLoading(
                                backButtonClicked = backButtonClicked,
                                cancelClicked = cancelClicked,
                                enabled = !state.loading,
                            )
                        }
                        is CategoryScreenState.Error -> {
                            // Whether the toolbar offers a back button is decided by the Error
                            // state itself rather than fixed per step.
                            SelectCategoryErrorPoster(
                                message = state.errorMessage,
                                backButtonClicked = backButtonClicked,
                                cancelClicked = cancelClicked,
                                showBackButton = state.showBackButton,
                            )
                        }
                        else -> { /* Ignore */ }
                    }
                }

                // Step three, confirming the chosen category together with the future and past
                // checkbox callbacks.
                composable(SuggestionKind.SuggestionKindThree.label) {
                    when (val confirmState = confirmAttributes.state) {
                        is SpendingCategoryState.Confirm -> {
                            Confirm(
                                confirm = confirmState,
                                doneClicked = confirmAttributes.doneClicked,
                                cancelClicked = cancelClicked,
                                futureChecked = confirmAttributes.moveFutureChecked,
                                pastChecked = confirmAttributes.movePastChecked,
                                backButtonClicked = backButtonClicked,
                            )
                        }
                        // Idle and any other state draw nothing, so this step stays empty until a
                        // Confirm state arrives.
                        SpendingCategoryState.Idle -> { /*Ignore*/ }
                        else -> { /*Ignore*/ }
                    }
                }
            }
        },
    )
}
