/*
 * Takes the injection graph of the signed-in application set up by the base class and asks its
 * consent handler to turn ConsentData into a consent with details. One payment is built as JSON,
 * with its debtor account copied from the first account the API returns. The same builder wraps
 * one or two copies of that payment. With one payment the payer, creditor and third party must be
 * mapped; with two the result must be null.
 */
package app.payment

import injection.ApplicationComponent
import injection.InjectionApplication
import java.net.URL
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.minbank.models.dto.SinglePaymentConsentDetailsDto
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.SignedInMainScreen

/**
 * A payment consent opens the payment flow only with exactly one payment: the graph's consent handler gives
 * the payment flow its single payment (payer account, payee, amount), and refuses a consent of two payments.
 * The payer account is one the bank API stand-in lists.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentConsentRuleTest : SignedInMainScreen() {
    @Test
    fun aPaymentConsentGivesItsSinglePaymentAndRefusesTwo() {
        val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent
        // Reads the internal accounts endpoint over HTTP and takes the first object in its data
        // array, so the debtor account is one the app can list.
        val account = JSONObject(URL(api.url() + "retail/accounts-v2/v5/accounts/internal").readText()).getJSONArray("data").getJSONObject(0)
        val payment = JSONObject().put("paymentId", "p1").put("requestedExecutionDate", "2026-12-20")
            .put("instructedAmount", JSONObject().put("currency", "NOK").put("amount", "150.00"))
            .put("debtorAccount", account).put("creditorName", "Payee")
            .put("creditorAccount", JSONObject().put("bban", "12345678903"))
            .put("remittanceInformationStructured", JSONObject().put("kid", "1234567890")).put("instantPayment", false)
        // The details are a JSON array of the given payments, and the whole object goes to
        // ConsentData as a string.
        fun consent(vararg payments: JSONObject) = ConsentData(
            ConsentType.PAYMENT_SINGLE, "c1", JSONObject().put("details", JSONArray(payments.toList())).put("thirdParty", "Shop").toString(),
            DeliveryMethod.PushNotification, approvalId = null, allowBiometricAuthentication = false
        )

        val single = graph.consentHandler.toConsentWithDetailDto(consent(payment))!!.consentDetailsDto as SinglePaymentConsentDetailsDto
        assertEquals(account.getString("accountNumber"), single.payment.debtorAccount.accountNumber)
        assertEquals("12345678903", single.payment.creditor.accountNumber.toString())
        assertEquals("Shop", single.thirdParty)

        // The same payment twice in a PAYMENT_SINGLE consent gives null instead of a detail
        // object.
        assertNull(graph.consentHandler.toConsentWithDetailDto(consent(payment, payment)))
    }
}
