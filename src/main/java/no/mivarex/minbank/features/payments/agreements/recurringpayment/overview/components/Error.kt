/*
 * Adds one list item that shows an error poster with a fixed title and a message that includes the
 * given error code.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.poster.ErrorPoster

fun LazyListScope.addError(errorCode: String) {
    item {
        // errorCode fills the format argument of the message resource. No detail text is shown,
        // and the test tag lets UI tests find the poster.
        ErrorPoster(
            modifier =
                Modifier
                    .testTag(tag = "overview_error")
                    .padding(Dimens.INSTANCE.small.dp),
            title = stringResource(id = SlotConstants.errorTitle),
            message = stringResource(id = SlotConstants.errorMessageWithCode, errorCode),
            detail = null,
        )
    }
}
