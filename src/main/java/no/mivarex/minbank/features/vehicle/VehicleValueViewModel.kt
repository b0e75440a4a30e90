/*
 * Prepares the vehicle value screen. It loads vehicle info as LiveData, turns the stored info, the
 * selected vehicle type and the mileage into a list of UI items, formats price texts, and maps
 * load errors to dialog texts. Callers set vehicleInfo, mileage and vehicleType before calling
 * buildItems or the formatters, because those methods read the fields rather than taking
 * arguments. The two expandable headers are created once and kept in items, so their expanded
 * state survives rebuilds.
 */
package no.mivarex.minbank.features.vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.card.epoxy.ExpandableHeader
import app.card.epoxy.TextModel
import app.constants2.SlotConstants
import app.items.TextInputItem
import app.items.ToggleGroupModel
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.vehicle.VehicleInfoFormatKt.formatVehicle
import no.mivarex.minbank.models.aws.FuelTypeLabel
import no.mivarex.minbank.models.dto.VehicleInfoDto
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import status.Resource
import vehicles.VehicleDataSource

class VehicleValueViewModel constructor(
    private val applicationContextService: ResourceProvider,
    private val vehicleRepository: VehicleDataSource,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Vehicle data read by every builder and formatter. While it is null, buildItems returns an
     * empty list and formatVehicleValue returns an empty string.
     */
    var vehicleInfo: VehicleInfoDto? = null
    /**
     * Mileage text as entered. It is shown in the input field, and the mileage variant of
     * formatValue returns null without it.
     */
    var mileage: String? = null
    /**
     * Selected type: 0, 1 and 2 pick the low, medium and high price and label, and null marks none
     * of the toggle options.
     */
    var vehicleType: Int? = null
    /**
     * Cache of the expandable headers. updateItems fills it once, and buildItems appends it to
     * each list it returns.
     */
    val items: MutableList<ExpandableHeader> = mutableListOf()

    /**
     * Returns the details header title with six rows in a fixed order: fuel type, engine power,
     * CO2 emission, weight, next inspection and last inspection. A missing value shows "-" as
     * text, while its content description uses the value-not-specified string.
     */
    private fun buildVehicleDetailsSection(vehicleInfo: VehicleInfoDto): Pair<String, List<TextModel>> {
        val attributes = mutableListOf<TextModel>()
        // A known fuel label is translated; otherwise the raw fuelType string is used.
        // FuelTypeLabel.OTHER becomes "-", so that row shows "-" in both its text and its
        // description.
        val fuelTypeText =
            vehicleInfo.fuelTypeLabel?.let { getFuelTypeLabel(it) } ?: vehicleInfo.fuelType
        val unspecified = applicationContextService.getString(SlotConstants.value_not_specified)
        attributes.add(
            TextModel(
                title = applicationContextService.getString(SlotConstants.vehicle_fuel_type_title),
                valueText = fuelTypeText ?: "-",
                contentDescription = fuelTypeText ?: unspecified,
                insideExpandableHeader = true
            )
        )

        // A number is put into its unit format string only when present; a null value leaves the
        // text null, so the fallbacks below apply.
        val enginePowerText = vehicleInfo.enginePower?.let {
            applicationContextService.getFormattedString(SlotConstants.vehicle_engine_power_value, it)
        }
        attributes.add(
            TextModel(
                title = applicationContextService.getString(SlotConstants.vehicle_engine_power_title),
                valueText = enginePowerText ?: "-",
                contentDescription = enginePowerText ?: unspecified,
                insideExpandableHeader = true
            )
        )

        val co2EmissionText = vehicleInfo.coEmission?.let {
            applicationContextService.getFormattedString(SlotConstants.vehicle_co2_emission_value, it)
        }
        attributes.add(
            TextModel(
                title = applicationContextService.getString(SlotConstants.vehicle_co2_emission_title),
                valueText = co2EmissionText ?: "-",
                contentDescription = co2EmissionText ?: unspecified,
                insideExpandableHeader = true
            )
        )

        val weightText = vehicleInfo.weight?.let {
            applicationContextService.getFormattedString(SlotConstants.vehicle_weight_value, it)
        }
        attributes.add(
            TextModel(
                title = applicationContextService.getString(SlotConstants.vehicle_weight_title),
                valueText = weightText ?: "-",
                contentDescription = weightText ?: unspecified,
                insideExpandableHeader = true
            )
        )

        // Dates are formatted through DateUtils; a missing date falls back the same way as the
        // rows above.
        val nextTechnicalInspectionDateText =
            vehicleInfo.nextTechnicalInspectionDate?.let { DateUtils.INSTANCE.formatDate(it) }
        attributes.add(
            TextModel(
                title = applicationContextService.getString(SlotConstants.vehicle_next_inspection_title),
                valueText = nextTechnicalInspectionDateText ?: "-",
                contentDescription = nextTechnicalInspectionDateText ?: unspecified,
                insideExpandableHeader = true
            )
        )

        val lastTechnicalInspectionDateText =
            vehicleInfo.lastTechnicalInspectionDate?.let { DateUtils.INSTANCE.formatDate(it) }
        attributes.add(
            TextModel(
                title = applicationContextService.getString(SlotConstants.vehicle_last_inspection_title),
                valueText = lastTechnicalInspectionDateText ?: "-",
                contentDescription = lastTechnicalInspectionDateText ?: unspecified,
                insideExpandableHeader = true
            )
        )

        val title = applicationContextService.getString(SlotConstants.vehicle_details_title)
        return Pair(title, attributes)
    }

    /**
     * Builds the two headers only while the cache is empty, so later calls reuse the same
     * ExpandableHeader objects and keep their isExpanded values. Both headers start collapsed and
     * share the state's onExpandOrCollapse callback.
     */
    private fun updateItems(vehicleInfo: VehicleInfoDto, stateData: VehicleSectionHeaderState) {
        if (items.isEmpty()) {
            buildVehicleDetailsSection(vehicleInfo).let {
                // mapOf(it) turns the title-and-rows pair into a one-entry map keyed by the title.
                items += ExpandableHeader(
                    it.first,
                    mapOf(it),
                    false,
                    stateData.onExpandOrCollapse
                )
            }

            buildValueSection().let {
                items += ExpandableHeader(
                    it.first,
                    mapOf(it),
                    false,
                    stateData.onExpandOrCollapse
                )
            }
        }

        // Each call that carries an id flips the matching header once more; for example, two calls
        // with the same id leave the header as it was.
        if (stateData.expandOrCollapseHeaderId != null) {
            items.map {
                if (it.headerId == stateData.expandOrCollapseHeaderId) {
                    it.isExpanded = !it.isExpanded
                }
            }
        }
    }

    /**
     * Footer text for the mileage field: the average mileage put into its format string, or null
     * when there is no vehicle info or no average mileage.
     */
    private fun buildRegistrationTitle(): String? {
        return vehicleInfo?.averageMileage?.let {
            String.format(
                applicationContextService.getString(SlotConstants.vehicle_average_mileage_format),
                it
            )
        }
    }

    /**
     * Maps each fuel label to its resource text; OTHER has no resource and returns "-".
     */
    private fun getFuelTypeLabel(fuelTypeLabel: FuelTypeLabel): String = when (fuelTypeLabel) {
        FuelTypeLabel.DIESEL -> applicationContextService.getString(SlotConstants.fuel_type_diesel)
        FuelTypeLabel.DIESEL_HYBRID -> applicationContextService.getString(SlotConstants.fuel_type_diesel_hybrid)
        FuelTypeLabel.DIESEL_PLUGIN_HYBRID -> applicationContextService.getString(SlotConstants.fuel_type_diesel_plugin_hybrid)
        FuelTypeLabel.ELECTRICITY -> applicationContextService.getString(SlotConstants.fuel_type_electricity)
        FuelTypeLabel.PETROL -> applicationContextService.getString(SlotConstants.fuel_type_petrol)
        FuelTypeLabel.PETROL_HYBRID -> applicationContextService.getString(SlotConstants.fuel_type_petrol_hybrid)
        FuelTypeLabel.PETROL_PLUGIN_HYBRID -> applicationContextService.getString(SlotConstants.fuel_type_petrol_plugin_hybrid)
        FuelTypeLabel.GAS -> applicationContextService.getString(SlotConstants.fuel_type_gas)
        FuelTypeLabel.OTHER -> "-"
    }

    /**
     * The value header holds a single description row that has no value text.
     */
    private fun buildValueSection(): Pair<String, List<TextModel>> {
        return Pair(
            applicationContextService.getString(SlotConstants.vehicle_value_title),
            listOf(
                TextModel(
                    title = applicationContextService.getString(SlotConstants.vehicle_value_description),
                    insideExpandableHeader = true
                )
            )
        )
    }

    /**
     * Builds the list in this order: the vehicle type toggle group, the mileage input, then the
     * cached headers. The local items list shadows the field, so this.items below means the cached
     * headers.
     */
    fun buildItems(vehicleData: VehicleSectionHeaderState): List<Any> {
        val items = mutableListOf<Any>()
        vehicleInfo?.also {
            // Each type label maps to whether it is the current vehicleType, so at most one option
            // is marked; with vehicleType 1, only the medium entry is true.
            val carTypes = mapOf(
                Pair(applicationContextService.getString(SlotConstants.vehicle_type_low), vehicleType == 0),
                Pair(applicationContextService.getString(SlotConstants.vehicle_type_medium), vehicleType == 1),
                Pair(applicationContextService.getString(SlotConstants.vehicle_type_high), vehicleType == 2)
            )
            items.add(
                ToggleGroupModel(
                    title = applicationContextService.getString(SlotConstants.vehicle_type_title),
                    attributes = carTypes,
                    onChangeListener = vehicleData.vehicleTypeChangeListener
                )
            )

            // On tablets the mileage field gets no placeholder.
            val mileagePlaceHolder = if (!applicationContextService.isTablet()) {
                applicationContextService.getString(SlotConstants.vehicle_mileage_placeholder)
            } else {
                null
            }

            // The input's id is the mileage title string, and vehicleData.title becomes its
            // inputErrorText.
            items.add(
                TextInputItem(
                    id = applicationContextService.getString(SlotConstants.vehicle_mileage_title),
                    text = mileage,
                    placeholderText = mileagePlaceHolder,
                    footerText = buildRegistrationTitle(),
                    type = 2,
                    inputErrorText = vehicleData.title,
                    imeActionDoneCallback = vehicleData.imeActionDoneCallback
                )
            )

            // Runs after the two fixed items, so the headers built or toggled here come last.
            updateItems(it, vehicleData)
            items.addAll(this.items)
        }
        return items
    }

    /**
     * Any value other than 1 or 2, including 0 and null, gives the low type title.
     */
    fun getVehicleTypeTitle(): String = when (vehicleType) {
        1 -> applicationContextService.getString(SlotConstants.vehicle_type_medium)
        2 -> applicationContextService.getString(SlotConstants.vehicle_type_high)
        else -> applicationContextService.getString(SlotConstants.vehicle_type_low)
    }

    /**
     * Returns null when no vehicle type is set. The price text from formatVehicleValue is paired
     * with formatVehicle(vehicleInfo), the type title or the entered mileage, depending on the
     * variant. The mileage variant also returns null while mileage is null.
     */
    fun formatValue(vehicleValueType: VehicleValueType): String? = vehicleType?.let {
        val vehicleValue = formatVehicleValue(it)
        when (vehicleValueType) {
            VehicleValueType.VEHICLE_WITH_MODEL_NAME_VALUE -> {
                applicationContextService.getFormattedString(
                    SlotConstants.vehicle_value_with_model_name,
                    formatVehicle(vehicleInfo),
                    vehicleValue
                )
            }
            VehicleValueType.VEHICLE_WITH_TYPE_VALUE -> applicationContextService.getFormattedString(
                SlotConstants.vehicle_value_with_type,
                getVehicleTypeTitle(),
                vehicleValue
            )
            VehicleValueType.VEHICLE_WITH_MILEAGE_VALUE -> {
                mileage?.let { currentMileage ->
                    applicationContextService.getFormattedString(
                        SlotConstants.vehicle_value_with_mileage,
                        currentMileage,
                        vehicleValue
                    )
                }
            }
        }
    }

    /**
     * Parses the text as an Int and compares it with 330000 inclusive, so "330000" gives true and
     * "330001" gives false. Blank, non-numeric or out-of-Int-range text becomes 0 and so gives
     * true.
     */
    fun isMileageBelowLimit(mileage: String): Boolean {
        return (mileage.toIntOrNull() ?: 0) <= 330000
    }

    /**
     * Each call wraps the repository's flow for this registration number and mileage in a new
     * LiveData that collects it on dispatcherIo.
     */
    fun loadVehicleValue(
        registrationNumber: String,
        mileage: String?
    ) = (vehicleRepository.getVehicleInfo(registrationNumber, mileage) as Flow<Resource<VehicleInfoDto>>).asLiveData(dispatcherIo)

    /**
     * Only a ResponseError is checked for its code: the two known codes give the matching specific
     * error, and any other code gives UnknownError. Other error kinds also give UnknownError, and
     * a null error gives one with an empty message.
     */
    fun toErrorCode(error: Resource.ErrorCode?): ErrorCode {
        return when (error) {
            is Resource.ErrorCode.ResponseError -> {
                when (error.errorCode()) {
                    "minbank/error/invalid-registration-number-provided" -> ErrorCode.InvalidRegistrationNumberError(
                        error.message()
                    )
                    "minbank/error/registration-number-not-found" -> ErrorCode.RegistrationNumberNotFoundError(
                        error.message()
                    )
                    else -> ErrorCode.UnknownError(error.message())
                }
            }
            else -> {
                val message = error?.message() ?: ""
                ErrorCode.UnknownError(message)
            }
        }
    }

    /**
     * Returns the title, the description and the button text for an error dialog, with the error's
     * message put into the description. Only the not-found case has its own button text; the other
     * two share vehicle_error_button.
     */
    fun toErrorDialogData(errorCode: ErrorCode): Triple<String, String, String> {
        return when (errorCode) {
            is ErrorCode.InvalidRegistrationNumberError -> {
                Triple(
                    applicationContextService.getString(SlotConstants.vehicle_error_invalid_registration_title),
                    applicationContextService.getFormattedString(
                        SlotConstants.vehicle_error_invalid_registration_description,
                        errorCode.message
                    ),
                    applicationContextService.getString(SlotConstants.vehicle_error_button)
                )
            }
            is ErrorCode.RegistrationNumberNotFoundError -> {
                Triple(
                    applicationContextService.getString(SlotConstants.vehicle_error_not_found_title),
                    applicationContextService.getFormattedString(
                        SlotConstants.vehicle_error_not_found_description,
                        errorCode.message
                    ),
                    applicationContextService.getString(SlotConstants.vehicle_error_not_found_button)
                )
            }
            is ErrorCode.UnknownError -> {
                Triple(
                    applicationContextService.getString(SlotConstants.vehicle_error_unknown_title),
                    applicationContextService.getFormattedString(
                        SlotConstants.vehicle_error_unknown_description,
                        errorCode.message
                    ),
                    applicationContextService.getString(SlotConstants.vehicle_error_button)
                )
            }
        }
    }

    /**
     * Picks the low, medium or high price for ids 0, 1 and 2. Any other id, or a missing
     * vehicleInfo or price, yields an empty string. A found price goes through roundToThousands
     * and is then formatted in its own currency without decimals.
     */
    fun formatVehicleValue(vehicleTypeId: Int): String = when (vehicleTypeId) {
        0 -> vehicleInfo?.lowPrice
        1 -> vehicleInfo?.mediumPrice
        2 -> vehicleInfo?.highPrice
        else -> null
    }?.let {
        CurrencyFormatter.formatBigDecimal(
            CurrencyFormatter.roundToThousands(it.value),
            it.currency,
            includingDecimals = false
        )
    } ?: ""
}
