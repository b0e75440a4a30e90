/*
 * Shows the error screen for the category picker step. A toolbar with back and cancel actions sits
 * above an error poster whose body puts a localised prefix in front of the given message.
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
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.poster.ErrorPoster

@Composable
fun SelectCategoryErrorPoster(
    message: String,
    backButtonClicked: () -> Unit,
    cancelClicked: () -> Unit,
    showBackButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // The context resolves the string resources for the poster's title and message prefix.
    val context = LocalContext.current
    // Padding comes before background in the chain, so the themed background fills only the area
    // inside the xsmall inset on start, top and end; the bottom has no inset.
    Column(
        modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.INSTANCE.xsmall.dp,
                top = Dimens.INSTANCE.xsmall.dp,
                end = Dimens.INSTANCE.xsmall.dp,
                bottom = 0.dp,
            )
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Toolbar
        SelectCategoryToolbar(
            backButtonClicked = backButtonClicked,
            cancelClicked = cancelClicked,
            showBackButton = showBackButton,
        )
        // Prefix and message are joined with no separator: a prefix "Error:" and message "timeout"
        // give "Error:timeout" unless the resource ends with a space.
        ErrorPoster(
            context.getString(SlotConstants.errorPosterTitle),
            "${context.getString(SlotConstants.errorPosterMessagePrefix)}${message}",
        )
    }
}
