package no.mivarex.minbank.features.savings.funds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.formatErrorWithService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.SavingFundsDto
import app.resources.ResourceProvider
import app.savings.SavingsDataSource
import status.Resource
import strings.StringLookup

/**
 * View Model for displaying list of saving savings funds on the Saving Funds screen.
 * @param savingsRepository a data source to fetch funds from.
 * @param applicationContextService a access to application context.
 * @param dispatcherIO a dispatcher to handle background threads.
 */
class SavingFundsViewModel(
    private val savingsRepository: SavingsDataSource,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as Loading, so the first collector shows placeholders before the fetch emits.
     */
    private val stateFlow: MutableStateFlow<SavingFundsState> = MutableStateFlow(SavingFundsState.Loading)
    val state: StateFlow<SavingFundsState> = stateFlow

    /**
     * Load saving savings funds.
     */
    fun loadFunds() {
        // Each call adds another collector on dispatcherIO, so repeated calls write state
        // concurrently.
        viewModelScope.launch(dispatcherIO) {
            (savingsRepository.fetchSavingFunds(false) as kotlinx.coroutines.flow.Flow<Resource<*>>).collect { res ->
                when (res.status) {
                    Status.LOADING -> stateFlow.value = SavingFundsState.Loading
                    // Partial results are shown like full ones whenever data is present.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> processResult(res)
                    Status.ERROR -> stateFlow.value = SavingFundsState.Error(
                        message = res.error?.formatErrorWithService(applicationContextService, true) ?: StringLookup.lookup(893)
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Used to forward result.
     * @param res contains data from API and is sent to state.
     */
    private fun processResult(res: Resource<*>) {
        // Precondition: data is a SavingFundsDto or null. Any other type throws ClassCastException
        // here.
        val result = res.data as SavingFundsDto?
        result?.let {
            stateFlow.value = SavingFundsState.Funds(it)
        } ?: run {
            // Null data ends in Error even on SUCCESS. The message is empty when no error is
            // attached.
            stateFlow.value = SavingFundsState.Error(
                message = res.error?.formatErrorWithService(applicationContextService, true) ?: ""
            )
        }
    }
}
