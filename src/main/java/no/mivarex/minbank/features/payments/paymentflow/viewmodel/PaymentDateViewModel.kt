/*
 * Holds the payment-date screen state in one MutableStateFlow, first seeded from the navigation
 * arguments in the saved state handle, and exposes it read-only as state. Each setter copies the
 * current state and its data, replacing one or a few fields, so every other field carries over.
 * fetchInstantFee builds a fee request from the stored amount and raw account numbers. It returns
 * a LiveData backed by the API flow and uses isFetchingInstantPayFee to refuse a new request while
 * one is running.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.injection2.PaymentDateFragmentArgs
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.money.dtoToResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeResponse
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.dto.InstantPayFee
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentDateFlowUIState
import app.payment2.InstantPaymentFeeApi
import status.Resource

class PaymentDateViewModel(
    private val paymentUtilsRepository: InstantPaymentFeeApi,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    private val mutableState: MutableStateFlow<PaymentDateFlowUIState> =
        MutableStateFlow(PaymentDateFlowUIState())

    /**
     * The same flow as mutableState, typed as StateFlow so callers can only read it.
     */
    val state: StateFlow<PaymentDateFlowUIState> = mutableState


    init {
        // Seed the state from the navigation arguments, if any were passed.
        PaymentDateFragmentArgs.fromSavedStateHandle(savedStateHandle)?.let {
            // A missing dateData falls back to a default PaymentDateData, so data is never null
            // after seeding.
            mutableState.update { state ->
                state.copy(
                    paymentType = it.paymentType,
                    data = it.dateData ?: PaymentDateData(),
                    dateType = it.dateType,
                    isInstantPaymentEnabled = it.isInstantPaymentEnabled,
                    isRecurringPaymentEnabled = it.isRecurringPaymentsEnabled
                )
            }
        }
    }

    /**
     * Only data.recurrenceEnabled changes.
     */
    fun setPendingConfirmation(value: Boolean) {
        mutableState.value = state.value.copy(
            data = state.value.data.copy(
                recurrenceEnabled = value
            )
        )
    }

    /**
     * Writes data.stopDate, not data.date, and a null date clears it.
     */
    fun setDate(date: LocalDate?) {
        mutableState.value = state.value.copy(
            data = state.value.data.copy(
                stopDate = date
            )
        )
    }


    /**
     * Returns null when amount, credit or debit account number is missing, or when a fetch is
     * already in progress. Otherwise the request runs on dispatcherIo once the LiveData is
     * observed, since asLiveData collects only while it has active observers.
     */
    fun fetchInstantFee(): LiveData<Resource<InstantPayFee>>? {
        val amount = state.value.data.amount ?: return null
        val creditAccountNumber = state.value.data.rawCreditAccountNumber ?: return null
        val debitAccountNumber = state.value.data.rawDebitAccountNumber ?: return null

        // Prevents overlapping fee requests. The flag is set before the call and cleared by a
        // terminal status or when collection ends for any reason.
        if (state.value.isFetchingInstantPayFee) return null

        // Set before returning, so a second call made before the LiveData is observed already sees
        // the flag and gets null. onStart sets it again when collection begins.
        setLoading(true)

        return paymentUtilsRepository.calculateFee(
            DomesticInstantPaymentFeeRequest(
                amount = amount.dtoToResponse(),
                creditAccountNumber = creditAccountNumber,
                debitAccountNumber = debitAccountNumber
            )
        ).onEach {
            // SUCCESS, PARTIAL_SUCCESS and ERROR end loading. Any other status leaves
            // isFetchingInstantPayFee true, so later calls keep returning null until a terminal
            // status arrives or collection ends.
            when (it.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS, Status.ERROR -> setLoading(false)
                else -> {}
            }

        }.onStart { setLoading(true) }
            .onCompletion { setLoading(false) }
            .asLiveData(dispatcherIo)
    }


    /**
     * Writes data.date, the due date, leaving stopDate as it is.
     */
    fun setDueDate(date: LocalDate) {
        mutableState.value = state.value.copy(
            data = state.value.data.copy(
                date = date
            )
        )
    }

    /**
     * true makes the payment instant: the date is forced to today and recurrence is cleared and
     * disabled, so the two cannot be combined. false only switches to NORMAL and keeps the date
     * and recurrence as they are.
     */
    fun setExecutionType(value: Boolean) {
        if (value) {
            mutableState.value = state.value.copy(
                data = state.value.data.copy(
                    date = DateUtils.INSTANCE.todayDate(),
                    executionType = PaymentExecutionType.INSTANT,
                    recurrence = null,
                    recurrenceEnabled = false
                )
            )
        } else {
            mutableState.value = state.value.copy(
                data = state.value.data.copy(executionType = PaymentExecutionType.NORMAL)
            )
        }
    }

    /**
     * A null fee clears the stored fee.
     */
    fun setInstantFee(instantPaymentFee: InstantPayFee?) {
        mutableState.value = state.value.copy(
            data = state.value.data.copy(
                instantPaymentFee = instantPaymentFee
            )
        )

    }

    /**
     * Changes only the top-level flag, never the data.
     */
    private fun setLoading(isLoading: Boolean) {
        mutableState.value = state.value.copy(
            isFetchingInstantPayFee = isLoading
        )
    }

    /**
     * A null frequency removes any chosen recurrence.
     */
    fun setFrequency(selectedRecurrence: AgreementFrequency?) {
        mutableState.value = state.value.copy(
            data = state.value.data.copy(
                recurrence = selectedRecurrence
            )
        )
    }

}
