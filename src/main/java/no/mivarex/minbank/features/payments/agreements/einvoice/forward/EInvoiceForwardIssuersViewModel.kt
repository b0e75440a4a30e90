/*
 * Builds the display models for a screen listing e-invoice issuers tied to a received forward, and
 * lets the user withdraw that forward. loadIssuers and withdrawForward each collect a repository
 * flow and map its status into one of two IssuersState fields. Every change calls updateItems,
 * which joins the issuer section and the header section into one list published on items. User
 * events and outcomes go out as ViewAction values through a buffered channel exposed as actions.
 * receivedForward should be set before the header is built or a withdraw starts, since both read
 * it.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.forward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agreement.api.AgreementApi
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.card.epoxy.Description
import app.card.epoxy.TextModel
import app.constants.IntConstants
import app.constants2.DimenIds
import resources.IconIds
import app.constants2.SlotConstants
import app.einvoice.EInvoiceListBuilder
import app.resources.ResourceProvider
import errors.formatErrorFromResource as formatError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateAction
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto
import no.mivarex.minbank.util.popup.DialogData
import status.Resource
import ui.popup.DialogConfig
import ui.popup.TextParcel

class EInvoiceForwardIssuersViewModel(
    private val applicationContextService: ResourceProvider,
    private val agreementRepository: AgreementApi,
    private val invoiceViewHelper: EInvoiceListBuilder,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {


    /**
     * Load state shared by the issuer list and the withdraw request; Loaded keeps the repository
     * data untyped, so updateItems casts it back.
     */
    sealed class IssuersState {
        class Idle : IssuersState()
        class Loading : IssuersState()
        class Loaded(val value: Any?) : IssuersState()
    }

    /**
     * Chooses the issuer section in updateItems; while this is Idle, loadIssuers will fetch even
     * without forceReload.
     */
    private var issuersState: IssuersState = IssuersState.Idle()
    /**
     * Chooses the header section: Idle shows the header with the withdraw action, Loading shows a
     * placeholder, and Loaded shows nothing.
     */
    private var withdrawState: IssuersState = IssuersState.Idle()

    /**
     * When this is null, withdrawForward returns without a request, and the header and dialog
     * format an empty requestor name.
     */
    var receivedForward: ReceivedInvoiceForwardDto? = null

    private val itemsFlow = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> get() = itemsFlow

    /**
     * These handlers read actionChannel only when they run, after construction, so its declaration
     * at the end of the class is already initialized by then.
     */
    private val onIssuerClicked: (issuerId: String) -> Unit = { entityId ->
        viewModelScope.launch {
            actionChannel.send(ViewAction.OpenIssuer(entityId))
        }
    }

    private val onReloadClicked: () -> Unit = {
        viewModelScope.launch {
            actionChannel.send(ViewAction.ReloadAction)
        }
    }

    private fun buildIssuers(data: List<Any>?): List<Any> =
        invoiceViewHelper.buildIssuerSection(data, onIssuerClicked, onReloadClicked, receivedForward)

    /**
     * The clickable title opens the withdraw confirmation, and the description formats the
     * requestor name into its label.
     */
    private fun buildHeaderItems(): List<Any> = mutableListOf<Any>().apply {
        add(Spacer(DimenIds.spacerSize, IntConstants.spacerColor))
        add(TextModel(
            text = applicationContextService.getString(SlotConstants.title),
            isClickable = true,
            icon = IconIds.withdrawIcon,
            iconColor = IntConstants.iconColor,
            onClickListener = {
                showWithdrawDialog()
            },
            paddingMedium = IntConstants.padding
        ))
        add(
            Description(
                descriptionText = applicationContextService.getFormattedString(SlotConstants.requestorLabel, receivedForward?.requestorName ?: ""),
        ))
    }

    /**
     * Only the positive button is given a callback, and it starts withdrawForward; no negative
     * callback is set here.
     */
    private fun showWithdrawDialog() {
        viewModelScope.launch {
            actionChannel.send(
                ViewAction.ShowDialog(
                    dialogData = DialogData(
                        title = applicationContextService.getString(SlotConstants.title),
                        message = applicationContextService.getFormattedString(SlotConstants.withdrawMessage, receivedForward?.requestorName ?: ""),
                        cancellable = true,
                        positiveButton = TextParcel(applicationContextService.getString(SlotConstants.confirmButton)),
                        negativeButton = TextParcel(applicationContextService.getString(SlotConstants.cancelButton))
                    ),
                    positiveCallBack = DialogConfig(positiveCallback = { withdrawForward() })
                )
            )
        }
    }

    /**
     * The message is the error prefix string followed by the formatted error; send suspends if the
     * channel buffer is full.
     */
    private suspend fun showErrorSnackbar(resource: Resource<*>) {
        actionChannel.send(
            ViewAction.ShowSnackbar(
                applicationContextService.getString(SlotConstants.errorPrefix) +
                    resource.formatError(applicationContextService)
            )
        )
    }

    private fun withdrawForward() {
        val forward = receivedForward ?: return
        // Runs on dispatcherIo, and the collected statuses drive withdrawState and therefore the
        // header section.
        viewModelScope.launch(dispatcherIo) {
            agreementRepository.updateInvoiceForward(
                forward.id,
                InvoiceForwardUpdateRequest(InvoiceForwardUpdateAction.WITHDRAW)
            ).collect { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        withdrawState = IssuersState.Loading()
                        updateItems()
                    }
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        // RefreshAction is queued before withdrawState becomes Loaded, which
                        // removes the header from the next published list.
                        actionChannel.send(ViewAction.RefreshAction)
                        withdrawState = IssuersState.Loaded(resource.data)
                        updateItems()
                    }
                    // Falling back to Idle brings back the header and its withdraw action, so the
                    // user can try again after the snackbar.
                    Status.ERROR -> {
                        withdrawState = IssuersState.Idle()
                        updateItems()
                        showErrorSnackbar(resource)
                    }
                    else -> {}
                }
            }
        }
    }


    // Rebuilds the issuer section followed by the header section and publishes it
    private fun updateItems() {
        // For example, with issuersState Loaded and withdrawState Loading, the list is the built
        // issuer section followed by one placeholder; with both Idle it holds only the header
        // items.
        val issuersItems = when (val state = issuersState) {
            is IssuersState.Idle -> emptyList()
            is IssuersState.Loading -> listOf(ShimmerPlaceholder(6))
            is IssuersState.Loaded -> buildIssuers(state.value as List<Any>?)
        }

        val withdrawItems = when (val state = withdrawState) {
            is IssuersState.Idle -> buildHeaderItems()
            is IssuersState.Loading -> listOf(ShimmerPlaceholder(1))
            is IssuersState.Loaded -> listOf()
        }

        // The emission is launched on viewModelScope rather than inside the calling IO coroutine,
        // and each call publishes a fresh list.
        viewModelScope.launch {
            itemsFlow.emit(mutableListOf<Any>().apply {
                addAll(issuersItems + withdrawItems)
            })
        }
    }

    fun loadIssuers(customerId: String, forceReload: Boolean = false) {
        // A call made while Loading or Loaded is skipped unless forceReload is true; after an
        // error the state is Idle again, so the next call retries.
        if (issuersState is IssuersState.Idle || forceReload) {
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.getAgreements(customerId).collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            issuersState = IssuersState.Loading()
                            updateItems()
                        }
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            issuersState = IssuersState.Loaded(resource.data)
                            updateItems()
                        }
                        Status.ERROR -> {
                            issuersState = IssuersState.Idle()
                            updateItems()
                            showErrorSnackbar(resource)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // --- Events ---
    sealed class ViewAction {
        data class OpenIssuer(val issuerId: String) : ViewAction()
        data class ShowDialog(val dialogData: DialogData, val positiveCallBack: DialogConfig) : ViewAction()
        data class ShowSnackbar(val message: String) : ViewAction()
        object ReloadAction : ViewAction()
        object RefreshAction : ViewAction()
    }

    /**
     * BUFFERED capacity lets senders continue while nothing collects, until the buffer fills;
     * receiveAsFlow hands each action to only one collector.
     */
    private val actionChannel = Channel<ViewAction>(Channel.BUFFERED)
    val actions: Flow<ViewAction> = actionChannel.receiveAsFlow()

}
