package app.payment2;

import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.minbank.models.dto.InstantPayFee;
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto;

import status.Resource;

import strings.StringLookup;

public interface InstantPaymentFeeApi {
    Flow<Resource<InstantPayFee>> calculateFee(final DomesticInstantPaymentFeeRequest request);
    
    Flow<Resource<PaymentValidationRulesDto>> fetchFee(final String accountNumber);
    
    Flow fetchFeeEstimate(final boolean forceRefresh);

    /** A recipient account's payment validation rules (KID rules): the request fetchFee sends (ValidationRulesFetcher). */
    default Flow<Resource<PaymentValidationRulesDto>> getPaymentValidationRules(final String creditAccountNumber) {
        return fetchFee(creditAccountNumber);
    }

    /** The banks' identifiers: the request fetchFeeEstimate sends (FetchBankIdentifiers, cached). */
    default Flow getBanks() {
        return fetchFeeEstimate(false);
    }
    
    abstract class Defaults
    {
        // Bit 0 of the mask selects the default value for the flag.
        public static Flow fetchFeeEstimate$default(final InstantPaymentFeeApi instantPaymentFeeApi, boolean flag, final int mask, final Object marker) {
            // Only a null marker is accepted. Anything else throws.
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.lookup(2241));
            }
            // With mask 1 the flag is always false. With mask 0 the caller's value is passed
            // through unchanged.
            return instantPaymentFeeApi.fetchFeeEstimate((mask & 0x1) != 0x0 ? false : flag);
        }
    }
}
