/*
 * Adds a single item to a lazy list that shows an empty-state poster with a caller-chosen message
 * and an icon taken from the current theme.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.IconRes
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.tetris.library.components.poster.EmptyPoster
import theme2.ThemeUtils

/**
 * messageRes must be a string resource id; it is resolved inside the item when the item composes.
 */
internal fun LazyListScope.addEmptyPaymentInfo(@StringRes messageRes: Int) {
    item {
        // The icon is resolved through the current context's theme. Its null content description
        // gives it no spoken text, so the message carries the meaning for screen readers.
        EmptyPoster(
            "",
            modifier =
                Modifier
                    .testTag(tag = "overview_no_payment_info")
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.medium.dp),
            message = stringResource(id = messageRes),
            icon =
                IconSpec(
                    iconRes = ThemeUtils.resolveResourceId(LocalContext.current, IconRes.emptyPaymentInfoIcon),
                    contentDescription = null,
                ),
        )
    }
}
