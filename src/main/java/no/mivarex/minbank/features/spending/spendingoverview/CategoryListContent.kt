/*
 * Composable that combines the categories and the optional uncategorised entry into a
 * CategoriesModel and renders it with CategoriesItem.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import androidx.compose.runtime.Composable
import app.categories.CategoriesModel
import app.categories.CategoryItem
import app.categories.UncategorisedModel
import no.mivarex.minbank.features.spending.spendingoverview.compose.CategoriesItem

@Composable
fun CategoryListContent(
    categories: List<CategoryItem>,
    uncategorised: UncategorisedModel?,
    onCategoryClick: (CategoryItem) -> Unit,
    model: SpendingOverviewViewModel,
) =
    CategoriesModel(categories, uncategorised).run {
        // The third argument is a reference to launchCategoryLoad on a new CategoryLoadAction,
        // created each time this runs.
        CategoriesItem(
            this,
            onCategoryClick,
            model.let { CategoryLoadAction(it)::launchCategoryLoad },
        )
    }
