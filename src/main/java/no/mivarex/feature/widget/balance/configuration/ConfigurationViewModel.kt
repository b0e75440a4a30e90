/*
 * Turns the balance flow from BalanceFlowSource into a ViewState stream for the widget
 * configuration screen. Callers observe uiState, which starts at Loading, and call loadBalances to
 * start or restart collection. The status of each emission picks the next state, and successful
 * data is mapped item by item through WidgetBalanceMapper.
 */
package no.mivarex.feature.widget.balance.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import app.equity.usecase.BalanceFlowSource

/**
 * ViewModel for exposing [BalanceFlowSource.balanceFlow] in a readable format for the presentation layer.
 */
internal class ConfigurationViewModel(
    private val widgetBalancesRepository: BalanceFlowSource,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    internal sealed interface ViewState {
        object Empty : ViewState
        object Loading : ViewState
        data class Success(
            val balanceUiModels: List<WidgetBalanceUiModel>
        ) : ViewState
    }

    private val mutableUiState = MutableStateFlow<ViewState>(ViewState.Loading)
    val uiState: StateFlow<ViewState>
        get() = mutableUiState.asStateFlow()

    private var job: Job? = null

    fun loadBalances() {
        // Cancelling the earlier collection first means repeated calls never leave two collectors
        // writing to the same state.
        job?.cancel()
        job = viewModelScope.launch(dispatcherIo) {
            widgetBalancesRepository
                .balanceFlow()
                .collect { value ->
                    when (value.status) {
                        Status.LOADING -> mutableUiState.value = ViewState.Loading

                        // Partial and full success are treated alike. Null data gives Empty, while
                        // an empty list still gives Success with no items.
                        Status.PARTIAL_SUCCESS,
                        Status.SUCCESS -> mutableUiState.value = value.data
                            ?.map { WidgetBalanceMapper.toUiModel(it) }
                            ?.let(ViewState::Success)
                            ?: ViewState.Empty

                        Status.ERROR -> {
                            // An error replaces any earlier Success with Empty, so older balances
                            // are not kept on screen.
                            mutableUiState.value = ViewState.Empty
                        }
                    }
                }
        }
    }
}
