/*
 * Adds one item to a lazy list that shows an error poster, with a test tag and small padding. Its
 * title and message are resolved from string resources, and the error code is formatted into the
 * message.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.poster.ErrorPoster

/**
 * Callable only inside a lazy list builder; summary should be a format string that uses errorCode
 * as its argument.
 */
fun LazyListScope.addErrorItem(@StringRes title: Int, @StringRes summary: Int, errorCode: String) {
    item {
        val baseModifier = Modifier
            .testTag("debit_details_agreement_error")
            .padding(Dimens.INSTANCE.small.dp)
        ErrorPoster(
            title = stringResource(title),
            message = stringResource(summary, errorCode),
            modifier = baseModifier,
            listener = null
        )
    }
}
