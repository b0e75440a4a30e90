/*
 * Shows the picker's error state when no suggested categories can be offered. A Column stacks
 * three parts top to bottom: a toolbar with only a cancel action, an error poster, and a cell that
 * opens the full category list. This composable holds no state; cancelClicked and
 * moreCategoriesClicked are passed straight through to the toolbar and the cell.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import resources.Strings.CATEGORY_COL_NOTFOUND
import resources.Strings.CATEGORY_COL_NOTFOUND_WITH_MERCHANT
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.poster.ErrorPoster

@Composable
fun SuggestedCategoriesErrorPoster(
    categoryName: String,
    cancelClicked: () -> Unit,
    moreCategoriesClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Uses the same side and top padding, and the same background order, as the category picker,
    // so both screens line up inside the sheet.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.INSTANCE.xsmall.dp,
                top = Dimens.INSTANCE.xsmall.dp,
                end = Dimens.INSTANCE.xsmall.dp,
            )
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SuggestedCategoriesToolbar(
            cancelClicked = cancelClicked
        )
        // The message is the localized text with categoryName appended directly, and no separator
        // is added. Any space or punctuation before the name must come from the resource string
        // itself.
        ErrorPoster(
            title = context.getString(CATEGORY_COL_NOTFOUND),
            message = context.getString(CATEGORY_COL_NOTFOUND_WITH_MERCHANT) + categoryName
        )
        MoreCategoriesCell(
            onClick = moreCategoriesClicked
        )
    }
}
