/*
 * Shows one inbox conversation as a pull-to-refresh list of message cards under a top bar that
 * carries the conversation title. The stateful overload collects the view model's UI state and
 * hands it, with the refresh action, to the stateless overload, which draws everything from that
 * state alone. The messages state picks the list content: nothing for Initial, one empty row for
 * Loading, a card per message for Success and an info card for Error. Link opening is redirected
 * to a caller callback through a composition local, and three previews drive the stateless
 * overload with fixed states.
 */
package no.mivarex.minbank.features.inbox.conversations.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import no.mivarex.minbank.R
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import icons.NavigationIcons
import inbox.InboxMessageAttachment
import inbox.InboxConversationDetailUiState
import inbox.InboxMessageGroup
import inbox.MessagesUiState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.inbox.conversations.detail.components.InboxMessageCard
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R as StringsR

/**
 * Entry point wired to the view model: it reads state and forwards refresh to the model, while
 * navigation, link and attachment handling stay with the caller.
 */
@Composable
fun InboxConversationDetailScreen(
    model: InboxConversationDetailViewModel = viewModel(),
    onNavigateBack: () -> Unit,
    onUrlClicked: (String) -> Unit,
    onAttachmentClicked: (InboxMessageAttachment) -> Unit
) {
    // Collecting the state flow recomposes this screen on every new UI state, so each emission
    // redraws the stateless overload below.
    val uiState by model.getUiState().collectAsState()

    // The overload is chosen by the named parameter state, which keeps this call from recursing
    // into itself.
    InboxConversationDetailScreen(
        state = uiState,
        onNavigateBack = onNavigateBack,
        onRefresh = model::refresh,
        onUrlClicked = onUrlClicked,
        onAttachmentClicked = onAttachmentClicked
    )
}

/**
 * Stateless overload that depends only on its parameters, which lets previews and tests render any
 * state without a view model.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxConversationDetailScreen(
    state: InboxConversationDetailUiState,
    onNavigateBack: () -> Unit,
    onRefresh: () -> Unit,
    onUrlClicked: (String) -> Unit,
    onAttachmentClicked: (InboxMessageAttachment) -> Unit
) {
    // Route opened links to onUrlClicked instead of the default handler
    val uriHandler = object : UriHandler {
        override fun openUri(uri: String) {
            // A new handler object is made on every recomposition, but it only forwards the URI
            // string unchanged to the caller's callback.
            onUrlClicked(uri)
        }
    }
    // Any descendant that reads LocalUriHandler inside this block gets the forwarding handler
    // instead of the platform default.
    CompositionLocalProvider(LocalUriHandler provides uriHandler) {

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = state.conversationTitle,
                    modifier = Modifier.statusBarsPadding(),
                    primaryNavIcon = painterResource(id = NavigationIcons.back),
                    primaryNavContentDescription = stringResource(id = R.string.ACCESSIBILITY_BACK),
                    onPrimaryNavClick = onNavigateBack
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Refreshing is recomputed on each recomposition and is true only in the Loading
                // state, so the spinner stops as soon as Success or Error arrives.
                var refreshing = false
                if (state.messagesUiState is MessagesUiState.Loading) {
                    refreshing = true
                }
                // The pull state takes the current refreshing flag together with onRefresh, so a
                // pull gesture triggers a reload through onRefresh.
                val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                    verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.small.dp),
                    contentPadding = PaddingValues(Dimens.INSTANCE.small.dp)
                ) {
                    // Initial state emits no items, leaving an empty list that can still be pulled
                    // to refresh.
                    if (state.messagesUiState !is MessagesUiState.Initial) {
                        // For Error, a throwable with a null message becomes an empty string
                        // through orEmpty, so the card shows only its title. Any state not matched
                        // here draws nothing.
                        when (val messagesUiState = state.messagesUiState) {
                            is MessagesUiState.Loading ->
                                messageGroupListLoading()

                            is MessagesUiState.Success ->
                                messageGroupList(messagesUiState.groups, onAttachmentClicked)

                            is MessagesUiState.Error ->
                                messageGroupListError(messagesUiState.throwable.message.orEmpty())

                            else -> {
                            }
                        }
                    }
                }

                // Declared after the list in the same Box, so it is drawn over the list at the top
                // centre and shares the refreshing flag used for the pull state.
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag("inbox_conversation_detail_screen_ptr_indicator")
                )
            }
        }
    }
}

/**
 * Groups are flattened into one list with no separate header rows. With groups of 2 and 3
 * messages, 5 cards are emitted, and each card receives its own group's header.
 */
private fun LazyListScope.messageGroupList(
    groups: List<InboxMessageGroup>,
    onAttachmentClicked: (InboxMessageAttachment) -> Unit
) {
    // Attachments are rebuilt into InboxMessageAttachment objects from their name, url and type,
    // so the click callback receives that type.
    groups.forEach { group ->
        items(group.messages) { message ->
            InboxMessageCard(
                group.header,
                message.sender,
                message.subject,
                message.body,
                message.attachments.map { InboxMessageAttachment(it.name, it.url, it.type) },
                onAttachmentClicked = onAttachmentClicked
            )
        }
    }
}

/**
 * Adds a single empty item, so the only visible loading cue is the overlaying refresh indicator.
 */
private fun LazyListScope.messageGroupListLoading() {
    item {
    }
}

/**
 * Shows one info card with a title from the string resources and the given message as text. The
 * test tag lets UI tests find the error card.
 */
private fun LazyListScope.messageGroupListError(message: String) {
    item {
        CardInfo(
            stringResource(id = StringsR.string.inbox_conversation_error_title),
            message,
            null,
            null,
            null,
            Modifier.testTag("inbox_conversation_detail_screen_error_card")
        )
    }
}

/**
 * Complete preview for [InboxConversationDetailScreen] composable.
 */
@Preview
@Composable
private fun InboxConversationDetailScreenCompletePreview() {
    // Success preview, using a long title to show how the top bar wraps or truncates it.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        InboxConversationDetailScreen(
            state = InboxConversationDetailUiState(
                "Tittel på samtalen skal brytes med riktig orduttrykk",
                MessagesUiState.Success(previewInboxMessageGroupList)
            ),
            onNavigateBack = {},
            onRefresh = {},
            onUrlClicked = {},
            onAttachmentClicked = {}
        )
    }
}

/**
 * Error preview for [InboxConversationDetailScreen] composable.
 */
@Preview
@Composable
private fun InboxConversationDetailScreenErrorPreview() {
    // Error preview with a message-less RuntimeException, so the card body is empty.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        InboxConversationDetailScreen(
            state = InboxConversationDetailUiState(
                "Tittel på samtalen skal brytes med riktig orduttrykk",
                MessagesUiState.Error(RuntimeException())
            ),
            onNavigateBack = {},
            onRefresh = {},
            onUrlClicked = {},
            onAttachmentClicked = {}
        )
    }
}

/**
 * Loading preview for [InboxConversationDetailScreen] composable.
 */
@Preview
@Composable
private fun InboxConversationDetailScreenLoadingPreview() {
    // Loading preview, in which the list holds only the empty row and the indicator shows as
    // refreshing.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        InboxConversationDetailScreen(
            state = InboxConversationDetailUiState(
                "Tittel på samtalen skal brytes med riktig orduttrykk",
                MessagesUiState.Loading
            ),
            onNavigateBack = {},
            onRefresh = {},
            onUrlClicked = {},
            onAttachmentClicked = {}
        )
    }
}
