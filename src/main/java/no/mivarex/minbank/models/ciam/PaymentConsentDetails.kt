package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.minbank.models.aws.AccountsResponse

/**
 * One payment of a payment consent (written from its readers: PaymentConsentMapper turns it into the
 * payment flow's PaymentConsentDetailsDto through toPayment). The payer's account comes as the bank's
 * account (the accounts response), since the payment flow needs its category and rights; the payee is a
 * name and an account number; amounts, the standing order and the KID are the consent models beside it.
 */
@JsonClass(generateAdapter = true)
data class PaymentConsentDetails(
    val paymentId: String,
    val requestedExecutionDate: LocalDate,
    val instructedAmount: ConsentMoney,
    val debtorAccount: AccountsResponse,
    val creditorName: String,
    val creditorAccount: ConsentAccount,
    val standingOrder: ConsentStandingOrder?,
    val remittanceInformationStructured: RemittanceInformationStructured,
    val remittanceInformationUnstructured: String?,
    val feeAmount: ConsentMoney?,
    val instantPayment: Boolean
)
