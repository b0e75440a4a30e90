/*
 * Drives a vehicle-loan screen. refreshAccess reads three toggles from the item store, then starts
 * coroutines that collect vehicle loans and, optionally, insurance agreements into one
 * MutableStateFlow of ViewState. uiStateFlow maps every state snapshot through computeViewState
 * into a VehicleState variant, whose links, loan rows, error text and promo flag are built from
 * the current state and string resources. User events become VehicleAction values sent through an
 * unbuffered channel that the UI reads as actionFlow. No loan data appears until refreshAccess is
 * called; until then the initial state yields only links.
 */
package no.mivarex.minbank.features.vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import errors.formatErrorFromModel
import app.store.ItemStateStore
import insurance.InsuranceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkDomain
import no.mivarex.minbank.features.insurance.InsuranceListMapper
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.models.aws.InsuranceAgreement
import no.mivarex.minbank.models.InsurancePromoCardCategory
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto
import no.mivarex.minbank.models.dto.VehicleLoanDto
import no.mivarex.minbank.util.popup.PopUpData
import no.mivarex.minbank.util.popup.SnackBarData
import app.resources.ResourceProvider
import saml.SsoService
import status.Resource
import toggles.InsurancePromoToggle
import toggles.VehicleFeatureToggle
import toggles.VehicleLoansToggle
import app.ui.model.IconSpec
import vehicles.VehicleDataSource

/**
 * dispatcherIo runs the repository collection and the SSO check; the item store supplies the
 * toggles that gate what is loaded.
 */
class VehicleViewModel(
    private val applicationContextService: ResourceProvider,
    private val ssoService: SsoService,
    private val vehicleRepository: VehicleDataSource,
    private val insuranceRepository: InsuranceRepository,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts with loading true and no data, which computeViewState turns into VehicleItemsState
     * until a collector stores a loan resource. Both collectors write here through update, which
     * applies copy atomically, so a loan update keeps the insurance field and the reverse.
     */
    private val state = MutableStateFlow(
        ViewState(
            loading = true,
            inputErrorText = null,
            vehicleLoan = null,
            insurance = null,
            vehicleRegistrationNumber = null
        )
    )

    /**
     * Each collector of uiStateFlow runs computeViewState on every state value, and an exception
     * thrown there ends that collection.
     */
    val uiStateFlow: Flow<VehicleState> = state.map { viewState -> computeViewState(viewState) }
    /**
     * Channel() has no buffer, so each send in handleAction suspends until actionFlow is
     * collected; receiveAsFlow hands each action to one collector only.
     */
    private val actionChannel = Channel<VehicleAction>()
    val actionFlow: Flow<VehicleAction> = actionChannel.receiveAsFlow()

    /**
     * Picks the screen variant from the two resource statuses. Only the case of loading with a
     * loan resource reaches the inner when; every other case, including a disabled feature, gives
     * VehicleItemsState.
     */
    private fun computeViewState(viewState: ViewState): VehicleState {
        val isInsuranceReady =
            viewState.insurance?.status?.let { status ->
                status == Status.SUCCESS || status == Status.PARTIAL_SUCCESS
            } ?: false

        val vehicleLoan = viewState.vehicleLoan
        val vehicleStatus = vehicleLoan?.status
        val isVehicleReady =
            vehicleStatus?.let {  status -> status == Status.PARTIAL_SUCCESS || status == Status.SUCCESS } ?: false

        return when {
            viewState.loading && vehicleLoan != null -> when {
                vehicleStatus == Status.LOADING -> VehicleState.VehicleCountState(
                    2,
                    buildLinks()
                )
                vehicleStatus == Status.ERROR -> VehicleState.VehicleNumberState(
                    buildErrorText(),
                    buildLinks()
                )
                // Loans are done but insurance is not, or was never requested: with the promo
                // toggle off, insurance stays null and this branch is final.
                isVehicleReady && !isInsuranceReady -> VehicleState.VehicleLinksState(
                    buildLoanItems(),
                    buildLinks()
                )
                // Reached only when the loan status is null or outside LOADING, ERROR, SUCCESS and
                // PARTIAL_SUCCESS; error throws IllegalStateException into the uiStateFlow
                // collector.
                !isVehicleReady || !isInsuranceReady -> error("Unknown State $viewState")
                else -> VehicleState.VehicleExpandedState(
                    buildLoanItems(),
                    buildLinks(),
                    hasVehicleLoanPromo()
                )
            }
            else -> VehicleState.VehicleItemsState(
                buildLinks()
            )
        }
    }

    /**
     * Each emitted resource replaces the insurance field and sets loading true, which keeps
     * computeViewState in its loan branch.
     */
    private fun collectInsuranceAgreements(forceNetwork: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            insuranceRepository.loadAgreements(forceNetwork)
                .flowOn(dispatcherIo)
                .collect { data ->
                    state.update {
                        it.copy(
                            loading = true,
                            insurance = data
                        )
                    }
                }
        }
    }

    /**
     * Launched on dispatcherIo, with flowOn keeping the upstream there; the coroutine runs until
     * the flow completes or viewModelScope is cancelled.
     */
    private fun collectVehicleLoans(forceNetwork: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            vehicleRepository.getVehicleLoans(forceNetwork)
                .flowOn(dispatcherIo)
                .collect { data ->
                    state.update {
                        it.copy(
                            loading = true,
                            vehicleLoan = data as Resource<List<VehicleLoanDto>>?
                        )
                    }
                }
        }
    }

    // Links are only offered while the user has no vehicle loans
    private fun buildLinks(): List<Any> {

        // With no loans the list holds two or three links: the promo entry is null when
        // hasVehicleLoanPromo is false, and listOfNotNull drops it.
        return if (hasNoVehicleLoans()) listOfNotNull(
            Link.WebLinkSso(
                iconDrawable = IconSpec(AttributeIdsF.noLoanLinkIcon, null),
                linkName = applicationContextService.getString2(SlotConstants.noLoanLinkTitle),
                linkDescription = applicationContextService.getString2(SlotConstants.noLoanLinkTitle),
                ssoPath = applicationContextService.getString2(SlotConstants.noLoanLinkPath),
            ),


            if (hasVehicleLoanPromo()) {
                Link.WebLinkSso(
                    iconDrawable = IconSpec(AttributeIdsF.promoLinkIcon, null),
                    linkName = applicationContextService.getString2(SlotConstants.promoLinkTitle),
                    linkDescription = "", url = applicationContextService.getString2(SlotConstants.promoLinkBaseUrl),
                    ssoPath = applicationContextService.getString2(SlotConstants.promoLinkPath),
                    type = Link.WebLinkSso.SsoType.MOBILE_IDENTITY
                )
            } else null,

            Link.WebLinkPath(
                iconDrawable = IconSpec(AttributeIdsF.pathLinkIcon, null),
                linkName = applicationContextService.getString2(SlotConstants.pathLinkTitle),
                linkDescription = "",
                host = LinkDomain.OwnDomain,
                path = applicationContextService.getString2(SlotConstants.ssoTargetPath)
            )
        ) else emptyList()
    }

    /**
     * Joins the loanErrorPrefix string to formatErrorFromModel's text for the loan resource; gives
     * an empty string when there is no loan resource.
     */
    private fun buildErrorText() =
        state.value.vehicleLoan?.let { "${applicationContextService.getString2(SlotConstants.loanErrorPrefix)}${
            formatErrorFromModel(it, applicationContextService)}"} ?: ""

    /**
     * Checks the vehicle toggle first, then the loans toggle, then the promo toggle, so insurance
     * is collected only when loans are. With loans off, loading stays true but vehicleLoan is
     * null, so the screen still shows VehicleItemsState, as it does with the feature off. Each
     * call launches new collectors, and each cast throws ClassCastException if the store returns a
     * non-Boolean.
     */
    fun refreshAccess(forceNetwork: Boolean) {
        viewModelScope.launch {
            val isEnabled:Boolean = featureTogglingService.load(VehicleFeatureToggle) as Boolean
            if (isEnabled) {
                val loansEnabled = featureTogglingService.load(VehicleLoansToggle) as Boolean
                if (loansEnabled) {
                    collectVehicleLoans(forceNetwork)

                    if (featureTogglingService.load(InsurancePromoToggle) as Boolean) {
                        collectInsuranceAgreements(forceNetwork)
                    }
                } else {
                    state.update { ViewState(true, null, null, null, null) }
                }
            } else {
                state.update { ViewState(false, null, null, null, null) }
            }
        }
    }

    /**
     * One VehicleInfo per loan DTO, in list order; empty when the loan resource or its data is
     * null.
     */
    private fun buildLoanItems(): List<VehicleInfo> {
        return state.value.vehicleLoan?.data?.map { loan ->
            toVehicleLoanUi(loan)
        } ?: emptyList()
    }

    /**
     * Pairs the registration number with two formattings of the same vehicleInfo, one plain and
     * one using string resources.
     */
    private fun toVehicleLoanUi(loanData: VehicleLoanDto) = VehicleInfo(
        loanData.loanInfo.vehicleRegistrationNumber,
        VehicleInfoFormatKt.formatVehicle(
            loanData.vehicleInfo
        ),
        VehicleInfoFormatKt.formatVehicleWithContext(applicationContextService, loanData.vehicleInfo)
    )

    fun showVehicleValue(registrationNumber: String) {
        handleAction(VehicleAction.NavigateToVehicleValueFragment(registrationNumber))
    }

    fun showVehicleDetail(vehicleRegistrationNumber: String) {
        handleAction(VehicleAction.NavigateToVehicleDetail(vehicleRegistrationNumber))
    }

    fun dismissPopup() {
        handleAction(VehicleAction.Dismiss)
    }

    /**
     * isAuthenticated and createSecureUrl run on dispatcherIo. Authenticated users get an
     * OpenSsoUrl for the same ssoTargetPath that the path link uses; others get a snackbar.
     */
    fun requestSsoLogin() {
        viewModelScope.launch(dispatcherIo) {
            handleAction(
                if (ssoService.isAuthenticated()) {
                    val url = ssoService.createSecureUrl(applicationContextService.getString2(SlotConstants.ssoTargetPath))
                    VehicleAction.OpenSsoUrl(url)
                } else {
                    VehicleAction.PopupAction(SnackBarData(
                        message = applicationContextService.getString2(SlotConstants.ssoUnavailableMessage)
                    ))
                }
            )
        }
    }

    fun showError() {
        handleAction(VehicleAction.ShowError(applicationContextService.getString2(SlotConstants.errorMessage)))
    }

    /**
     * Only emits Retry; it calls neither refreshAccess nor any repository.
     */
    fun retryLoad() {
        handleAction(VehicleAction.Retry)
    }

    /**
     * Each action is sent from its own coroutine on Dispatchers.Main, so callers never suspend; if
     * actionFlow is not collected, that coroutine waits until viewModelScope is cancelled.
     */
    private fun handleAction(action: VehicleAction) {
        viewModelScope.launch(Dispatchers.Main) {
            actionChannel.send(action)
        }
    }

    // The promo is shown when there are more vehicle loans than vehicle insurance promo cards
    private fun hasVehicleLoanPromo(
        vehicleLoanDtos: List<VehicleLoanDto> = state.value.vehicleLoan?.data ?: emptyList(),
        insuranceAgreements:  List<InsuranceAgreement> = state.value.insurance?.data?.agreements ?: emptyList()
    ):Boolean {
        // With the toggle off there is never a promo, whatever the counts. Example: 3 loans and 1
        // vehicle promo card gives 3 > 1, so true; 2 loans and 2 cards gives false. Missing
        // insurance data counts as no agreements.
        return if (featureTogglingService.load(InsurancePromoToggle) as Boolean) {
            vehicleLoanDtos.size > InsuranceListMapper.INSTANCE.countPromoCards(insuranceAgreements, InsurancePromoCardCategory.VEHICLE)
        } else {
            false
        }
    }

    /**
     * True when there is no loan resource, its data is null or the list is empty; only a non-empty
     * list gives false.
     */
    private fun hasNoVehicleLoans() =  state.value.vehicleLoan?.data?.isEmpty() ?: true

    /**
     * Snapshot held by state; computeViewState reads loading, vehicleLoan and insurance from it.
     */
    private data class ViewState constructor(
        val loading:Boolean,
        val inputErrorText: String?,
        val vehicleLoan:  Resource<List<VehicleLoanDto>>?,
        val insurance: Resource<InsuranceAgreementsDto>?,
        val vehicleRegistrationNumber: String?,
        val loadingLink: LinkV2? = null
    )

    /**
     * One-off events for the UI, each delivered once through actionChannel rather than kept in
     * state.
     */
    sealed interface VehicleAction {
        object Dismiss: VehicleAction
        class ShowError(val message: String): VehicleAction
        object Retry: VehicleAction
        data class NavigateToVehicleValueFragment(val registrationNumber: String) : VehicleAction
        class NavigateToVehicleDetail(val vehicleRegistrationNumber: String): VehicleAction
        class OpenSsoUrl(val url: String): VehicleAction
        class PopupAction(val popUpData: PopUpData): VehicleAction
    }
}
