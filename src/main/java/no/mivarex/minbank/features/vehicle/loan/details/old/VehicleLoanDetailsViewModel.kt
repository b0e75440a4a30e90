/*
 * Turns one vehicle loan record into a flat list of display rows for the loan details screen, and
 * exposes the vehicle loan stream as LiveData. buildRows is the entry point. It adds a
 * remaining-debt summary, then a payment row and a separator. Only when vehicle info is present
 * does it add a section header and a card holding the vehicle, loan start and vehicle value rows.
 * All titles and format strings come from the ResourceProvider. Each monetary value in the card
 * passes through roundToThousands and is then formatted without decimals.
 */
package no.mivarex.minbank.features.vehicle.loan.details.old

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import accounts.AccountRepository
import app.card.epoxy.BalanceSummary
import app.card.epoxy.CardWithItems
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.items.SectionHeader
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import vehicles.VehicleDataSource
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.vehicle.VehicleInfoFormatKt.formatVehicle
import androidx.lifecycle.LiveData
import status.Resource
import no.mivarex.minbank.models.dto.LoanDto
import no.mivarex.minbank.models.dto.VehicleLoanDto

class VehicleLoanDetailsViewModel(
    private val accountRepository: AccountRepository,
    vehicleRepository: VehicleDataSource,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * The loan flow from getVehicleLoans(false) is collected on the IO dispatcher. It is exposed
     * with an unspecified Resource payload type, so observers must check what each Resource holds.
     */
    val details = vehicleRepository.getVehicleLoans(false).asLiveData(dispatcherIo) as LiveData<Resource<*>>

    /**
     * Always returns exactly two rows: the installment amount row and a separator. No next payment
     * date is passed, so that row's topText stays null.
     */
    private fun loanRows(loanDto: LoanDto): List<CarouselDefaults> {
        return mutableListOf<CarouselDefaults>().apply {
            add(paymentRow(loanDto.paymentInstallmentAmount, null))
            add(Separator())
        }
    }

    private fun vehicleInfoRow(
        dto: VehicleLoanDto,
        onVehicleValueClick: (String) -> Unit
    ): CardWithItems? {
        val originalVehicleValue = dto.loanInfo.originalVehiclePrice
        // The start date is parsed and reformatted before vehicleInfo is checked, so this runs
        // even when the card is dropped.
        val loanStartDate = DateUtils.INSTANCE.formatDate(DateUtils.INSTANCE.parseDate(dto.loanInfo.loanStartDate))
        // Returns null when vehicleInfo is null; buildRows then leaves out the section header as
        // well as the card.
        return dto.vehicleInfo?.let { vehicleInfo ->
            val priceToSave = vehicleInfo.lowPrice.run {
                CurrencyFormatter.formatDecimalDefaults(
                    value = CurrencyFormatter.roundToThousands(value),
                    currencySymbol = currency,
                    showDecimals = false
                )
            }
            // The card order is the vehicle title row, a separator, the loan start row and the
            // vehicle value row. Tapping the title passes the registration number to the caller's
            // callback.
            CardWithItems(
                listOf(
                    TextModel(
                        title = formatVehicle(vehicleInfo),
                        onClickListener = {
                            onVehicleValueClick(
                                vehicleInfo.registrationNumber
                            )
                        },
                        icon = AttributeIdsF.ic_vehicle
                    ),
                    Separator(),
                    loanStartRow(loanStartDate, originalVehicleValue),
                    TextModel(
                        title = applicationContextService.getString(SlotConstants.vehicle_value_title),
                        bottomDescription = applicationContextService.getString(
                            SlotConstants.vehicle_value_format
                        ).format(priceToSave)
                    )

                )
            )
        }
    }

    private fun paymentRow(amountPerPayment: MoneyDto, nextPaymentDate: String?): CarouselDefaults {
        // The date is parsed and shortened only when one is given; otherwise date is null and the
        // row has no topText.
        val date = nextPaymentDate?.let {
            DateUtils.INSTANCE.formatShortDate(DateUtils.INSTANCE.parseDate(nextPaymentDate))
        }
        return TextModel(
            title = applicationContextService.getString(SlotConstants.vehicle_loan_payment_amount_title),
            bottomDescription = MoneyFormatting.formatMoneyWithDefaultLocale(amountPerPayment),
            topText = date?.let {
                applicationContextService.getString(SlotConstants.vehicle_loan_next_payment_date_format)
                    .format(date)
            }
        )
    }

    /**
     * A balance summary that pairs the remaining-debt title with the debt formatted in the default
     * locale.
     */
    private fun loanAmountRow(loanDetails: LoanDto): CarouselDefaults {
        return BalanceSummary(
            applicationContextService.getString(SlotConstants.vehicle_loan_remaining_debt_title),
            MoneyFormatting.formatMoneyWithDefaultLocale(loanDetails.remainingDebt)
        )
    }

    private fun loanStartRow(
        loanStartDate: String,
        originalVehicleValue: MoneyDto
    ): TextModel {
        // The format string receives a date that loanStartRow's caller has already formatted.
        val leftText = applicationContextService.getString(SlotConstants.vehicle_loan_start_date_format)
            .format(loanStartDate)

        // The original vehicle price gets the same rounding and formatting as the vehicle value.
        val roundedAndFormattedLoanValue = originalVehicleValue.run {
            CurrencyFormatter.formatDecimalDefaults(
                value = CurrencyFormatter.roundToThousands(value),
                currencySymbol = currency,
                showDecimals = false
            )
        }

        return TextModel(
            title = leftText,
            bottomDescription = roundedAndFormattedLoanValue
        )
    }

    //  region EPOXY

    fun buildRows(
        vehicleLoanInfo: VehicleLoanDto,
        onVehicleValueClickListener: (String) -> Unit
    ): List<CarouselDefaults> {
        // Without vehicle info the list has three rows: the debt summary, the payment row and a
        // separator. With vehicle info a header and the card follow, giving five rows.
        return mutableListOf<CarouselDefaults>().apply {
            add(loanAmountRow(vehicleLoanInfo.loanInfo))
            addAll(loanRows(vehicleLoanInfo.loanInfo))

            // The header is added only together with the card, so a section title never appears
            // without content below it.
            vehicleInfoRow(vehicleLoanInfo, onVehicleValueClickListener)?.let {
                add(
                    SectionHeader(
                        applicationContextService.getString(SlotConstants.vehicle_section_title),
                        showTopSeparator = true,
                        showBottomSeparator = false
                    )
                )
                add(it)
            }
        }
    }
    //  endregion
}
