/*
 * Converts the consent response with toDto into an InvoiceExternalBankConsentDto, the same
 * conversion ConsentSaver stores, and returns null when the response has no data.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InvoiceExternalBankConsentResponse;
import no.mivarex.minbank.models.aws.InvoiceExternalBankConsentResponseKt;
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class InvoiceExternalBankConsentMapper extends Lambda implements Function1 {
    public static final InvoiceExternalBankConsentMapper INSTANCE = new InvoiceExternalBankConsentMapper();

    InvoiceExternalBankConsentMapper() {
        super(1);
    }

    public final InvoiceExternalBankConsentDto invoke(BaseResponse it) {
        // A null response throws.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(6048));
        InvoiceExternalBankConsentResponse data = (InvoiceExternalBankConsentResponse) it.getData();
        if (data != null) {
            return InvoiceExternalBankConsentResponseKt.toDto(data);
        }
        // No fallback: a response without data maps to null.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
