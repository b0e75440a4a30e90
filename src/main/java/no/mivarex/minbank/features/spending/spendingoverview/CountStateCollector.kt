/*
 * Maps tag Resource emissions onto tagOverviewLiveData. Success or partial success sets a title
 * and a count taken from the data list, loading sets TagIdle, and an error leaves the state
 * unchanged.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import app.constants2.SlotConstants
import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.common.data.repository.core.Status
import status.Resource

class CountStateCollector(private val model: SpendingOverviewViewModel) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) = handleCountState(value)

    suspend fun handleCountState(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                // Only the size of the list is used, whatever its items are; null data returns
                // without changing the state.
                val reasons = resource.data as List<*>? ?: return
                // An empty list gives a null count, which selects the no-tags title and passes a
                // null count; three items give count 3, passed on as "3".
                val count = when {
                    reasons.isEmpty() -> null
                    else -> reasons.size
                }

                val title = when {
                    count == null -> model.stringLookup.getString(SlotConstants.noTagsTitle)
                    else -> model.stringLookup.getString(SlotConstants.tagsTitle)
                }

                model.tagOverviewLiveData.value =
                    SpendingOverviewViewModel.TagOverviewState.TagLoaded(title, count?.toString())
            }

            Status.LOADING -> model.tagOverviewLiveData.value =
                SpendingOverviewViewModel.TagOverviewState.TagIdle

            Status.ERROR -> {
            }
            else -> {
            }
        }
    }
}
