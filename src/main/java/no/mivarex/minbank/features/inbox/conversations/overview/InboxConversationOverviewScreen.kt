/*
 * Renders the inbox overview screen in Jetpack Compose: a top bar with a back button above a
 * pull-to-refresh list made of a tasks block, an archive info card and the user's conversations. A
 * stateful entry point collects the view model's UI state and forwards refresh and
 * open-conversation events to it. It then delegates to a stateless overload that only reads an
 * InboxConversationOverviewUiState, and the previews call that overload directly. The stateless
 * overload builds the list from private LazyListScope extensions and picks the conversation
 * section from the current ConversationsUiState variant.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import resources.Drawables
import app.ui.model.IconSpec
import app.inbox2.ArchiveCardInfoUiState
import app.inbox2.ConversationsUiState
import app.inbox2.InboxConversation
import app.inbox2.InboxConversationOverviewUiState
import app.inbox2.TasksUiState
import links.LinkList
import no.mivarex.tetris.library.components.cell.center.CenterSlot.AnnotatedTitleWithLabel
import no.mivarex.tetris.library.components.cell.left.CellSlot.IconSlot
import no.mivarex.tetris.library.components.cell.right.CellItem.Navigation
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.common.linkhandler.LinkDomain
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.tetris.library.components.scaffold.Scaffold
import resources.InboxStrings
import app.constants2.SlotConstants
import common.CommonStrings
import app.ui.dimens.Spacing

/**
 * Stateful entry point. The view model defaults to the one returned by viewModel(), and its
 * uiState is collected with collectAsState, so every new state recomposes the stateless overload.
 * A conversation click first calls openConversation on the model and only then passes the id and
 * title to the caller's callback, so the model hears about the click before navigation runs.
 * onLinkClick defaults to doing nothing.
 */
@Composable
fun InboxConversationOverviewScreen(
    model: InboxConversationOverviewViewModel = viewModel(),
    onNavigateBack: () -> Unit,
    onConversationClicked: (String, String) -> Unit,
    onLinkClick: (Link) -> Unit = {}
) {
    val state by model.uiState.collectAsState()

    InboxConversationOverviewScreen(
        state = state,
        onNavigateBack = onNavigateBack,
        onRefresh = model::refresh,
        onConversationClicked = { conversationId, conversationTitle ->
            model.openConversation(conversationId)
            onConversationClicked(conversationId, conversationTitle)
        },
        onLinkClick = onLinkClick
    )
}

/**
 * Stateless overload that draws only from the given state and callbacks, which lets the previews
 * below render it without a view model. The ExperimentalMaterialApi opt-in is required for the
 * Material pull-refresh APIs used here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxConversationOverviewScreen(
    state: InboxConversationOverviewUiState,
    onNavigateBack: () -> Unit,
    onRefresh: () -> Unit,
    onConversationClicked: (String, String) -> Unit,
    onLinkClick: (Link) -> Unit = {}
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(InboxStrings.inboxTitle),
                primaryNavIcon = painterResource(Drawables.iconBack),
                primaryNavContentDescription = stringResource(CommonStrings.navigateBack),
                onPrimaryNavClick = onNavigateBack,
                modifier = Modifier
                    .statusBarsPadding()
            )
        },
        content = { paddingValues ->
            val isRefreshing = state.conversationsUiState is ConversationsUiState.Loading
            val pullRefreshState = rememberPullRefreshState(isRefreshing, { onRefresh() })

            Box(Modifier.padding(paddingValues)) {
                // isRefreshing is derived from the conversations state alone and is true only
                // while it is Loading, even when the inbox section is hidden. pullRefresh sits on
                // the LazyColumn so the drag is detected on the list. The indicator is a sibling
                // inside the same Box, drawn on top of the list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Spacing.medium)
                        .pullRefresh(pullRefreshState),
                ) {
                    val tasksUiState = state.tasksUiState
                    // Tasks come first and are added only when their state is enabled. They do not
                    // depend on isInboxFeatureEnabled.
                    if (tasksUiState.isEnabled) {
                        tasks(
                            tasks = tasksUiState,
                            onLinkClick = onLinkClick
                        )
                    }

                    // The archive card, the 32 dp spacer and the conversation section all sit
                    // behind isInboxFeatureEnabled. With the flag false, the list holds at most
                    // the tasks block.
                    if (state.isInboxFeatureEnabled) {
                        archiveInfoCard(
                            state.archiveCardInfoUiState,
                            onLinkClick = onLinkClick
                        )

                        sectionSpacer()

                        // Each ConversationsUiState variant maps to its own helper below, and only
                        // the matching branch adds items to the list.
                        when (val conversations = state.conversationsUiState) {
                            is ConversationsUiState.Idle -> {
                                // Nothing is shown in this state.
                            }

                            is ConversationsUiState.Empty -> {
                                emptyStateItem()
                            }

                            is ConversationsUiState.Loading -> {
                                // While Loading, a tall blank placeholder stands in for the list.
                                // The progress itself is shown by the PullRefreshIndicator.
                                loadingItems()
                            }

                            is ConversationsUiState.Complete -> {
                                conversationOverviewList(
                                    conversations = conversations.conversations,
                                    onConversationClicked = onConversationClicked
                                )
                            }

                            is ConversationsUiState.Failed -> {
                                // A null exception message becomes an empty string, so the error
                                // card still shows its title, with empty body text.
                                conversationOverviewError(conversations.exception.message.orEmpty())
                            }
                        }
                    }
                }

                // Declared after the list so it is drawn on top of it. refreshing mirrors
                // isRefreshing, and the test tag lets UI tests find the indicator.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag("inbox_conversations_screen_ptr_indicator")
                )
            }
        }
    )
}

private fun LazyListScope.emptyStateItem() {
    item {
    }
}

/**
 * Adds one full-width blank item 1000 dp tall, so the list area is filled with empty space while
 * conversations load.
 */
private fun LazyListScope.loadingItems() {
    item {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1000.dp)
        )
    }
}

/**
 * Adds a fixed 32 dp gap as its own list item. It is placed between the archive card and the
 * conversation section.
 */
private fun LazyListScope.sectionSpacer() {
    item {
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Adds the tasks link block and a 16 dp gap as two separate list items, so the gap always follows
 * the block.
 */
private fun LazyListScope.tasks(
    tasks: TasksUiState,
    onLinkClick: (Link) -> Unit
) {
    item {
        Tasks(
            title = tasks.title,
            links = tasks.links as LinkList,
            onLinkClick = onLinkClick,
         )
    }
    item {
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Adds a single info card whose title comes from SlotConstants.errorTitle and whose body is the
 * given message. It passes null for the next three positional arguments, and the zero padding plus
 * a test tag let tests find the card.
 */
private fun LazyListScope.conversationOverviewError(
    errorMessage: String,
) {
    item {
        CardInfo(
            stringResource(SlotConstants.errorTitle),
            errorMessage,
            null,
            null,
            null,
            Modifier
                .padding(0.dp)
                .testTag("inbox_conversations_screen_error_card"),
        )
    }
}

/**
 * Adds the archive info card followed by a 16 dp gap. The card receives null first, then the info
 * text, the name and icon of cardInfoButtonLink, and the card icon. Tapping it hands that same
 * link to onLinkClick, so the caller decides how to open it.
 */
private fun LazyListScope.archiveInfoCard(
    archiveCardInfoUiState: ArchiveCardInfoUiState,
    onLinkClick: (Link) -> Unit
) {
    item {
        CardInfo(
            null,
            archiveCardInfoUiState.cardInfoText,
            archiveCardInfoUiState.cardInfoButtonLink.linkName,
            archiveCardInfoUiState.cardInfoButtonLink.iconDrawable,
            archiveCardInfoUiState.cardInfoIcon,
            onClick = {
                onLinkClick(archiveCardInfoUiState.cardInfoButtonLink)
            },
        )
    }
    item {
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * All conversations share one CardFrame inside a single lazy item, so the rows are laid out
 * together in a Column rather than one lazy item per row. An empty list would still add an empty
 * frame.
 */
private fun LazyListScope.conversationOverviewList(
    conversations: List<InboxConversation>,
    onConversationClicked: (String, String) -> Unit,
) {
    item {
        CardFrame {
            Column(
                modifier = Modifier
            ) {
                // Dividers go between rows only. isLast compares the index found by indexOf with
                // size - 1, so for three conversations a divider follows the first and second rows
                // but not the third. Each divider is inset from the start by Spacing.medium.
                conversations.forEach { conversation ->
                    val isLast = conversations.indexOf(conversation) == conversations.size - 1
                    ConversationItem(
                        conversation,
                        onConversationClicked,
                    )
                    if (!isLast) {
                        Divider(
                            Modifier
                                .padding(start = Spacing.medium)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one conversation row. It shows a conversation icon tinted with the theme's primary colour
 * on the left, the title and formatted last-updated time in the centre, and a Navigation item on
 * the right. A click reports the id and title, and the row's test tag is built from the
 * conversation id.
 */
@Composable
private fun ConversationItem(
    conversation: InboxConversation,
    onConversationClicked: (String, String) -> Unit,
) {
    // Unread conversations get a bold title
    val titleSpanStyles: List<AnnotatedString.Range<SpanStyle>> = if (conversation.isRead) {
        emptyList()
    } else {
        // The bold span runs from 0 to title.length and so covers the whole title. For example, an
        // unread "Yearly report" gets Bold over 0 to 13. An empty title gives a zero-length range.
        listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.Bold),
                0,
                conversation.title.length,
            )
        )
    }
    Cell(
        left = IconSlot(
            IconSpec(
                iconRes = Drawables.iconConversation,
                tint = EufemiaTheme.colors.primary,
                contentDescription = null,
            )
        ),
        center = AnnotatedTitleWithLabel(
            AnnotatedString(conversation.title, titleSpanStyles),
            AnnotatedString(conversation.formattedLastUpdatedTime),
        ),
        right = Navigation(),
        onClick = {
            onConversationClicked(
                conversation.id,
                conversation.title
            )
        },
        modifier = Modifier
            .testTag(InboxConversationsTestTags.INSTANCE.testTag(conversation.id))
    )
}

/**
 * Thin wrapper that passes the title, links, click callback and modifier positionally to
 * LinkComponent, with a fixed true as the last argument.
 */
@Composable
private fun Tasks(
    modifier: Modifier = Modifier,
    title: String,
    links: LinkList,
    onLinkClick: (Link) -> Unit,
) {
    LinkComponent(
        title,
        links,
        onLinkClick,
        modifier,
        true
    )
}

/**
 * Preview of the loading state, with tasks present, the inbox feature on and conversations
 * Loading, so the indicator shows above the blank placeholder. The screen state is built
 * positionally as the conversations state, the archive card, the tasks and then the feature flag.
 */
@Composable
@Preview
private fun InboxScreenLoadingPreview() {
    val tasks = TasksUiState(
        "My tasks",
        LinkList(
            listOf(
                Link.WebLinkSso(
                    iconDrawable = IconSpec(Drawables.iconTasks, contentDescription = null),
                    linkName = "Show my tasks",
                    linkDescription = "",
                    ssoPath = "",
                    null,
                    type = Link.WebLinkSso.SsoType.MOBILE,
                )
            )
        ),
        true,
    )

    val archiveCardInfoUiState = ArchiveCardInfoUiState(
        IconSpec(Drawables.iconArchive, contentDescription = null),
        "Meldinger om pensjon og forsikring fra Eksempel Forsikring ...",
        Link.WebLinkPath(
            iconDrawable = IconSpec(Drawables.iconLogin, contentDescription = null),
            linkName = "Logg på bank.example",
            linkDescription = "",
            host = LinkDomain.Custom("example.com", false),
            path = "https://example.com/",
        )
    )

    val state = InboxConversationOverviewUiState(
        ConversationsUiState.Loading.INSTANCE,
        archiveCardInfoUiState,
        tasks,
        true,
    )

    // The previews wrap the screen in EufemiaTheme because ConversationItem reads
    // EufemiaTheme.colors.primary.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        InboxConversationOverviewScreen(
            state = state,
            onNavigateBack = {},
            onRefresh = {},
            onConversationClicked = { _, _ -> }
        )
    }
}

/**
 * Preview of the error state. The Failed exception's message becomes the error card body under the
 * error title, while the tasks and archive card render as usual.
 */
@Composable
@Preview
private fun InboxScreenErrorPreview() {
    val tasks = TasksUiState(
        "My tasks",
        LinkList(
            listOf(
                Link.WebLinkSso(
                    iconDrawable = IconSpec(Drawables.iconTasks, contentDescription = null),
                    linkName = "Show my tasks",
                    linkDescription = "",
                    ssoPath = "",
                    null,
                    type = Link.WebLinkSso.SsoType.MOBILE,
                )
            )
        ),
        true,
    )

    val archiveCardInfoUiState = ArchiveCardInfoUiState(
        IconSpec(Drawables.iconArchive, contentDescription = null),
        "Meldinger om pensjon og forsikring fra Eksempel Forsikring ...",
        Link.WebLinkPath(
            iconDrawable = IconSpec(Drawables.iconLogin, contentDescription = null),
            linkName = "Logg på bank.example",
            linkDescription = "",
            host = LinkDomain.Custom("example.com", false),
            path = "https://example.com/",
        )
    )

    val state = InboxConversationOverviewUiState(
        ConversationsUiState.Failed(
            IllegalStateException("Some error")
        ),
        archiveCardInfoUiState,
        tasks,
        true,
    )

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        InboxConversationOverviewScreen(
            state = state,
            onNavigateBack = {},
            onRefresh = {},
            onConversationClicked = { _, _ -> }
        )
    }
}

@Composable
@Preview
private fun InboxScreenConversationListPreview() {
    // Three conversations, with the middle one unread so its title renders bold. Two share the
    // same title but have distinct ids, so their test tags still differ.
    val conversations = ConversationsUiState.Complete(
        listOf(
            InboxConversation(
                "0",
                "Interest rate change",
                "30. januar 2023",
                true,
            ),
            InboxConversation(
                "1",
                "Yearly report",
                "28. januar 2023",
                false,
            ),
            InboxConversation(
                "2",
                "Interest rate change",
                "15. januar 2023",
                true,
            )
        )
    )

    val tasks = TasksUiState(
        "My tasks",
        LinkList(
            listOf(
                Link.WebLinkSso(
                    iconDrawable = IconSpec(Drawables.iconTasks, contentDescription = null),
                    linkName = "Show my tasks",
                    linkDescription = "",
                    ssoPath = "",
                    null,
                    type = Link.WebLinkSso.SsoType.MOBILE,
                )
            )
        ),
        true,
    )

    val archiveCardInfoUiState = ArchiveCardInfoUiState(
        IconSpec(Drawables.iconArchive, contentDescription = null),
        "Meldinger om pensjon og forsikring fra Eksempel Forsikring ...",
        Link.WebLinkPath(
            iconDrawable = IconSpec(Drawables.iconLogin, contentDescription = null),
            linkName = "Logg på bank.example",
            linkDescription = "",
            host = LinkDomain.Custom("example.com", false),
            path = "https://example.com/",
        )
    )

    val state = InboxConversationOverviewUiState(
        conversations,
        archiveCardInfoUiState,
        tasks,
        true,
    )

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // Renders every section: tasks, the archive card, the spacer and one card holding three
        // rows separated by two dividers.
        InboxConversationOverviewScreen(
            state = state,
            onNavigateBack = {},
            onRefresh = {},
            onConversationClicked = { _, _ -> }
        )
    }
}
