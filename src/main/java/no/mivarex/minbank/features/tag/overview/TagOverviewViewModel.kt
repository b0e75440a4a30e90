/*
 * Holds the state of the tag overview screen. loadTags collects the repository's tag flow on the
 * I/O dispatcher through TagStatusHandler, which rewrites uiState for each result it acts on.
 * reloadTags and selectTag send one-off TagAction events through a channel. Only the most recent
 * load collection keeps running.
 */
package no.mivarex.minbank.features.tag.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.tags.TagAction
import app.tags.TagState
import app.tags.TagUiModelMapper
import app.transactiondetails.tags.TagItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.TransactionTagDto
import status.Resource
import tags.TagRepository

class TagOverviewViewModel(
    private val tagsRepository: TagRepository,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Holds the running collection so that a new loadTags call can cancel it. Without this, an
     * older flow could keep writing results over a newer one.
     */
    private var loadJob: Job? = null

    /**
     * Starts as FlagState(false), the same state that a LOADING result produces when loadTags is
     * called with its default enabled = false.
     */
    private val _uiState = MutableStateFlow<TagState>(TagState.FlagState(false))
    val uiState = _uiState.asStateFlow()

    /**
     * This is a default rendezvous channel, so send suspends until the collector of eventFlow
     * takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val _event = Channel<TagAction>()
    val eventFlow = _event.receiveAsFlow()

    // Maps each repository result onto the UI state.
    internal class TagStatusHandler(private val model: TagOverviewViewModel, private val enabled: Boolean) :
        FlowCollector<Resource<List<TransactionTagDto>>> {
        override suspend fun emit(value: Resource<List<TransactionTagDto>>) {
            when (value.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    val tags = value.data

                    // A result whose data is null leaves the current state unchanged, so a success
                    // without a payload keeps whatever was already shown.
                    if (tags != null) {
                        // An empty list becomes IdleState rather than a Success with no items.
                        // Otherwise each DTO is mapped with the resource provider, so three DTOs
                        // give a Success holding three UI models.
                        model._uiState.update { currentState ->
                            if (tags.isEmpty()) {
                                TagState.IdleState.INSTANCE
                            } else {
                                TagState.Success(tags.map { TagUiModelMapper.map(it, model.applicationContextService) })
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    model._uiState.update { currentState -> TagState.Loading.INSTANCE }
                }

                // The enabled flag comes from the loadTags call that created this handler.
                Status.LOADING -> {
                    model._uiState.update { currentState -> TagState.FlagState(enabled) }
                }

                else -> {}
            }
        }
    }

    fun reloadTags() {
        viewModelScope.launch { _event.send(TagAction.RefreshTags.INSTANCE) }
    }

    fun selectTag(tagItem: TagItem) {
        viewModelScope.launch {
            _event.send(TagAction.TagClicked(tagItem.tag))
        }
    }

    /**
     * reload is passed straight to getTags, while enabled only affects the state set when a
     * LOADING result arrives.
     */
    fun loadTags(enabled: Boolean = false, reload: Boolean = false) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcherIo) {
            tagsRepository.getTags(reload).collect(TagStatusHandler(this@TagOverviewViewModel, enabled))
        }
    }
}
