/*
 * Exposes balances from BalanceRepositoryContract as LiveData, converting repository flows with
 * asLiveData on the injected IO dispatcher. loadBalances merges one stream per balance type into a
 * single MediatorLiveData; the other two methods each convert one repository stream. The view
 * model keeps no state, so each call makes new repository requests and new LiveData.
 */
package no.mivarex.minbank.features.overview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.balances.BalanceRepositoryContract
import dispatchers.IoDispatcher
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.BalanceType
import status.Resource

class BalanceViewModel(
    private val balanceRepository: BalanceRepositoryContract,
    private val dispatcherIo: IoDispatcher,
) : ViewModel() {
    fun loadDefaultBalances(forceUpdate: Boolean): MediatorLiveData<Resource<*>> = loadBalances(
        balanceTypeList = listOf(
            BalanceType.CREDIT,
            BalanceType.DEBIT,
            BalanceType.LOAN,
        ),
        forceUpdate = forceUpdate,
    )

    fun loadBalances(
        balanceTypeList: List<BalanceType>,
        forceUpdate: Boolean = false,
    ): MediatorLiveData<Resource<*>> {
        // The mediator only follows its sources while it has an active observer, and its value is
        // whichever Resource arrived last from any type; with CREDIT, DEBIT and LOAN, an observer
        // may get DEBIT's result, then CREDIT's loading update, in arrival order. An empty list
        // leaves it without a value.
        val result = MediatorLiveData<Resource<*>>()
        for (balanceType in balanceTypeList) {
            val source = balanceRepository
                .fetchBalanceList(
                    balanceType,
                    forceUpdate,
                )
                .asLiveData(dispatcherIo) as androidx.lifecycle.LiveData<Resource<*>>
            result.addSource(
                source,
                Observer {
                    result.value = it

                    // Stop following a source once it is no longer loading
                    if (it.status != Status.LOADING) {
                        // Any non-LOADING emission, success or error, detaches that source, so
                        // later updates from it are ignored and the result stops changing once
                        // every type has reached a final state.
                        result.removeSource(source)
                    }
                },
            )
        }
        return result
    }

    /**
     * Unlike loadBalances, this keeps delivering every emission of the stream, including ones
     * after loading finishes.
     */
    fun getProviderBalances(providerId: String, forceUpdate: Boolean) =
        balanceRepository
            .fetchExternalBalances(
                providerId,
                forceUpdate,
            )
            .asLiveData(dispatcherIo)

    fun getBalanceByType(balanceType: BalanceType, forceUpdate: Boolean) =
        balanceRepository
            .fetchBalances(
                balanceType,
                forceUpdate,
            )
            .asLiveData(dispatcherIo)
}
