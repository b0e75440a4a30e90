/*
 * Builds the display rows for one vehicle's detail screen from two repository streams, vehicle
 * loans and insurance agreements. Both streams are turned into LiveData on the IO dispatcher when
 * the view model is created. A caller observes them and hands the resulting resources back through
 * setViewData, together with the registration number and click callbacks. getItems then reads that
 * stored view data to put loan-derived vehicle rows ahead of vehicle insurance cells, and it
 * yields an empty list until non-null view data has been set. Row clicks route back through the
 * same stored view data to the caller's listeners.
 */
package no.mivarex.minbank.features.vehicle

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageCard
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.card.epoxy.TitleSubtitleIconData
import errors.formatErrorWithService
import toggles.FeatureToggles
import app.ui.model.IconSpec
import insurance.InsuranceRepository
import app.items.EpoxyCompose
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.view.epoxy.EpoxyItem
import no.mivarex.minbank.models.InsurancePromoCardCategory
import no.mivarex.minbank.models.aws.InsuranceAgreement
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto
import no.mivarex.minbank.models.dto.LoanDto
import no.mivarex.minbank.models.dto.VehicleLoanDto
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader
import app.constants2.AttributeIds
import app.constants2.IconRes
import resources.Strings
import app.resources.ResourceProvider
import status.Resource
import app.store.ItemStateStore
import vehicles.VehicleDataSource

class VehicleDetailsViewModel(
    private val applicationContextService: ResourceProvider,
    vehicleRepository: VehicleDataSource,
    insuranceRepository: InsuranceRepository,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    
    /**
     * Snapshot of everything the row builders read. Either resource may be null, which leaves that
     * section empty, and a null listener turns the matching click into a no-op.
     */
    data class VehicleDetailsViewData(
        val registrationNumber: String,
        val vehicleLoanResource: Resource<List<VehicleLoanDto>>?,
        val insuranceResource: Resource<InsuranceAgreementsDto>?,
        val onVehicleValueClickListener: ((String) -> Unit)?,
        val onVehicleLoanClickListener: ((String) -> Unit)?,
        val onVehicleInsuranceClickListener: ((String) -> Unit)?,
    )

    /**
     * The only mutable state. Builders read it when getItems runs, but click handlers read it when
     * the click happens, so a click uses whatever view data is current at that moment rather than
     * the data the row was built from.
     */
    private var viewData: VehicleDetailsViewData? = null
    
    fun getViewData(): VehicleDetailsViewData? = viewData
    
    fun setViewData(viewData: VehicleDetailsViewData?) {
        this.viewData = viewData
    }

    /**
     * Both loads pass false. asLiveData collects the flow on dispatcherIo only while the LiveData
     * has active observers, so nothing is collected before a caller observes it.
     */
    private val vehicleLoanLiveData = vehicleRepository.getVehicleLoans(false)
        .asLiveData(dispatcherIo)

    private val insuranceLiveData = insuranceRepository.loadAgreements(false)
        .asLiveData(dispatcherIo)

    fun getVehicleLoanLiveData(): LiveData<Resource<List<VehicleLoanDto>>> = vehicleLoanLiveData as LiveData<Resource<List<VehicleLoanDto>>>
    fun getInsuranceLiveData(): LiveData<Resource<InsuranceAgreementsDto>> = insuranceLiveData

    /**
     * The loan section always comes before the insurance section. Each builder returns an empty
     * list on its own when viewData is null, so this returns an empty list in that case.
     */
    fun getItems(): List<Any> {
        return buildVehicleLoanItems() + buildInsuranceSection()
    }

    private fun buildVehicleLoanItems(): List<Any> {
        val items = mutableListOf<Any>()
        val currentViewData = this.viewData ?: return items

        // A null resource or any status other than the three listed falls to the else branch and
        // adds no rows. For example, if vehicleLoanResource is null, the when is on null and the
        // section stays empty.
        when (currentViewData.vehicleLoanResource?.status) {
            Status.SUCCESS -> {
                items.addAll(buildVehicleDetailItems(currentViewData.vehicleLoanResource?.data))
            }

            Status.LOADING -> {
                items.add(LoaderViewModel(applicationContextService.getString(Strings.loadingText)))
            }

            // The message is the prefix string followed directly by the formatted error text, with
            // no separator added here.
            Status.ERROR -> {
                val errorMessage =
                    applicationContextService.getString(Strings.vehicleLoanErrorPrefix) +
                        currentViewData.vehicleLoanResource.formatErrorWithService(applicationContextService)
                items.add(
                    MessageCard(
                        message = errorMessage,
                        iconRes = IconRes.warning
                    )
                )
            }

            else -> {}
        }
        return items
    }

    /**
     * Returns an empty list when the list is null or empty, when viewData is null, or when no loan
     * matches. Otherwise it emits a fixed order: summary row, optional loan cell, value row, info
     * header, model year, last inspection, technical header, fuel type, brand, engine power, CO
     * emission, then a separator.
     */
    private fun buildVehicleDetailItems(vehicleLoansList: List<VehicleLoanDto>?): List<Any> {
        if (vehicleLoansList.isNullOrEmpty()) return emptyList()

        val items = mutableListOf<Any>()
        val currentViewData = viewData ?: return items

        // Matches on loanInfo.vehicleRegistrationNumber. find returns the first match, so if two
        // loans share a registration number, only the first one is shown.
        val currentVehicle =
            vehicleLoansList.find { it.loanInfo.vehicleRegistrationNumber == currentViewData.registrationNumber }
                ?: return items

        val vehicleInfo = currentVehicle.vehicleInfo
        val vehicleLoanInfo = currentVehicle.loanInfo

        // The summary row shows the make and description from vehicleInfo, with this
        // context-formatted name as its last argument.
        val vehicleDisplayName = VehicleInfoFormatKt.formatVehicleWithContext(applicationContextService, vehicleInfo)

        val vehicleFallbackText = applicationContextService.getString(Strings.notAvailable)

        items.add(
            TitleSubtitleIconData(
                IconRes.car,
                VehicleInfoFormatKt.formatMake(vehicleInfo),
                VehicleInfoFormatKt.formatDescription(vehicleInfo),
                vehicleDisplayName
            )
        )

        // The stored toggle value must be a Boolean, or this cast throws. When it is false, the
        // loan cell is left out and the value row follows the summary row directly.
        val loanFlag = featureTogglingService.load(FeatureToggles.vehicleLoanDetails) as Boolean

        if (loanFlag) {
            items.add(createVehicleLoanCell(vehicleLoanInfo))
        }

        // The value row is always added and always clickable. The unavailable text appears as its
        // bottom description only when vehicleInfo is null.
        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleValueTitle),
                bottomDescription = if (vehicleInfo == null) applicationContextService.getString(Strings.vehicleValueUnavailable) else null,
                icon = AttributeIds.valueIcon,
                onClickListener = { onVehicleValueClick(it) }
            )
        )

        items.add(
            SectionHeader(
                id = applicationContextService.getString(Strings.vehicleInfoHeader),
                showTopSeparator = true,
                showBottomSeparator = true
            )
        )

        // Each detail row shows its value twice, with different fallbacks. If modelYear is null,
        // the bottom description becomes "-" while the right side shows the not-available string.
        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleModelYear),
                bottomDescription = vehicleInfo?.modelYear ?: "-",
                rightSideDescription = vehicleInfo?.modelYear ?: vehicleFallbackText
            )
        )

        // The date is formatted separately for each side. A null vehicleInfo or a null inspection
        // date gives the same fallback pair as the other rows.
        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleLastInspection),
                bottomDescription = vehicleInfo?.lastTechnicalInspectionDate?.let { DateUtils.INSTANCE.formatDate(it) } ?: "-",
                rightSideDescription = vehicleInfo?.lastTechnicalInspectionDate?.let { DateUtils.INSTANCE.formatDate(it) } ?: vehicleFallbackText
            )
        )

        items.add(
            SectionHeader(
                id = applicationContextService.getString(Strings.vehicleTechnicalHeader),
                showTopSeparator = true,
                showBottomSeparator = true
            )
        )

        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleFuelType),
                bottomDescription = vehicleInfo?.fuelTypeLabel?.name ?: "-",
                rightSideDescription = vehicleInfo?.fuelTypeLabel?.name ?: vehicleFallbackText
            )
        )

        // The format string is applied only when a brand exists. Otherwise brandText stays null
        // and both fallbacks apply, so the format never receives null.
        val brandText = vehicleInfo?.brand?.let { brand ->
            applicationContextService.getFormattedString(Strings.vehicleBrandFormat, brand)
        }
        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleBrand),
                bottomDescription = brandText ?: "-",
                rightSideDescription = brandText ?: vehicleFallbackText
            )
        )

        // Formatted once and reused for both sides, the same as brandText.
        val enginePowerText = vehicleInfo?.enginePower?.let { power ->
            applicationContextService.getFormattedString(Strings.vehicleEnginePowerFormat, power)
        }
        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleEnginePower),
                bottomDescription = enginePowerText ?: "-",
                rightSideDescription = enginePowerText ?: vehicleFallbackText
            )
        )

        // The formatted value is computed twice here, once for each side. A null coEmission yields
        // "-" and the not-available string.
        items.add(
            TextModel(
                title = applicationContextService.getString(Strings.vehicleCoEmission),
                bottomDescription = vehicleInfo?.coEmission?.let {
                    applicationContextService.getFormattedString(Strings.vehicleCoEmissionFormat, it)
                } ?: "-",
                rightSideDescription = vehicleInfo?.coEmission?.let {
                    applicationContextService.getFormattedString(Strings.vehicleCoEmissionFormat, it)
                } ?: vehicleFallbackText
            )
        )

        items.add(Separator())

        return items
    }

    /**
     * Only SUCCESS produces rows. Unlike the loan section, loading and error states add nothing
     * here, so no loader or error card is shown for insurance.
     */
    private fun buildInsuranceSection(): List<Any> {
        val items = mutableListOf<Any>()
        val currentViewData = viewData ?: return items

        currentViewData.insuranceResource?.let { insuranceResourceData ->
            when (insuranceResourceData.status) {
                Status.SUCCESS -> {
                    items.addAll(buildInsuranceItems(insuranceResourceData.data))
                }

                else -> {}
            }
        }
        return items
    }

    /**
     * Keeps only agreements whose promo card category is VEHICLE. Null data, a null agreements
     * list, or no vehicle agreements all return an empty list, so the header is never shown
     * without at least one cell beneath it.
     */
    private fun buildInsuranceItems(insuranceData: InsuranceAgreementsDto?): List<Any> {
        if (insuranceData == null) return emptyList()
        val vehicleInsurances = insuranceData.agreements
            ?.filter { it.promoCardProductCategory == InsurancePromoCardCategory.VEHICLE }
            ?: return emptyList()

        if (vehicleInsurances.isEmpty()) return emptyList()

        val items = mutableListOf<Any>()
        val headerText = applicationContextService.getString(Strings.vehicleInsuranceHeader)

        // The header is rendered in Compose inside the standard-overlay theme, with 32dp of
        // padding above and 8dp below.
        items.add(
            EpoxyCompose(headerText, null) {
                EufemiaTheme(OverlayType.STANDARD) {
                    ListHeader(
                        text = headerText,
                        modifier = Modifier.padding(top = 32.dp, bottom = 8.dp)
                    )
                }
            }
        )
        // Adds one navigation cell per vehicle agreement, in filtered order. The product name is
        // passed as the first EpoxyCompose argument, and a missing description shows as "-".
        vehicleInsurances.let { agreements ->
            items.addAll(agreements.map { agreement ->
                EpoxyCompose(agreement.displayProductName, null) {
                    EufemiaTheme(OverlayType.STANDARD) {
                        Cell(
                            left = CellSlot.IconSlot(
                                IconSpec(AttributeIds.insuranceIcon, null, EufemiaTheme.colors.iconPrimary)
                            ),
                            center = CenterSlot.TitleWithLabel(
                                agreement.displayProductName,
                                agreement.displayDescription ?: "-"
                            ),
                            right = CellItem.Navigation(),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onVehicleInsuranceClick(agreement) },
                        )
                    }
                }
            })
        }

        return items
    }

    /**
     * loanInfo is captured in the click lambda, so a null loanInfo still produces a visible cell
     * whose click then does nothing.
     */
    private fun createVehicleLoanCell(loanInfo: LoanDto?): Any = TextModel(
        title = applicationContextService.getString(Strings.vehicleLoanTitle),
        bottomDescription = null,
        rightSideDescription = applicationContextService.getString(Strings.vehicleLoanDescription),
        icon = AttributeIds.loanIcon,
        onClickListener = { onVehicleLoanClick(loanInfo, it) }
    )

    /**
     * Forwards the loan's accountNumber, not the vehicle's registration number, to the loan
     * listener. It returns early when loanInfo or its accountNumber is null.
     */
    private fun onVehicleLoanClick(loanInfo: LoanDto?, view: View) {
        val registrationNumber = loanInfo?.accountNumber ?: return
        viewData?.onVehicleLoanClickListener?.invoke(registrationNumber)
    }

    /**
     * Forwards the registration number from the current view data. If viewData is null at click
     * time, the safe call stops before the registration number is read.
     */
    private fun onVehicleValueClick(view: View) {
        viewData?.onVehicleValueClickListener?.invoke(viewData!!.registrationNumber)
    }

    /**
     * A null claimUrl triggers return before invoke is evaluated, so the insurance listener is not
     * called for agreements without a claim URL.
     */
    private fun onVehicleInsuranceClick(agreement: InsuranceAgreement) {
        getViewData()?.onVehicleInsuranceClickListener?.invoke(agreement.claimUrl ?: return)
    }
}
