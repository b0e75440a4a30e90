package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.runtime.Composable
import app.categories.CategoriesModel
import app.categories.CategoryItem
import app.categories.UncategorisedModel
import app.style.ItemStyle
import no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewViewModel
import no.mivarex.minbank.models.dto.SpendingHabitDto

/** The top categories of the overview, with the uncategorised entry when there is one. */
@Composable
fun TopCategories(
    categories: List<CategoryItem>,
    uncategorised: UncategorisedModel?,
    onCategoryClick: (CategoryItem) -> Unit,
    onUncategorisedClick: () -> Unit,
) = CategoriesItem(CategoriesModel(categories, uncategorised), onCategoryClick, onUncategorisedClick)

/** The tag entry of the overview. */
@Composable
fun TagOverviewEntry(state: SpendingOverviewViewModel.ViewTagState.Entry, onClick: () -> Unit) =
    TagOverview(state.title, ItemStyle.SPENDING, state.description, onClick)

/** The habits section of the overview. */
@Composable
fun SpendingHabits(state: SpendingHabitsState, onHabitClick: (SpendingHabitDto) -> Unit) =
    HabitsItem(state, onHabitClick)
