/*
 * Drives the inbox conversation overview state for the screen as one StateFlow. A default state is
 * built at construction, and the conversation list inside it is then replaced by repository
 * emissions mapped through ConversationsMapper. Loading begins from init and from refresh. Opening
 * a conversation marks it read and, once that succeeds, reloads the list without showing a loading
 * state. All repository work runs on the injected IO dispatcher within viewModelScope.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ConfigKeys
import app.constants2.SlotConstants
import flags.InboxConversationsToggle
import flags.TasksFeatureToggle
import phone.ValueHolder
import app.constants2.IconRes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.linkhandler.Link
import app.inbox.repository.ConversationFlows
import app.resources.ResourceProvider
import status.Resource
import app.store.ItemStateStore
import app.ui.model.IconSpec
import app.inbox2.ArchiveCardInfoUiState
import app.inbox2.ConversationsUiState
import app.inbox2.InboxConversationOverviewUiState
import app.inbox2.TasksUiState
import app.inbox2.ConversationsMapper
import messages.ConversationDto

class InboxConversationOverviewViewModel(
    private val inboxRepository: ConversationFlows,
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Declared before init, so the state already exists when the first fetch writes to it.
     */
    private val _uiState = MutableStateFlow(buildUiState())
    val uiState: StateFlow<InboxConversationOverviewUiState>
        get() = _uiState.asStateFlow()

    init {
        // The first load shows the loading state, since skipLoadingState is false.
        viewModelScope.launch(dispatcherIo) {
            fetchConversations(forceUpdate = true, skipLoadingState = false)
        }
    }

    /**
     * Wraps the repository flow in ConversationFlow, so loading emissions can be dropped during
     * silent reloads.
     */
    private suspend fun fetchConversations(forceUpdate: Boolean, skipLoadingState: Boolean) {
        // With the inbox toggle off nothing is collected, and the conversations state stays Idle.
        if (featureTogglingService.load(InboxConversationsToggle)) {
            ConversationFlow(
                flow = inboxRepository.observeConversations(forceUpdate) as Flow<Resource<*>>,
                skipLoadingState = skipLoadingState,
            ).collect { conversationsStatusResource ->
                _uiState.update {
                    // Only the conversations part changes; archive card, tasks and the feature
                    // flag are carried over from the current state.
                    _uiState.value.copy(
                        ConversationsMapper.toUiState(conversationsStatusResource as Resource<List<ConversationDto>>), it.archiveCardInfoUiState, it.tasksUiState, it.isInboxFeatureEnabled,
                    )
                }
            }
        }
    }

    /**
     * Each call starts another collecting coroutine; all of them end when viewModelScope is
     * cancelled.
     */
    fun refresh() {
        viewModelScope.launch(dispatcherIo) {
            fetchConversations(forceUpdate = true, skipLoadingState = false)
        }
    }

    /**
     * Marking as read comes first; the list is only reloaded after the repository reports success.
     */
    fun openConversation(conversationId: String) {
        viewModelScope.launch(dispatcherIo) {
            inboxRepository
                .observeConversationMarkRead(conversationId)
                .collect(ConversationOpenedCollector())
        }
    }

    private inner class ConversationOpenedCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            reloadOnSuccess(value)
        }

        suspend fun reloadOnSuccess(statusResource: Resource<*>) {
            // Example: LOADING or any failure status leaves the list as it is; SUCCESS or
            // PARTIAL_SUCCESS triggers a forced reload that hides loading, so the list does not
            // blank out.
            if (statusResource.status in listOf(Status.SUCCESS, Status.PARTIAL_SUCCESS)) {
                fetchConversations(forceUpdate = true, skipLoadingState = true)
            }
        }
    }

    /**
     * Called once from the property initializer. Toggle values and strings are read at that moment
     * and are not refreshed later.
     */
    private fun buildUiState(): InboxConversationOverviewUiState {
        val conversationsUiState = ConversationsUiState.Idle.INSTANCE
        // The tasks card has a title, a single SSO link, and visibility taken from the tasks
        // toggle.
        val tasksUiState = TasksUiState(
            applicationContextService.getString(ConfigKeys.TASKS_TITLE),
            ValueHolder(
                listOf(
                    buildSsoLink(),
                ),
            ),
            featureTogglingService.load(TasksFeatureToggle),
        )
        val archiveCardInfoUiState = ArchiveCardInfoUiState(
            IconSpec(IconRes.ARCHIVE_INFO, null),
            applicationContextService.getString(ConfigKeys.ARCHIVE_INFO_STATEMENT),
            buildContactLink(),
        )
        // Stored in the state for the screen; fetchConversations reads the toggle again on each
        // call.
        val inboxFeatureEnabled = featureTogglingService.load(InboxConversationsToggle)

        return InboxConversationOverviewUiState(
            conversationsUiState,
            archiveCardInfoUiState,
            tasksUiState,
            inboxFeatureEnabled,
        )
    }

    /**
     * A contact link with its icon, URL and accessibility label, all taken from the resource
     * provider.
     */
    private fun buildContactLink() = Link.WebLink(
        IconSpec(IconRes.CONTACT, null),
        applicationContextService.getString(ConfigKeys.CONTACT_URL),
        "",
        applicationContextService.getString(SlotConstants.CONTACT_ACCESSIBILITY_LABEL),
    )

    /**
     * The SSO link carries both a target URL and a start URL from config, and uses the mobile SSO
     * type.
     */
    private fun buildSsoLink() = Link.WebLinkSso(
        IconSpec(IconRes.TASKS, null),
        applicationContextService.getString(ConfigKeys.TASKS_LINK_URL),
        "",
        applicationContextService.getString(ConfigKeys.TASKS_LINK_START_URL),
        null,
        Link.WebLinkSso.SsoType.MOBILE,
    )

    // Passes on every emission except loading states when skipLoadingState is set.
    private class ConversationFlow(
        private val flow: Flow<Resource<*>>,
        private val skipLoadingState: Boolean,
    ) : Flow<Resource<*>> {
        // Cold like any Flow: each collect subscribes to the upstream again and filters it through
        // a new wrapper.
        override suspend fun collect(collector: FlowCollector<Resource<*>>) {
            flow.collect(
                collector = ConversationFlowCollector(
                    conversationsStatusFlowCollector = collector,
                    skipLoadingState = skipLoadingState,
                ),
            )
        }

        private class ConversationFlowCollector(
            private val conversationsStatusFlowCollector: FlowCollector<Resource<*>>,
            private val skipLoadingState: Boolean,
        ) : FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                // Example: with skipLoadingState true, LOADING is dropped and SUCCESS or ERROR
                // pass through. With it false, every emission passes.
                if (!(skipLoadingState && value.status == Status.LOADING)) {
                    conversationsStatusFlowCollector.emit(value)
                }
            }
        }
    }
}
