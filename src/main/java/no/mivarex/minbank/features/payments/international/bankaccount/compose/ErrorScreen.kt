/*
 * Provides a LazyListScope extension that appends an error poster showing a localized title and an
 * error code, plus a preview. Callers invoke error inside a LazyColumn's content block, and the
 * poster shows up as one list item.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.minbank.R

@Composable
@Preview
fun ErrorScreenPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn {
            // "123" is only sample input; it is inserted into the error_code_text string.
            error(errorCode = "123")
        }
    }
}

/**
 * testTag defaults to "account_validation_error" so UI tests can find the poster; pass another tag
 * to tell several error items apart.
 */
fun LazyListScope.error(errorCode: String, testTag: String = "account_validation_error") {
    item {
        // errorCode fills the format argument of error_code_text, and a null listener passes no
        // listener to the poster.
        ErrorPoster(
            title = stringResource(id = R.string.error_title),
            message = stringResource(id = R.string.error_code_text, errorCode),
            modifier = Modifier
                .testTag(testTag)
                .padding(Dimens.INSTANCE.small.dp),
            listener = null,
        )

    }

}
