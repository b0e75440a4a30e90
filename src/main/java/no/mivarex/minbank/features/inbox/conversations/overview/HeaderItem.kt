/*
 * Renders the inbox conversation list header as one lazy-list item: the header string in primary
 * text colour and emphasized subhead style, with extra-small vertical space beneath it.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import resources.InboxStrings

internal val HeaderItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        Text(
            stringResource(InboxStrings.header),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.subheadEmphasized
        )
        // The spacer sits inside the Column after the text, so the gap falls below the heading and
        // stays part of the same list item.
        Spacer(Modifier.height(Dimens.INSTANCE.xsmall.dp))
    }
}
