/*
 * Builds a card listing spending categories, with one clickable row per category and an optional
 * uncategorised row at the bottom. CategoriesItem wraps everything in a standard-overlay theme and
 * a padded CardFrame. A remembered index-to-padding function adds small extra padding to the first
 * and last visible rows. Each category row renders through CategoryItem, with click handling and
 * merged accessibility semantics applied from outside.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame
import app.categories.CategoriesModel
import app.categories.CategoryItem
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * A category click passes that row's item to onCategoryClicked. The uncategorised row calls
 * onUncategorisedClicked with no argument.
 */
@Composable
fun CategoriesItem(
        categoriesModel: CategoriesModel,
        onCategoryClicked: (CategoryItem) -> Unit,
        onUncategorisedClicked: () -> Unit,
) {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
    ) {
        CardFrame(
            modifier = Modifier.padding(Dimens.INSTANCE.medium.dp),
        ) {
            // Extra top padding on the first item, and extra bottom padding on the last
            // item when no uncategorised item follows it
            val paddingFor: (Int) -> Modifier = remember(categoriesModel) {
                { index: Int ->
                    when {
                        // The first branch wins, so with a single category and no uncategorised
                        // model, index 0 gets only top padding. With three items and no
                        // uncategorised model, index 0 gets top padding, index 2 gets bottom
                        // padding and index 1 gets none.
                        index == 0 -> Modifier.padding(top = Dimens.INSTANCE.xsmall.dp)
                        index == categoriesModel.categoryItems.lastIndex &&
                                        categoriesModel.uncategorisedModel == null -> {
                            Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
                        }

                        else -> Modifier
                    }
                }
            }

            Column {
                // clickable comes first in the chain, so the touch area includes the extra and
                // medium padding that follow it.
                categoriesModel.categoryItems.forEachIndexed { index, item ->
                    CategoryItem(
                                    item,
                                    modifier =
                                                    Modifier.clickable { onCategoryClicked(item) }
                                                                    .then(paddingFor(index))
                                                                    .padding(Dimens.INSTANCE.medium.dp)
                                                                    // Make sure that text in
                                                                    // CategoryItem is read as one.
                                                                    .semantics(
                                                                                    mergeDescendants =
                                                                                                    true
                                                                    ) {},
                    )
                }
                // Whether this model is present also decides, through paddingFor, if the last
                // category row gets bottom padding.
                if (categoriesModel.uncategorisedModel != null) {
                    // Unlike the category rows, this row gets no index-based extra padding and no
                    // merged semantics, only medium padding inside its click area.
                    UncategorisedItem(
                                    categoriesModel.uncategorisedModel,
                                    modifier =
                                                    Modifier.clickable(
                                                                    onClick =
                                                                                    onUncategorisedClicked
                                                    )
                                                                    .padding(Dimens.INSTANCE.medium.dp),
                    )
                }
            }
        }
    }
}
