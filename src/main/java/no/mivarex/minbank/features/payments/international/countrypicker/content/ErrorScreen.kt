/*
 * Adds one error poster item to a lazy list. It shows a general error title and a message built
 * from the given error code. The poster is tagged for UI tests, padded on all sides, and given a
 * null listener.
 */
package no.mivarex.minbank.features.payments.international.countrypicker.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.minbank.R

internal fun LazyListScope.errorScreen(
    errorCode: String
) {
    item {
        ErrorPoster(
            title = stringResource(id = R.string.international_payments_general_error),
            message = stringResource(
                id = R.string.international_payments_errorcode,
                errorCode
            ),
            modifier = Modifier
                .testTag("country_picker_error")
                .padding(Dimens.INSTANCE.small.dp),
            listener = null,
        )
    }
}
