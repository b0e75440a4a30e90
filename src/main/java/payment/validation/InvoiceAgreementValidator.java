/*
 * Decides whether a payment's invoice agreement provider carries a customer reference that fully
 * matches a pattern taken from the string table. A missing provider or reference counts as
 * invalid.
 */
package payment.validation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import no.mivarex.minbank.models.dto.InvoiceAgreementProviderDto;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import strings.StringLookup;

public final class InvoiceAgreementValidator {

    public static final InvoiceAgreementValidator INSTANCE = new InvoiceAgreementValidator();

    private InvoiceAgreementValidator() {}

    /**
     * Null fails at once without building the pattern. Otherwise Regex.matches requires the whole
     * string to match, and a new Regex is compiled on each call.
     */
    public final boolean isValidAgreementProvider(final String customerAnmeldelsesId) {
        return customerAnmeldelsesId != null && new Regex(StringLookup.get(12730)).matches(customerAnmeldelsesId);
    }

    public final boolean isInvoiceAgreementValid(final PaymentFlowUIState paymentData) {
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        final InvoiceAgreementProviderDto invoiceAgreementProvider = paymentData.getMetadata().getInvoiceAgreementProvider();
        return isValidAgreementProvider(invoiceAgreementProvider != null ? invoiceAgreementProvider.getCustomerReference() : null);
    }
}
