/*
 * Holds a transaction's tag editor as a single StateFlow and turns view callbacks into new states.
 * showDetails must run first. It stores the transaction id and builds a TagUpdateSuccess, or sets
 * Dismissed when tagging is off or the transaction is reserved. The editing calls act only while
 * the state is TagUpdateSuccess. Edits change tagsToAdd, and after each one filterSuggestions
 * rebuilds the shown suggestions from the full list in tagsAndSuggestions. loadDetails posts
 * tagsToAdd through TagRepository and folds the result back in, while resetState throws away
 * unsaved edits.
 */
package transactions.view

import app.constants2.SlotConstants
import app.flags.TransactionTaggingToggle
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.transactiondetails.tags.TagBottomSheetEvent
import app.transactiondetails.tags.TagBottomSheetEvent.TagUpdateSuccess
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagsAndSuggestions
import app.transactiondetails.tags.TagsBottomSheetItem
import app.transactiondetails.tags.TagsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import no.mivarex.minbank.features.transactiondetails.compose.state.TagUpdateState
import no.mivarex.minbank.models.aws.TagRequest
import no.mivarex.minbank.models.aws.TaggedTransactionsRequest
import no.mivarex.minbank.models.aws.TransactionStatus
import no.mivarex.minbank.models.dto.TransactionTagDto
import status.Resource
import tags.TagRepository

class TransactionTagsViewModel(
    private val api: TagRepository,
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore
) : TransactionDetailsView {
    /**
     * Starts as Confirmed, so showItems ignores results until showDetails installs a
     * TagUpdateSuccess.
     */
    private val state = MutableStateFlow<TagBottomSheetEvent>(TagBottomSheetEvent.Confirmed)
    /**
     * Empty until showDetails accepts a transaction; submitTagUpdate posts to whatever id is held
     * here.
     */
    private var transactionId: String = ""

    /**
     * Returns null when the state is not TagUpdateSuccess, so callers skip the update. The new tag
     * goes first, and distinctBy keeps the first entry with each name, so tagsToAdd [a, b] plus b
     * gives [b, a].
     */
    private fun addTag(tagSelected: String) =
        (state.value as? TagUpdateSuccess)?.let { value ->
            value.copy(
                tagBottomSheetItem = value.tagBottomSheetItem.copy(
                    TagList(
                        (listOf(
                            TagItem(
                                tagSelected
                            )
                        ) + value.tagBottomSheetItem.tagsToAdd.tags).distinctBy { it.tag }),
                    value.tagBottomSheetItem.suggestions
                )
            )
        }

    /**
     * Pairs the summary TagsState with the raw lists; NoTags is chosen when the tag response is
     * null or empty, and a null list becomes an empty one.
     */
    private fun buildTagUpdate(
        tagResponse: List<TransactionTagDto>?,
        suggestionsResponse: List<TransactionTagDto>?
    ) =
        tagResponse?.map { TagItem(it.tag) }.orEmpty().let { tags ->
            suggestionsResponse?.map { TagItem(it.tag) }.orEmpty().let { suggestions ->
                (if (tagResponse.isNullOrEmpty()) {
                    TagsState.NoTags
                } else {
                    TagsState.Tags(TagList(tags))
                } to TagsAndSuggestions(tags, suggestions))
            }
        }

    /**
     * Always filters the full list in tagsAndSuggestions, not the one currently shown, so both
     * narrowing and widening the text work. Matching is a case-insensitive prefix, tags already
     * selected are dropped, and at most five remain; an empty title matches everything. With
     * suggestions [Food, Fuel, Gym], title f and Fuel selected, only Food is shown.
     */
    private fun TagUpdateSuccess.filterSuggestions(title: String) =
        tagBottomSheetItem.tagsToAdd.tags.map { it.tag }.let { selectedTags ->
            tagsAndSuggestions.suggestions.filter { it.tag.startsWith(title, true) }
                .filter { selectedTags.none { title -> title == it.tag } }.take(5)
        }.let { filtered ->
            copy(
                tagBottomSheetItem = tagBottomSheetItem.copy(
                    tagBottomSheetItem.tagsToAdd, TagList(filtered)
                )
            )
        }

    /**
     * Drops every entry with that name; a name that is not present leaves the list unchanged.
     */
    private fun TagUpdateSuccess.removeTag(tagSelected: String) =
        copy(
            tagBottomSheetItem = tagBottomSheetItem.copy(
                TagList(
                    tagBottomSheetItem.tagsToAdd.tags.filter { it.tag != tagSelected }),
                tagBottomSheetItem.suggestions
            )
        )

    private fun TagsBottomSheetItem.toTagsState() =
        if (tagsToAdd.tags.isEmpty()) {
            TagsState.NoTags
        } else {
            TagsState.Tags(tagsToAdd)
        }

    /**
     * Undoes unsaved edits by copying the last loaded or saved tags back into tagsToAdd. It then
     * hides the sheet, clears the text and snackbar, and shows the first five unselected
     * suggestions.
     */
    private fun resetState() {
        state.update { value ->
            when (value) {
                is TagUpdateSuccess -> value.tagBottomSheetItem.copy(
                    TagList(value.tagsAndSuggestions.tags), value.tagBottomSheetItem.suggestions
                ).let { tagsBottomSheetItem ->
                    value.copy(
                        visibility = BottomSheetVisibility.HIDDEN,
                        currentText = "",
                        tagBottomSheetItem = tagsBottomSheetItem,
                        snackbarMessage = null
                    ).filterSuggestions("")
                }

                else -> value
            }
        }
    }

    /**
     * Sends the whole current selection, not just the tags added or removed.
     */
    private fun submitTagUpdate(newTags: List<TagItem>) = api.postTransactionTags(
        transactionId,
        TaggedTransactionsRequest(
            tags = newTags.map { TagRequest(it.tag) }
        )
    )

    /**
     * Works on the state captured when it was called: every status update copies that snapshot, so
     * each published state is built from it and not from the current value. Statuses other than
     * the four handled here are ignored.
     */
    private suspend fun TagUpdateSuccess.collectSaveResult() {
        tagBottomSheetItem.let { tagResponse ->
            submitTagUpdate(tagResponse.tagsToAdd.tags).collect { response ->
                when (response.status) {
                    Status.LOADING -> state.update { value -> copy(updateState = TagUpdateState.LOADING) }
                    Status.SUCCESS -> {
                        api.clearCache()
                        setSuccessState(tagResponse)
                    }

                    Status.PARTIAL_SUCCESS, Status.ERROR -> setFailureState(response)
                    else -> Unit // Do nothing
                }
            }
        }
    }

    /**
     * Keeps the unsaved selection in tagsToAdd, but hides the sheet and shows the error text
     * formatted with the response message.
     */
    private fun TagUpdateSuccess.setFailureState(response: Resource<List<TransactionTagDto>?>) {
        copy(
            visibility = BottomSheetVisibility.HIDDEN,
            snackbarMessage = applicationContextService.getFormattedString(SlotConstants.TAG_TRANSACTION_ERROR, response.message)
        ).let { copy ->
            state.update { copy }
        }
    }

    /**
     * Makes the submitted selection the new saved baseline in tagsAndSuggestions and removes those
     * tags from both suggestion lists. With suggestions [Food, Gym] and Food saved, only Gym
     * remains. Food then stays out of the suggestions even if it is removed later, until showItems
     * supplies a fresh list.
     */
    private fun TagUpdateSuccess.setSuccessState(tagResponse: TagsBottomSheetItem) {
        val updateBottomSheetState = tagResponse.copy(
            tagResponse.tagsToAdd,
            TagList(tagResponse.suggestions.tags - tagResponse.tagsToAdd.tags)
        )

        val suggestions = TagsAndSuggestions(
            tagResponse.tagsToAdd.tags,
            tagsAndSuggestions.suggestions - tagResponse.tagsToAdd.tags
        )

        val updateTagsState = tagResponse.toTagsState()

        val snackbarMessage = applicationContextService.getString(SlotConstants.TAG_TRANSACTION_SUCCESS)

        copy(
            visibility = BottomSheetVisibility.HIDDEN,
            currentText = "",
            tagBottomSheetItem = updateBottomSheetState,
            tagItem = updateTagsState,
            snackbarMessage = snackbarMessage,
            tagsAndSuggestions = suggestions
        ).let { copy ->
            state.update { copy }
        }
    }


    /**
     * Makes the sheet visible without touching its contents; any other state is left as it is.
     */
    override fun showLoading() {
        state.update { value ->
            when (value) {
                is TagUpdateSuccess -> value.copy(
                    visibility = BottomSheetVisibility.VISIBLE
                )

                else -> value
            }
        }
    }

    override fun hideLoading() {
        resetState()
    }

    override fun showTitle(text: String) {
        state.update { value ->
            when (value) {
                is TagUpdateSuccess -> value.filterSuggestions(text)

                    .let { stateSuccess ->
                        stateSuccess.copy(
                            currentText = text
                        )
                    }

                else -> value
            }
        }
    }

    /**
     * Fresh suggestions replace both the full list and the shown list, then are filtered by the
     * text already typed, so a reply that arrives after typing still matches the input. The early
     * return covers Dismissed and Confirmed; other states that are not TagUpdateSuccess fall
     * through unchanged.
     */
    override fun showItems(suggestedTransactionTags: List<TransactionTagDto>) {
        if (state.value is TagBottomSheetEvent.Dismissed || state.value is TagBottomSheetEvent.Confirmed) {
            return
        }

        state.update { value ->
            val suggestions = suggestedTransactionTags.map { TagItem(it.tag) }

            when (value) {
                is TagUpdateSuccess ->
                    value.copy(
                        tagBottomSheetItem = value.tagBottomSheetItem.copy(value.tagBottomSheetItem.tagsToAdd, TagList(suggestions)),
                        tagsAndSuggestions = value.tagsAndSuggestions.copy(value.tagsAndSuggestions.tags, suggestions)
                    )
                        .filterSuggestions(value.currentText)

                else -> value
            }
        }
    }

    override fun getContentState() = state.asStateFlow()

    override fun onRetry() {
        resetState()
    }


    /**
     * Adds the given tag and refreshes the suggestions for the current text
     */
    override fun showMessage(name: String) {
        // Keeps currentText, unlike showDate, so the input and its filtered suggestions stay as
        // they were.
        addTag(name)
            ?.let { updateSuccessState ->
                updateSuccessState.filterSuggestions(updateSuccessState.currentText)
            }
            ?.let { newState ->
                state.update { newState }
            }
    }

    /**
     * Adds the trimmed text as a tag, unless it is blank, and clears the input
     */
    override fun showDate(name: String) {
        // Blank input is ignored, and the tag is stored trimmed, so " food " becomes food.
        if (name.isBlank()) {
            return
        }

        addTag(name.trim())
            ?.let { updateSuccessState ->
                updateSuccessState.filterSuggestions("")
            }

            ?.let { stateSuccess ->
                state.update {
                    stateSuccess.copy(
                        currentText = ""
                    )
                }
            }
    }

    /**
     * Adds any pending text as a tag, then submits the selected tags
     */
    override suspend fun loadDetails() {
        (state.value as? TagUpdateSuccess)?.currentText?.let { description ->
            if (!description.isBlank()) {
                // Pending text has to become a tag first. The state is then read again so that the
                // submission includes it, since the first read would post without the typed tag.
                showDate(description)
            }
        }

        (state.value as? TagUpdateSuccess)?.collectSaveResult()
    }

    /**
     * Removes the given tag and refreshes the suggestions for the current text
     */
    override fun showAmount(name: String) {
        // Any other state returns without a change.
        val tagUpdateSuccess = state.value as? TagUpdateSuccess ?: return

        tagUpdateSuccess.removeTag(name).filterSuggestions(tagUpdateSuccess.currentText).let { newState ->
            state.update { newState }
        }
    }

    /**
     * Builds the [TagUpdateSuccess] state for the transaction, or dismisses the tags
     * when tagging is turned off or the transaction is reserved
     */
    override fun showDetails(
        transactionId: String,
        tags: List<TransactionTagDto>?,
        transactionStatus: TransactionStatus
    ) {
        val result = when (transactionStatus) {
            TransactionStatus.BOOKED, TransactionStatus.CLEARED -> true
            TransactionStatus.RESERVED -> false
        }
        if (featureTogglingService.load(TransactionTaggingToggle) && result) {
            this.transactionId = transactionId

            // Suggestions start empty because none are passed in, and showItems fills them later.
            // Any earlier selection is replaced by the given tags. Visibility and typed text carry
            // over from a previous TagUpdateSuccess, or default to HIDDEN and empty. The second,
            // identical object only supplies currentText, so filtering uses the carried-over text.
            buildTagUpdate(tags, null).let { (tagState, pair) ->
                state.update { value ->
                    TagUpdateSuccess(
                        visibility = (value as? TagUpdateSuccess)?.visibility
                            ?: BottomSheetVisibility.HIDDEN,
                        currentText = (value as? TagUpdateSuccess)?.currentText ?: "",
                        tagBottomSheetItem = TagsBottomSheetItem(
                            TagList(pair.tags),
                            TagList(
                                pair.suggestions
                            )
                        ),
                        tagItem = tagState,
                        tagsAndSuggestions = pair
                    ).filterSuggestions(
                        TagUpdateSuccess(
                            visibility = (value as? TagUpdateSuccess)?.visibility
                                ?: BottomSheetVisibility.HIDDEN,
                            currentText = (value as? TagUpdateSuccess)?.currentText ?: "",
                            tagBottomSheetItem = TagsBottomSheetItem(
                                TagList(pair.tags),
                                TagList(
                                    pair.suggestions
                                )
                            ),
                            tagItem = tagState,
                            tagsAndSuggestions = pair
                        ).currentText
                    )
                }
            }
        } else {
            // Dismissed also makes showItems ignore later suggestion results.
            state.update { TagBottomSheetEvent.Dismissed }
        }
    }

    companion object
}
