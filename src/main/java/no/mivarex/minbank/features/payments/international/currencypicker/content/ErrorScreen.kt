/*
 * Adds a single list item holding an error poster. Its message puts the given error code into a
 * string resource, and it has no action listener, so the poster offers no retry from here.
 */
package no.mivarex.minbank.features.payments.international.currencypicker.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.minbank.R

fun LazyListScope.errorScreen(errorCode: String) {
    item {
        ErrorPoster(
            title = stringResource(R.string.currency_picker_error_title),
            message = stringResource(R.string.currency_picker_error_description, errorCode),
            modifier = Modifier
                .testTag("currency_picker_error")
                .padding(Dimens.INSTANCE.small.dp),
            listener = null,
        )
    }
}
