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
import flags.VehicleLoansToggle
import app.ui.model.IconSpec
import insurance.InsuranceRepository
import app.items.EpoxyCompose
import app.card.epoxy.Link2
import app.card.epoxy.MessageWithButton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import listitems.ComposeItem
import app.items.SectionHeader
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.epoxy.EpoxyItem
import no.mivarex.minbank.features.vehicle.formatVehicle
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
import no.mivarex.tetris.library.components.cell.center.CellCenter
import no.mivarex.tetris.library.components.cell.left.CellLeft
import no.mivarex.tetris.library.components.cell.right.CellRight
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

    sealed class ViewEvent {
        data class ShowSnackBar(val snackBarData: SnackBarData) : ViewEvent()
        object RightSlot : ViewEvent()
        data class OpenCustomTabEvent(val url: String) : ViewEvent()
        data class OpenRenewalComparison(val agreement: AgreementDetailsDto?, val renewedInsurance: AgreementDetailsDto?) : ViewEvent()
        data class OpenVehicleDetails(val registrationNumber: String) : ViewEvent()
        data class MakeClaimViaPhone(val uri: String) : ViewEvent()
        data class OpenInsuranceDocument(val url: String) : ViewEvent()
    }

    private val titleLiveData = MutableLiveData<String>()
    private val fabActionLiveData = MutableLiveData<FabAction?>()
    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)
    private val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()
    private val itemsLiveData = MutableLiveData<List<EpoxyItem>>(emptyList())
    private var insuranceDetails: InsuranceDetailsDto? = null
    /**
     * This holds the last vehicle-loan resource, so the vehicle section can be rebuilt without
     * fetching it again.
     */
    private var vehicleLoanResource: Resource<*>? = null

    // Cached details are reused unless a refresh is requested
    fun loadDetails(agreementId: String, refresh: Boolean) {
        // On this path only the title and action button are posted again; the items list keeps
        // whatever value it last had.
        if (insuranceDetails != null && !refresh) {
            updateTitle(insuranceDetails)
        } else {
            viewModelScope.launch(dispatcherIo) {
                insuranceRepository.loadDetails(InsuranceDetailsRequest(agreementId)).collect { resource ->
                    itemsLiveData.postValue(handleDetailsResource(resource, agreementId, refresh))
                }
            }
        }
    }

    private fun loadVehicleList(refresh: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            // Each emission (loading, success, error) replaces the whole list, including the
            // insurance items built from the current details.
            vehicleRepository.getVehicleLoans(refresh).collect { resource ->
                itemsLiveData.postValue(buildItems(insuranceDetails, resource))
            }
        }
    }

    private fun loadDocumentUrl() {
        insuranceDetails?.agreement?.let {
            viewModelScope.launch(dispatcherIo) {
                insuranceRepository.getDocumentUrl(it.toInsuranceDocumentRequest()).collect { resource ->
                    itemsLiveData.postValue(buildItems(insuranceDetails, vehicleLoanResource, resource.status))
                    when (resource.status) {
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            val url = resource.data?.url
                            // A successful or partial result with no URL is reported as an error
                            // instead of opening anything.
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

    private fun updateTitle(details: InsuranceDetailsDto?) {
        // The title is posted only when a name exists; otherwise the previous title remains.
        details?.agreement?.name?.let(titleLiveData::postValue)
        showActionButton(details?.agreement)
    }

    fun getEvents(): Flow<ViewEvent> = events
    fun getFabAction(): LiveData<FabAction?> = fabActionLiveData
    fun getTitle(): LiveData<String> = titleLiveData
    fun getItems(): LiveData<List<EpoxyItem>> = itemsLiveData

    private fun showActionButton(details: AgreementDetailsDto?) {
        InsuranceListMapper.makeActionButton(details, contextService, { url ->
            sendEvent(ViewEvent.OpenCustomTabEvent(url))
        }) {
            sendEvent(ViewEvent.MakeClaimViaPhone(it))
        }?.let(fabActionLiveData::postValue)
    }

    private fun handleDetailsResource(networkResource: Resource<InsuranceDetailsDto>, agreementId: String, refresh: Boolean): List<EpoxyItem> {
        return when (networkResource.status) {
            Status.SUCCESS -> {
                // This must be assigned before loadVehicleList runs, because that method builds
                // from this field rather than from a parameter.
                insuranceDetails = networkResource.data
                updateTitle(networkResource.data)
                val items = buildItems(networkResource.data)
                // Vehicle loans are fetched only when the toggle is on and the agreement's promo
                // category is VEHICLE. The refresh flag is passed on, so a forced reload also
                // refreshes the vehicles.
                if (featureTogglingService.isChecked(VehicleLoansToggle)) {
                    val category = insuranceDetails?.agreement?.promoCardCategory
                    if (category == InsurancePromoCardCategory.VEHICLE) {
                        loadVehicleList(refresh)
                    }
                }
                items
            }
            // While loading, the entire list is replaced by a single loading item.
            Status.LOADING -> listOf(EpoxyCompose(contextService.getString(SlotConstants.loading)))
            else -> {
                val errorText = contextService.getFormattedString(SlotConstants.errorMessageFormat, networkResource.formatErrorFromModel(contextService))
                // Retrying passes refresh = true, so the cached details are bypassed and a new
                // request is made.
                listOf(MessageWithButton(title = contextService.getString(SlotConstants.insuranceDetailsErrorTitle), text = errorText, buttonText = contextService.getString(SlotConstants.retry)) {
                    loadDetails(agreementId, true)
                })
            }
        }
    }

    private fun buildErrorPopup(error: Resource.ErrorCode?): SnackBarData {
        return SnackBarData(
            text = contextService.getFormattedString(SlotConstants.documentErrorFormat, error?.message ?: "")
        )
    }

    private fun getVehicleViewList(data: List<VehicleLoanDto>?): List<EpoxyItem> {
        return buildList {
            data?.let {
                // The header is added only for a non-empty list. A null list yields no items, and
                // an empty list yields no header and no cells.
                if (data.isNotEmpty()) {
                    val title = contextService.getString(SlotConstants.vehiclesHeader)
                    add(
                        ComposeItem(title, null, content = {
                            EufemiaTheme(OverlayType.STANDARD) {
                                ListHeader(title, Modifier.padding(top = 32.dp, bottom = 8.dp))
                            }
                        })
                    )
                }
                addAll(data.map { dto ->
                    val registrationNumber = dto.vehicle.registrationNumber
                    val description = formatVehicle(dto.details)
                    ComposeItem(registrationNumber, null, content = {
                        EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
                            Cell(
                                CellLeft.Icon(IconSpec(AttributeIdsF.carIcon, null, EufemiaTheme.colors.iconDefault, null)),
                                CellCenter.TitleSubtitle(registrationNumber, description),
                                CellRight.Arrow(),
                                Modifier.fillMaxWidth(),
                                onClick = { sendEvent(ViewEvent.OpenVehicleDetails(dto.vehicle.registrationNumber)) }
                            )
                        }
                    })
                })
            }
        }
    }

    private fun buildDocumentItems(
        documentLoadingStatus: Status,
        canShowDocument: Boolean,
        ipiDocument: IPIDocument?
    ): List<EpoxyItem> {
        return buildList {
            if (featureTogglingService.isChecked(InsuranceDocumentToggle)) {
                // The document link is disabled while its URL is loading
                val documentDisabled = documentLoadingStatus == Status.LOADING
                if (canShowDocument) {
                    add(SectionHeader(contextService.getString(SlotConstants.documentsHeader)))
                    add(
                        Link2(
                            icon = AttributeIdsF.documentIcon,
                            trailingIcon = AttributeIdsF.linkArrowIcon,
                            title = contextService.getString(SlotConstants.insuranceDocumentLink),
                            onClick = { loadDocumentUrl() },
                            iconTint = IntConstants.linkIconTint,
                            disabled = documentDisabled
                        )
                    )
                }
            }
            // This link depends only on its own toggle and a non-null document, and not on
            // canShowDocument. No section header is added for it.
            if (featureTogglingService.isChecked(IpiDocumentToggle) && ipiDocument != null) {
                add(
                    Link2(
                        icon = AttributeIdsF.documentIcon,
                        trailingIcon = AttributeIdsF.linkArrowIcon,
                        title = ipiDocument.title,
                        onClick = {
                            sendEvent(ViewEvent.OpenInsuranceDocument(ipiDocument.url))
                        },
                        iconTint = IntConstants.linkIconTint
                    )
                )
            }
        }
    }

    private fun buildVehicleItems(networkResource: Resource<*>): List<EpoxyItem> {
        // Kept as a side effect so that later rebuilds, such as those during a document load, can
        // show the vehicle section again without fetching it.
        vehicleLoanResource = networkResource
        return when (networkResource.status) {
            Status.SUCCESS -> getVehicleViewList(networkResource.data as List<VehicleLoanDto>?)
            Status.LOADING -> listOf(EpoxyCompose(contextService.getString(SlotConstants.loading)))
            else -> {
                val error = contextService.getFormattedString(SlotConstants.errorMessageFormat, networkResource.formatErrorFromModel(contextService))
                listOf(MessageWithButton(title = contextService.getString(SlotConstants.vehiclesErrorTitle), text = error, buttonText = contextService.getString(SlotConstants.retry)) {
                    // Retrying forces a refresh of the vehicle loans.
                    loadVehicleList(true)
                })
            }
        }
    }

    private fun showError(error: Resource.ErrorCode?) {
        sendEvent(ViewEvent.ShowSnackBar(buildErrorPopup(error)))
    }

    /**
     * With the defaults, the document link is enabled and no vehicle section is added.
     */
    private fun buildItems(insuranceDetails: InsuranceDetailsDto? = null, vehicleLoanResource: Resource<*>? = null, documentLoadingStatus: Status = Status.SUCCESS): List<EpoxyItem> {
        return buildList {
            insuranceDetails?.let {
                val statement = insuranceDetails.agreement
                // ACCEPT_ONLY renders the info items as disabled and hides the details button.
                // TEMP_ONLY adds the temporary-insurance text. Any other status passes an empty
                // string.
                val disabled = insuranceDetails.displayStatus == InsuranceDisplayStatus.ACCEPT_ONLY
                val acceptText = if (insuranceDetails.displayStatus == InsuranceDisplayStatus.TEMP_ONLY) contextService.getString(SlotConstants.temporaryInsuranceText) else ""
                addAll(InsuranceListMapper.buildInfoItems(statement, disabled, acceptText))
                if (insuranceDetails.displayStatus != InsuranceDisplayStatus.ACCEPT_ONLY) InsuranceListMapper.createDetailsButton(statement, contextService) { currentTask ->
                    sendEvent(ViewEvent.OpenCustomTabEvent(currentTask))
                }?.let { add(it) }

                // The renewal comparison is offered only when the status is ACTIVE_WITH_RENEWAL
                // and a renewed agreement is present.
                if (insuranceDetails.displayStatus == InsuranceDisplayStatus.ACTIVE_WITH_RENEWAL && insuranceDetails.renewedAgreement != null) {
                    add(InsuranceListMapper.createInsuranceDetailsButton(insuranceDetails, contextService) { current, renewed ->
                        sendEvent(ViewEvent.OpenRenewalComparison(current, renewed))
                    })
                }

                addAll(InsuranceListMapper.buildDetailItems(statement, contextService))
                addAll(InsuranceListMapper.buildAmountItems(contextService, statement))
                addAll(buildDocumentItems(documentLoadingStatus, insuranceDetails.agreement.canShowDocument, insuranceDetails.agreement.ipiDocument))
                add(InsuranceListMapper.createEmptyStateItem(contextService))
            }
            // The vehicle section is appended after the insurance items, and it is added even when
            // no details are present.
            vehicleLoanResource?.let { addAll(buildVehicleItems(it)) }
        }
    }

    private fun sendEvent(event: ViewEvent) {
        // Sent on Main into a buffered channel, so callers never suspend. receiveAsFlow hands each
        // event to only one collector, and each event is handled once.
        viewModelScope.launch(Dispatchers.Main) { eventChannel.send(event) }
    }
}
