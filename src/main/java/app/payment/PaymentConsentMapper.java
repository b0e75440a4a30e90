/*
 * Turns a consent record into single-payment details. Only payment-type consents pass. Their JSON
 * payload is read with Moshi into a PaymentConsent, and a DTO is built only when that consent
 * lists exactly one detail. A wrong type, unreadable JSON or a detail count other than one all end
 * in a null return, not an exception.
 */
package app.payment;

import kotlin.collections.ArraysKt;

import java.util.List;

import com.squareup.moshi.Moshi;

import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData;
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType;
import no.mivarex.minbank.models.ciam.PaymentConsent;
import no.mivarex.minbank.models.ciam.PaymentConsentDetails;
import no.mivarex.minbank.models.dto.SinglePaymentConsentDetailsDto;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements [PaymentConsentProvider], mapping [ConsentData] to the
 * matching [SinglePaymentConsentDetailsDto].
 */
public final class PaymentConsentMapper implements PaymentConsentProvider {
    private final Moshi jsonMapper;

    public PaymentConsentMapper(Moshi jsonMapper) {
        // Rejects a null Moshi at construction, since parseConsent reads every payload through
        // this instance.
        Intrinsics.checkNotNullParameter(jsonMapper, StringLookup.get(12648));
        this.jsonMapper = jsonMapper;
    }

    private final PaymentConsent parseConsent(ConsentData data) {

        try {
            // Any exception from adapter lookup or parsing is caught below, so the caller gets
            // either a PaymentConsent or null.
            return jsonMapper.adapter(PaymentConsent.class).fromJson(data.getData());
        } catch (Exception e) {
            timber.log.Timber.Forest.w(e, "Failed to parse consent data");
            return null;
        }
    }

    @Override
    public SinglePaymentConsentDetailsDto getSinglePaymentDetails(ConsentData consentData) {
        Intrinsics.checkNotNullParameter(consentData, "consentData");
        // Types outside these three return null before the payload is logged or parsed.
        if (!ArraysKt.contains(new ConsentType[]{ConsentType.PAYMENT_SINGLE, ConsentType.PAYMENT_RECURRING, ConsentType.PAYMENT_RECURRING_DELETE}, consentData.getType())) {
            return null;
        }
        timber.log.Timber.Tree logger = timber.log.Timber.Forest;
        logger.i("Consent message retrieved with data " + consentData.getData());
        PaymentConsent messageData = parseConsent(consentData);
        List list;
        PaymentConsentDetails singlePaymentDetails;
        // Only a consent with exactly one payment detail is accepted
        if (messageData != null && (list = messageData.getDetails()) != null) {
            // singleOrNull gives null for an empty list, for two or more entries and for a single
            // null entry, so each of these reaches the null check below.
            singlePaymentDetails = (PaymentConsentDetails) kotlin.collections.CollectionsKt.singleOrNull(list);
        } else {
            singlePaymentDetails = null;
        }
        if (singlePaymentDetails == null) {
            logger.d("Expected single payment, got multiple or none instead");
            return null;
        }
        // first() reads the same one-element list checked above, so it is that single detail.
        return new SinglePaymentConsentDetailsDto(AccountSummary.toPayment(kotlin.collections.CollectionsKt.first(messageData.getDetails())), messageData.getThirdParty());
    }
}
