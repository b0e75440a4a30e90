package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.constants2.IconRes
import no.mivarex.tetris.library.components.poster.EmptyPoster
import app.ui.model.IconSpec
import resources.InboxStrings
import theme2.ThemeUtils

// Empty state shown when there are no conversations
internal val EmptyPosterItem: @Composable LazyItemScope.() -> Unit = {
    val context = LocalContext.current
    EmptyPoster(
        stringResource(InboxStrings.emptyTitle),
        stringResource(InboxStrings.emptyMessage),
        icon = IconSpec(ThemeUtils.INSTANCE.getColorResId(context, IconRes.EmptyInbox), null)
    )
}
