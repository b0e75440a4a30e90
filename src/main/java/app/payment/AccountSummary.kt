@file:JvmName("AccountSummary")

package app.payment

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.ciam.ConsentMoney
import no.mivarex.minbank.models.ciam.PaymentConsentDetails
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentConsentDetailsDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.RemittanceInformationStructured
import no.mivarex.minbank.models.dto.StandingOrderConsentDetailsDto
import no.mivarex.minbank.models.dto.toAccountDto

/*
 * The payment of a consent as the payment flow takes it (written from its caller, PaymentConsentMapper): the
 * payer's account made as the accounts list makes it, the payee from its name and account number, a standing
 * order's frequency by its name (an unknown name gives none).
 */
fun PaymentConsentDetails.toPayment(): PaymentConsentDetailsDto =
    PaymentConsentDetailsDto(
        paymentId = paymentId,
        requestedExecutionDate = requestedExecutionDate,
        instructedAmount = instructedAmount.toMoney(),
        debtorAccount = PaymentAccountDto.Factory.fromAccount(debtorAccount.toAccountDto())!!,
        creditor = RecipientDto(creditorName, creditorAccount.bban),
        standingOrder = standingOrder?.let { order ->
            StandingOrderConsentDetailsDto(
                AgreementFrequency.values().firstOrNull { it.name == order.frequency },
                order.startDate,
                order.endDate
            )
        },
        remittanceInformationStructured = RemittanceInformationStructured(remittanceInformationStructured.kid),
        remittanceInformationUnstructured = remittanceInformationUnstructured,
        feeAmount = feeAmount?.toMoney(),
        isInstantPayment = instantPayment,
    )

private fun ConsentMoney.toMoney() = MoneyDto(currency, amount)
