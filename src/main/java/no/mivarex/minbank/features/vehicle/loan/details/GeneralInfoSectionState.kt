package no.mivarex.minbank.features.vehicle.loan.details

import no.mivarex.common.data.dto.MoneyDto

/**
 * Written from its callers (it stood nowhere): the vehicle loan details' general info card. The view
 * model builds it from the formatted nominal rate, the formatted next due date and the installment;
 * CardGeneralInfoSection shows the rate, the due date in the installment's label, and the amount.
 */
class GeneralInfoSectionState(rate: String, dueDate: String, amount: MoneyDto) {
    val nominalInterestRate: String = rate
    val installmentDetail: String = dueDate
    val installmentAmount: MoneyDto = amount
}
