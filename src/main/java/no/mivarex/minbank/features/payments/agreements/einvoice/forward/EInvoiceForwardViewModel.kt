/*
 * Drives a screen for forwarding e-invoices: it loads existing forwards, searches for a customer
 * by a validated national id, creates a forward for that customer and updates it, rebuilding the
 * list after each step. Network calls run on the injected IO dispatcher and report through
 * status-tagged flows, and each status maps to a new list, a loading flag or a one-shot effect.
 * The list is built either from screenState or from the requestedForward field, and the update
 * flow's loadingState goes into every build. Navigation, dialog and snackbar requests go out
 * through buffered channels, while the list, errors and search progress are exposed as StateFlow
 * and LiveData.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.forward

import app.agreement.api.AgreementApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.EpoxyModel
import app.customer.CustomerService
import app.invoice.InvoiceForwardListBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.AccountValidator
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.CustomerSearchRequest
import no.mivarex.minbank.models.aws.InvoiceForwardRequest
import no.mivarex.minbank.models.aws.InvoiceForwardStatus
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest
import no.mivarex.minbank.models.dto.InvoiceForwardsDto
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto
import no.mivarex.minbank.util.popup.DialogData
import ui.popup.DialogConfig
import ui.popup.TextParcel
import app.resources.ResourceProvider
import app.card.epoxy.ShimmerPlaceholder
import status.Resource
import app.constants2.SlotConstants
import errors.formatErrorFromResource as formatError
import extensions.removeSeparators
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class EInvoiceForwardViewModel(
    private val applicationContextService: ResourceProvider,
    private val agreementRepository: AgreementApi,
    private val profileRepository: CustomerService,
    private val invoiceForwardViewHelper: InvoiceForwardListBuilder,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {
    /**
     * Holds the forward returned by the last create or update call. refreshList without its flag
     * builds from it, and updateAction reads its status to decide whether to ask for confirmation.
     */
    var requestedForward: RequestedInvoiceForwardDto? = null

    val effectFlow: Flow<Effect> get() = internalEffectFlow
    /**
     * Buffered, so effects sent while no collector is active wait in the channel; receiveAsFlow
     * hands each effect to one collector only, so it is consumed once and never replayed.
     */
    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    private val internalEffectFlow = effectChannel.receiveAsFlow()

    val eventFlow: Flow<ListEvent> get() = internalEventFlow
    /**
     * Gives the same one-shot delivery as effectChannel; only a successful create in fetchForward
     * sends ListRefresh here.
     */
    private val eventChannel: Channel<ListEvent> = Channel(Channel.BUFFERED)
    private val internalEventFlow = eventChannel.receiveAsFlow()

    private val mutableListState: MutableStateFlow<List<CarouselDefaults>> = MutableStateFlow(emptyList())
    val listState: StateFlow<List<CarouselDefaults>> = mutableListState
    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = mutableErrorMessage
    /**
     * Tracks the search-and-create flow, while loadingState below is passed into the list builder
     * for the update flow.
     */
    private val mutableLoadingLiveData = MutableLiveData<LoadingState>()
    val loadingLiveData: LiveData<LoadingState> get() = mutableLoadingLiveData

    private var loadingState = LoadingState.IDLE
    private var screenState: ScreenState = ScreenState.Idle()

    /**
     * Passed to the list builder as a callback; when invoked it asks the screen to navigate back
     * through an effect.
     */
    private val refreshAction: () -> Unit = {
        viewModelScope.launch { effectChannel.send(Effect.NavigateBack) }
    }

    /**
     * An active forward must be confirmed in a dialog before the change is sent; any other status,
     * or no forward at all, sends the update at once.
     */
    private val updateAction: (String, InvoiceForwardUpdateRequest) -> Unit = { id, request ->
        if (requestedForward?.status == InvoiceForwardStatus.ACTIVE) {
            showUpdateConfirmation(id, request)
        } else sendForwardUpdate(id, request)
    }

    /**
     * The flag picks cached data for the request and is also passed on as refreshList's
     * useScreenState, so with false each rebuild uses requestedForward instead of the screenState
     * set here.
     */
    fun refreshForwards(useCache: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            agreementRepository.getInvoiceForwards(useCache).collect { its ->
                when (its.status) {
                    Status.LOADING -> {
                        screenState = ScreenState.Loading()
                        refreshList(useCache)
                    }

                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        screenState = ScreenState.Loaded(its.data)
                        refreshList(useCache)
                    }

                    Status.ERROR -> {
                        screenState = ScreenState.Idle()
                        refreshList(useCache)
                        // Sent after the list has been rebuilt from the Idle state; the text is
                        // errorPrefix followed by the error formatted from the resource.
                        effectChannel.send(Effect.ShowSnackBar(message = buildErrorText(its)))
                    }

                    else -> Unit
                }
            }
        }
    }

    fun refreshList(useScreenState: Boolean = false) {
        // For example, after a LOADING status with the flag set, the list is a single shimmer
        // placeholder; Loaded casts its value to InvoiceForwardsDto? and builds from its
        // requestedEInvoiceForward.
        val items: List<CarouselDefaults> = if (useScreenState) when (val its = screenState) {
            is ScreenState.Idle -> listOf()
            is ScreenState.Loading -> listOf(ShimmerPlaceholder())
            is ScreenState.Loaded<*> -> invoiceForwardViewHelper.buildItems(
                (its.value as InvoiceForwardsDto?)?.requestedEInvoiceForward,
                refreshAction,
                loadingState,
                updateAction
            )
        } else invoiceForwardViewHelper.buildItems(requestedForward, refreshAction, loadingState, updateAction)

        // Emission is launched on viewModelScope's own dispatcher rather than the caller's, so the
        // items computed here are published asynchronously.
        viewModelScope.launch { mutableListState.emit(items) }
    }

    fun searchWithValidation(query: String?) {
        // The block receives the input with separators removed, so the search uses the cleaned id;
        // invalid input sets an error and starts no search.
        validateInput(query, block = { query -> if (query != null) searchCustomer(query) })
    }

    private fun searchCustomer(query: String) {
        viewModelScope.launch(dispatcherIo) {
            profileRepository.searchCustomers(CustomerSearchRequest(query)).collect { its ->
                when (its.status) {
                    Status.LOADING -> {
                        mutableLoadingLiveData.postValue(LoadingState.LOADING)
                    }

                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        // Loading stays on through success because fetchForward follows, and it
                        // clears the flag only when the create call finishes or the id is null.
                        mutableLoadingLiveData.postValue(LoadingState.LOADING)
                        fetchForward(its.data?.customerId)
                    }

                    Status.ERROR -> {
                        mutableLoadingLiveData.postValue(LoadingState.IDLE)
                        // postValue is used because collection runs on the IO dispatcher.
                        mutableErrorMessage.postValue(applicationContextService.getString(SlotConstants.genericError))
                    }

                    else -> Unit

                }
            }
        }
    }

    /**
     * A null id starts no request and clears the loading state that searchCustomer left.
     */
    private fun fetchForward(id: String?) {
        if (id != null) {
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.createInvoiceForward (InvoiceForwardRequest(id)).collect { its ->
                    when (its.status) {
                        Status.LOADING -> {
                            mutableLoadingLiveData.postValue(LoadingState.LOADING)
                        }

                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            // ListRefresh goes out before requestedForward is replaced and the
                            // list is rebuilt.
                            eventChannel.send(ListEvent.ListRefresh)
                            requestedForward = its.data?.requestedEInvoiceForward
                            // With no argument the list is built from the requestedForward just
                            // stored, not from screenState.
                            refreshList()
                            mutableLoadingLiveData.postValue(LoadingState.IDLE)
                            effectChannel.send(
                                Effect.ShowSnackBar(
                                    message = applicationContextService.getString(SlotConstants.snackBarMessage),
                                    positiveButton = applicationContextService.getString(SlotConstants.snackBarButton)
                                )
                            )
                            // ClearDialog is sent from a separate coroutine, so its order relative
                            // to the snackbar effect is not tied to this collector.
                            viewModelScope.launch {
                                effectChannel.send(
                                    Effect.ClearDialog
                                )
                            }
                        }

                        Status.ERROR -> {
                            mutableLoadingLiveData.postValue(LoadingState.IDLE)
                            mutableErrorMessage.postValue(applicationContextService.getString(SlotConstants.loadingError))
                        }

                        else -> Unit
                    }
                }
            }
        } else {
            mutableLoadingLiveData.postValue(LoadingState.IDLE)
        }
    }

    private fun showUpdateConfirmation(requestId: String, request: InvoiceForwardUpdateRequest) {
        val receiverName = requestedForward?.receiverName ?: ""

        val dialogData = DialogData(
            title = applicationContextService.getString(SlotConstants.dialogTitle),
            message = applicationContextService.getFormattedString(SlotConstants.dialogMessage, receiverName),
            cancellable = true,
            positiveButton = TextParcel(applicationContextService.getString(SlotConstants.positiveButton)),
            negativeButton = TextParcel(applicationContextService.getString(SlotConstants.negativeButton))
        )
        // The confirmation passes on the same id and request unchanged; the network call starts
        // only when the positive callback runs.
        val dialogConfig = DialogConfig(positiveCallback = {
            sendForwardUpdate(requestId, request)
        })
        viewModelScope.launch { effectChannel.send(Effect.ShowDialog(dialogData, dialogConfig)) }
    }

    private fun sendForwardUpdate(id: String, request: InvoiceForwardUpdateRequest) {
        viewModelScope.launch(dispatcherIo) {
            agreementRepository.updateInvoiceForward (id, request).collect { its ->
                when (its.status) {
                    Status.LOADING -> {
                        // The list is rebuilt on every status so the builder sees the current
                        // loadingState, for example LOADING and then IDLE on success.
                        loadingState = LoadingState.LOADING
                        refreshList()
                    }

                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        requestedForward = its.data?.requestedEInvoiceForward
                        loadingState = LoadingState.IDLE
                        refreshList()
                        viewModelScope.launch { effectChannel.send(Effect.ClearDialog) }
                    }

                    Status.ERROR -> {
                        loadingState = LoadingState.IDLE
                        refreshList()
                        effectChannel.send(Effect.ShowSnackBar(message = buildErrorText(its)))
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Sets LiveData.value, which must happen on the main thread, unlike the postValue calls
     * elsewhere. With a null block it only validates and updates the error message.
     */
    fun validateInput(input: String?, block: ((String?) -> Unit)? = null) {
        val cleanInput = input?.removeSeparators()
        if (AccountValidator.INSTANCE.isValidNationalId(cleanInput)) {
            mutableErrorMessage.value = null
            block?.invoke(cleanInput)
        } else {
            mutableErrorMessage.value = applicationContextService.getString(SlotConstants.genericError)
        }
    }

    /**
     * The prefix and the formatted error are joined with no separator.
     */
    private fun buildErrorText(its: Resource<*>): String {
        return applicationContextService.getString(SlotConstants.errorPrefix) +
                its.formatError(applicationContextService)
    }

    sealed class Effect {
        object ClearDialog : Effect()
        object NavigateBack : Effect()
        /**
         * positiveCallBack carries the DialogConfig whose callback sends the update.
         */
        data class ShowDialog(val dialogData: DialogData, val positiveCallBack: DialogConfig) : Effect()
        data class ShowSnackBar(val message: String, val positiveButton: String? = null) : Effect()
    }

    sealed class ListEvent {
        object ListRefresh : ListEvent()
    }

    sealed class ScreenState {
        class Idle : ScreenState()
        class Loading : ScreenState()
        /**
         * Loaded is generic, so refreshList must cast its value back to InvoiceForwardsDto?.
         */
        class Loaded<T>(val value: T) : ScreenState()
    }
}
