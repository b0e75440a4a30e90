/*
 * Adds one item to a lazy list that shows an error poster. Its title and message come from string
 * resources, with the error code filled into the message. The poster gets no listener.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.poster.ErrorPoster

fun LazyListScope.recipientErrorPoster(@StringRes title: Int, @StringRes message: Int, errorCode: String) {
    item {
        // The message resource must take one format argument, which receives errorCode.
        ErrorPoster(
            title = stringResource(title),
            message = stringResource(message, errorCode),
            modifier = Modifier
                .testTag("new_recipient_get_recipient_error")
                .padding(Dimens.INSTANCE.small.dp),
            listener = null
        )
    }
}
