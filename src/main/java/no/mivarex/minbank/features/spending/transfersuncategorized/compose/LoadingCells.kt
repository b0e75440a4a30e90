/*
 * Composable placeholders for the category screens while data loads, drawing plain coloured boxes
 * in place of real rows. LoadingCells builds the box list, and the two screen-level loaders put a
 * toolbar above it. The suggested-categories loader also shows the info text and the
 * more-categories cell below the boxes. Those controls stay usable during loading because their
 * click callbacks are passed straight through.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Emits exactly count boxes; a count of zero leaves only the padded background.
 */
@Composable
fun LoadingCells(count: Int, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(color = EufemiaTheme.colors.background)
            .padding(horizontal = Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholder rows shown while the content is loading
        items(count) {
            // The aspect ratio makes each box a third as tall as it is wide, so a 300dp-wide row
            // is 100dp tall.
            Box(
                modifier = Modifier
                    .aspectRatio(ratio = 3f)
                    .fillMaxWidth()
                    .background(EufemiaTheme.colors.malachite),
            )
        }
    }
}

@Composable
fun SelectCategoryLoading(
    backButtonClicked: () -> Unit,
    cancelClicked: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Padding comes before background, so the background fills only the inner area and the padded
    // edges show what lies behind.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = Dimens.INSTANCE.xsmall.dp, top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.xsmall.dp)
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The back button is shown only when enabled is true, while cancel is always wired.
        SelectCategoryToolbar(
            backButtonClicked = backButtonClicked,
            cancelClicked = cancelClicked,
            showBackButton = enabled,
        )
        LoadingCells(count = 8)
    }
}

@Composable
fun SuggestedCategoriesLoading(
    moreCategoriesClicked: () -> Unit,
    cancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = Dimens.INSTANCE.xsmall.dp, top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.xsmall.dp)
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The order gives the toolbar, three placeholders, the info text and then the
        // more-categories entry.
        SuggestedCategoriesToolbar(cancelClicked)
        LoadingCells(count = 3)
        SuggestionsInfoText()
        MoreCategoriesCell(moreCategoriesClicked)
    }
}
