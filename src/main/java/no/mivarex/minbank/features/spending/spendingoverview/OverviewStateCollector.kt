/*
 * Drives overviewStateFlow from overview Resource emissions. Loading keeps the current items under
 * a Loading state, success passes the data to applyOverview and then applyHabits, and an error
 * replaces the state with a single error message card.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import app.constants2.IconRes
import app.constants2.SlotConstants
import app.card.epoxy.MessageWithIcon
import app.util.formatErrorFromModelWithService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.SpendingOverviewDto
import status.Resource

class OverviewStateCollector(private val model: SpendingOverviewViewModel) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) = handleOverviewState(value)

    suspend fun handleOverviewState(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                // The current items go into Loading, so the items shown before carry over into the
                // loading state.
                val currentItems = model.getCurrentItems()
                model.overviewStateFlow.update { SpendingOverviewViewModel.ViewState.Loading(currentItems) }
            }
            Status.SUCCESS -> {
                // Null data is skipped, and the state stays as it was.
                val overview = resource.data as SpendingOverviewDto?
                overview?.let {
                    model.applyOverview(it)
                    model.applyHabits(it)
                }
            }
            Status.ERROR -> {
                val errorMessage = resource.formatErrorFromModelWithService(
                    stringLookup = model.stringLookup,
                    includeHeader = true,
                )

                // The prefix and the formatted error, with its header included, are joined into
                // the card's message with no separator.
                val message = model.stringLookup.getString(SlotConstants.overviewErrorPrefix) + errorMessage
                val messageWithIcon =
                    MessageWithIcon(
                        title = model.stringLookup.getString(SlotConstants.overviewErrorTitle),
                        message = message,
                        iconRes = IconRes.errorIcon,
                        null,
                    )

                // An error drops any items that were shown, unlike Loading, which keeps them.
                model.overviewStateFlow.update {
                    SpendingOverviewViewModel.ViewState.Error(listOf(messageWithIcon))
                }
            }
            else -> {
            }
        }
    }
}
