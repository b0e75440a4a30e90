/*
 * Drives an insurance details screen by loading one agreement's details and turning each loading,
 * success or error result into a flat list of display items that the screen observes. A successful
 * result is cached in insuranceDetails, sets the title and the floating action button, and can
 * start a vehicle loan load that appends a vehicle section under the insurance items. Later
 * rebuilds reuse the cached details and the last vehicle loan result, so the document link can
 * change its spinner without another details call. One-off actions such as opening links,
 * documents or snack bars go through a buffered channel exposed as a flow.
 */
package no.mivarex.minbank.features.insurance

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import errors.formatErrorFromModel
import app.fabmenu.FabAction
import flags.InsuranceDocumentToggle
import flags.IpiDocumentToggle
import toggles.VehicleLoansToggle
import app.ui.model.IconSpec
import insurance.InsuranceRepository
import app.items.EpoxyCompose
import app.card.epoxy.Link
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithButton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.items.SectionHeader
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.epoxy.EpoxyItem
import no.mivarex.minbank.features.vehicle.VehicleInfoFormatKt
import no.mivarex.minbank.models.InsurancePromoCardCategory
import no.mivarex.minbank.models.aws.IPIDocument
import no.mivarex.minbank.models.aws.InsuranceDetailsRequest
import no.mivarex.minbank.models.aws.InsuranceDisplayStatus
import no.mivarex.minbank.models.dto.AgreementDetailsDto
import no.mivarex.minbank.models.dto.InsuranceDetailsDto
import no.mivarex.minbank.models.dto.VehicleLoanDto
import no.mivarex.minbank.models.dto.toInsuranceDocumentRequest
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader
import app.resources.ResourceProvider
import status.Resource
import app.store.ItemStateStore
import app.constants.IntConstants
import vehicles.VehicleDataSource

class InsuranceDetailsViewModel(
    private val contextService: ResourceProvider,
    private val insuranceRepository: InsuranceRepository,
    private val featureTogglingService: ItemStateStore,
    private val vehicleRepository: VehicleDataSource,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * One-off actions for the screen; they travel through eventChannel rather than LiveData, so
     * they are not replayed to a newly subscribed observer.
     */
    sealed class ViewEvent {
        internal data class ShowSnackBar(val snackBarData: SnackBarData) : ViewEvent()
        object RightSlot : ViewEvent()
        data class OpenCustomTabEvent(val url: String) : ViewEvent()
        data class OpenRenewalComparison(val agreement: AgreementDetailsDto?, val renewedInsurance: AgreementDetailsDto?) : ViewEvent()
        data class OpenVehicleDetails(val registrationNumber: String) : ViewEvent()
        data class MakeClaimViaPhone(val uri: String) : ViewEvent()
        data class OpenInsuranceDocument(val url: String) : ViewEvent()
    }

    private val titleLiveData = MutableLiveData<String>()
    private val fabActionLiveData = MutableLiveData<FabAction?>()
    /**
     * With BUFFERED capacity, send suspends only once the buffer is full; receiveAsFlow hands each
     * event to just one collector, a single time.
     */
    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)
    private val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()
    /**
     * Starts as an empty list so observers never get null; each post replaces the whole list.
     */
    private val itemsLiveData = MutableLiveData<List<Any>>(emptyList())
    /**
     * Set only on a SUCCESS details result; every later rebuild, and the document URL request,
     * read from it.
     */
    private var insuranceDetails: InsuranceDetailsDto? = null
    /**
     * Written as a side effect inside buildVehicleItems, so it holds whichever vehicle result was
     * rendered last.
     */
    private var vehicleLoanResource: Resource<*>? = null

    // Cached details are reused unless a refresh is requested
    fun loadDetails(agreementId: String, refresh: Boolean) {
        // The cached path reposts only the title and action button; itemsLiveData keeps the list
        // it already holds.
        if (insuranceDetails != null && !refresh) {
            updateTitle(insuranceDetails)
        } else {
            // Runs on the injected IO dispatcher, hence postValue; if several values are posted
            // before the main thread runs, observers see only the last.
            viewModelScope.launch(dispatcherIo) {
                // Every emission, loading, success or error, yields a complete new list from
                // handleDetailsResource.
                insuranceRepository.loadDetails(InsuranceDetailsRequest(agreementId)).collect { resource ->
                    itemsLiveData.postValue(handleDetailsResource(resource as Resource<InsuranceDetailsDto>, agreementId, refresh))
                }
            }
        }
    }

    /**
     * Rebuilds from the cached details plus the new vehicle result, so the insurance section stays
     * above the vehicle section during loading and after it.
     */
    private fun loadVehicleList(refresh: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            vehicleRepository.getVehicleLoans(refresh).collect { resource ->
                itemsLiveData.postValue(buildItems(insuranceDetails, resource as Resource<*>))
            }
        }
    }

    /**
     * Does nothing when there are no cached details or no current agreement.
     */
    private fun loadDocumentUrl() {
        insuranceDetails?.currentAgreement?.let {
            viewModelScope.launch(dispatcherIo) {
                insuranceRepository.loadDocumentUrl(it.toInsuranceDocumentRequest()).collect { res -> val resource = res as Resource<no.mivarex.minbank.models.aws.InsuranceDocumentUrlResponse>
                    // Rebuilding with this status on every emission shows the link spinner while
                    // LOADING and hides it again for any other status.
                    itemsLiveData.postValue(buildItems(insuranceDetails, vehicleLoanResource, resource.status))
                    when (resource.status) {
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            val url = resource.data?.url
                            // A successful response without a URL is shown as an error snack bar
                            // using whatever error the resource carries.
                            if (url != null) {
                                sendEvent(ViewEvent.OpenInsuranceDocument(url))
                            } else {
                                showError(resource.error)
                            }
                        }
                        Status.ERROR -> showError(resource.error)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The title is posted only when a product name exists, so otherwise the previous title stays;
     * the action button is still worked out, even for null details.
     */
    private fun updateTitle(details: InsuranceDetailsDto?) {
        details?.currentAgreement?.displayProductName?.let(titleLiveData::postValue)
        showActionButton(details?.currentAgreement)
    }

    fun getEvents(): Flow<ViewEvent> = events
    fun getFabAction(): LiveData<FabAction?> = fabActionLiveData
    fun getTitle(): LiveData<String> = titleLiveData
    fun getItems(): LiveData<List<Any>> = itemsLiveData

    /**
     * The first lambda opens a URL in a custom tab and the second starts a phone claim; if the
     * mapper returns null, no value is posted and the earlier action stays.
     */
    private fun showActionButton(details: AgreementDetailsDto?) {
        InsuranceListMapper.INSTANCE.createActionItem(details, contextService, { url ->
            sendEvent(ViewEvent.OpenCustomTabEvent(url as String))
        }) {
            sendEvent(ViewEvent.MakeClaimViaPhone(it as String))
        }?.let(fabActionLiveData::postValue)
    }

    /**
     * Maps one details result to items. SUCCESS also caches the data and refreshes the title, and
     * PARTIAL_SUCCESS or any other non-loading status falls through to the error card.
     */
    private fun handleDetailsResource(networkResource: Resource<InsuranceDetailsDto>, agreementId: String, refresh: Boolean): List<Any> {
        return when (networkResource.status) {
            Status.SUCCESS -> {
                insuranceDetails = networkResource.data
                updateTitle(networkResource.data)
                // No vehicle resource is passed, so this list holds only the insurance section.
                val items = buildItems(networkResource.data)
                // Vehicle loans load only when the toggle is on and the category is VEHICLE; that
                // load runs in its own coroutine, so its lists are posted apart from the one
                // returned here.
                if (featureTogglingService.isChecked(VehicleLoansToggle)) {
                    val category = insuranceDetails?.currentAgreement?.promoCardProductCategory
                    if (category == InsurancePromoCardCategory.VEHICLE) {
                        loadVehicleList(refresh)
                    }
                }
                items
            }
            Status.LOADING -> listOf(LoaderViewModel(contextService.getString(SlotConstants.loading)))
            else -> {
                val errorText = contextService.getFormattedString(SlotConstants.errorMessageFormat, networkResource.formatErrorFromModel(contextService))
                listOf(MessageWithButton(contextService.getString(SlotConstants.insuranceDetailsErrorTitle), errorText, contextService.getString(SlotConstants.retry)) {
                    // Retry passes refresh = true so the cached details are bypassed and a new
                    // request is made.
                    loadDetails(agreementId, true)
                })
            }
        }
    }

    /**
     * A null error yields an empty argument for the format string.
     */
    private fun buildErrorPopup(error: Resource.ErrorCode?): SnackBarData {
        return SnackBarData(
            message = contextService.getFormattedString(SlotConstants.documentErrorFormat, error?.message ?: "")
        )
    }

    /**
     * Null data gives an empty list; the header is added only for a non-empty list, so an empty
     * list adds nothing at all.
     */
    private fun getVehicleViewList(data: List<VehicleLoanDto>?): List<Any> {
        return buildList {
            data?.let {
                if (data.isNotEmpty()) {
                    val title = contextService.getString(SlotConstants.vehiclesHeader)
                    add(
                        EpoxyCompose(title, null, content = {
                            EufemiaTheme(OverlayType.STANDARD) {
                                ListHeader(title, Modifier.padding(top = 32.dp, bottom = 8.dp))
                            }
                        })
                    )
                }
                // One cell per loan, keyed by registration number, whose click sends
                // OpenVehicleDetails with that number.
                addAll(data.map { dto ->
                    val registrationNumber = dto.loanInfo.vehicleRegistrationNumber
                    val description = VehicleInfoFormatKt.formatVehicle(dto.vehicleInfo)
                    EpoxyCompose(registrationNumber, null, content = {
                        EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
                            Cell(
                                CellSlot.IconSlot(IconSpec(AttributeIdsF.carIcon, null, EufemiaTheme.colors.iconDefault)),
                                CenterSlot.TitleWithLabel(registrationNumber, description),
                                CellItem.Navigation(),
                                Modifier.fillMaxWidth(),
                                onClick = { sendEvent(ViewEvent.OpenVehicleDetails(dto.loanInfo.vehicleRegistrationNumber)) }
                            )
                        }
                    })
                })
            }
        }
    }

    /**
     * Two separately toggled links. For example, with InsuranceDocumentToggle off and
     * IpiDocumentToggle on with a document present, the result is only the IPI link, with no
     * section header.
     */
    private fun buildDocumentItems(
        documentLoadingStatus: Status,
        canShowDocument: Boolean,
        ipiDocument: IPIDocument?
    ): List<Any> {
        return buildList {
            if (featureTogglingService.isChecked(InsuranceDocumentToggle)) {
                // The document link is disabled while its URL is loading
                val documentDisabled = documentLoadingStatus == Status.LOADING
                // The header is added only together with this link, never for the IPI link by
                // itself.
                if (canShowDocument) {
                    add(SectionHeader(contextService.getString(SlotConstants.documentsHeader)))
                    add(
                        Link(
                            linkIcon = AttributeIdsF.documentIcon,
                            navIcon = AttributeIdsF.linkArrowIcon,
                            text = contextService.getString(SlotConstants.insuranceDocumentLink),
                            onClickListener = { loadDocumentUrl() },
                            linkIconTintAttrRes = IntConstants.iconTint,
                            showSpinner = documentDisabled
                        )
                    )
                }
            }
            // The IPI link opens its stored URL directly, with no URL request and no spinner.
            if (featureTogglingService.isChecked(IpiDocumentToggle) && ipiDocument != null) {
                add(
                    Link(
                        linkIcon = AttributeIdsF.documentIcon,
                        navIcon = AttributeIdsF.linkArrowIcon,
                        text = ipiDocument.title,
                        onClickListener = {
                            sendEvent(ViewEvent.OpenInsuranceDocument(ipiDocument.url))
                        },
                        linkIconTintAttrRes = IntConstants.iconTint
                    )
                )
            }
        }
    }

    /**
     * Stores the result before mapping it, so the next rebuild from loadDocumentUrl shows the same
     * vehicle section.
     */
    private fun buildVehicleItems(networkResource: Resource<*>): List<Any> {
        vehicleLoanResource = networkResource
        return when (networkResource.status) {
            // Unchecked cast: a success result is taken to carry a nullable list of vehicle loans.
            Status.SUCCESS -> getVehicleViewList(networkResource.data as List<VehicleLoanDto>?)
            Status.LOADING -> listOf(LoaderViewModel(contextService.getString(SlotConstants.loading)))
            else -> {
                val error = contextService.getFormattedString(SlotConstants.errorMessageFormat, networkResource.formatErrorFromModel(contextService))
                listOf(MessageWithButton(contextService.getString(SlotConstants.vehiclesErrorTitle), error, contextService.getString(SlotConstants.retry)) {
                    // Retry loads vehicle loans with refresh = true.
                    loadVehicleList(true)
                })
            }
        }
    }

    private fun showError(error: Resource.ErrorCode?) {
        sendEvent(ViewEvent.ShowSnackBar(buildErrorPopup(error)))
    }

    /**
     * Order of the list: info items, details button, renewal comparison button, detail rows,
     * amounts, document links, the empty-state item, and then the vehicle section. The default
     * status of SUCCESS keeps the document spinner off.
     */
    private fun buildItems(insuranceDetails: InsuranceDetailsDto? = null, vehicleLoanResource: Resource<*>? = null, documentLoadingStatus: Status = Status.SUCCESS): List<Any> {
        return buildList {
            insuranceDetails?.let {
                val statement = insuranceDetails.currentAgreement
                // ACCEPT_ONLY marks the info items disabled and, below, also drops the details
                // button.
                val disabled = insuranceDetails.displayStatus == InsuranceDisplayStatus.ACCEPT_ONLY
                // Only TEMP_ONLY agreements get the temporary insurance text.
                val acceptText = if (insuranceDetails.displayStatus == InsuranceDisplayStatus.TEMP_ONLY) contextService.getString(SlotConstants.temporaryInsuranceText) else ""
                addAll(InsuranceListMapper.INSTANCE.buildInfoItems(statement, disabled, acceptText) as List<Any>)
                if (insuranceDetails.displayStatus != InsuranceDisplayStatus.ACCEPT_ONLY) InsuranceListMapper.INSTANCE.createDetailsButton(statement, contextService) { currentTask ->
                    sendEvent(ViewEvent.OpenCustomTabEvent(currentTask as String))
                }?.let { add(it) }

                // The renewal comparison button needs both the ACTIVE_WITH_RENEWAL status and a
                // renewed agreement.
                if (insuranceDetails.displayStatus == InsuranceDisplayStatus.ACTIVE_WITH_RENEWAL && insuranceDetails.renewedAgreement != null) {
                    add(InsuranceListMapper.INSTANCE.createInsuranceDetailsButton(insuranceDetails, contextService) { current, renewed ->
                        sendEvent(ViewEvent.OpenRenewalComparison(current as AgreementDetailsDto?, renewed as AgreementDetailsDto?))
                    })
                }

                addAll(InsuranceListMapper.INSTANCE.buildDetailItems(statement, contextService) as List<Any>)
                addAll(InsuranceListMapper.INSTANCE.buildAmountItems(contextService, statement, null) as List<Any>)
                addAll(buildDocumentItems(documentLoadingStatus, insuranceDetails.currentAgreement.canShowDocument, insuranceDetails.currentAgreement.ipiDocument))
                add(InsuranceListMapper.INSTANCE.createEmptyStateItem(contextService))
            }
            // Without a vehicle result, no vehicle items are added, not even a loader.
            vehicleLoanResource?.let { addAll(buildVehicleItems(it)) }
        }
    }

    /**
     * Launched on Main from any thread, so callers on the IO dispatcher never suspend on the
     * channel themselves.
     */
    private fun sendEvent(event: ViewEvent) {
        viewModelScope.launch(Dispatchers.Main) { eventChannel.send(event) }
    }
}
