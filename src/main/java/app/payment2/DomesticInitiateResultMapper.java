/*
 * Turns a BaseResponse holding a DomesticPaymentInitiateResponse into a
 * DomesticPaymentInitiateResponseDto, adding the immediate-payment flag of the request the mapper
 * was built with. The singleton mappers in this package hold no state, but each instance here
 * holds one request, so a mapper is created per request. invoke casts its argument and delegates
 * to the typed method.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateResponse;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateResponseKt;
import no.mivarex.minbank.models.dto.DomesticPaymentInitiateResponseDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DomesticInitiateResultMapper extends Lambda implements Function1 {
    /**
     * Set once by the constructor. Only its getImmediatePayment value is read, once per mapping.
     */
    final DomesticPaymentInitiateRequest request;

    DomesticInitiateResultMapper(DomesticPaymentInitiateRequest request) {
        // Arity 1 given to Kotlin's Lambda base matches the single-argument invoke below.
        super(1);
        this.request = request;
    }

    public final DomesticPaymentInitiateResponseDto toDomesticInitiateDto(BaseResponse domesticInstantPaymentResponse) {
        DomesticPaymentInitiateResponseDto DATA_TYPE_WALLET;
        Intrinsics.checkNotNullParameter(domesticInstantPaymentResponse, StringLookup.a(9304));
        DomesticPaymentInitiateResponse domesticPaymentInitiateResponse = (DomesticPaymentInitiateResponse) domesticInstantPaymentResponse.getData();
        // A null payload skips the conversion, so the DTO stays null and the check below throws
        // IllegalArgumentException instead of returning null.
        if (domesticPaymentInitiateResponse != null) {
            DATA_TYPE_WALLET = DomesticPaymentInitiateResponseKt.toDomesticPaymentInitiateResponseDto(domesticPaymentInitiateResponse, this.request.getImmediatePayment());
        } else {
            DATA_TYPE_WALLET = null;
        }
        if (DATA_TYPE_WALLET == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return DATA_TYPE_WALLET;
    }

    @Override
    public Object invoke(Object obj) {
        return toDomesticInitiateDto((BaseResponse) obj);
    }
}
