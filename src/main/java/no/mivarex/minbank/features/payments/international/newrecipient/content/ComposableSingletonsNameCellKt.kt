/*
 * Holds the header text shown as an item of the new recipient lazy list, kept as a single stored
 * composable lambda so each list using it gets the same instance.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.constants2.SlotConstants

/**
 * Lazy list item showing the name header of the new recipient screen.
 */
internal object ComposableSingletonsNameCellKt {
    /**
     * The text fills the row width but is padded only at start and top by the small dimension, so
     * there is no end or bottom padding.
     */
    val lambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(SlotConstants.nameHeaderTitle),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("new_recipient_name_header")
                .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.textColor,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.headerStyle,
        )
    }
}
