package app.agreement.api;

import no.mivarex.minbank.models.aws.AgreementProvider;
import no.mivarex.minbank.models.aws.AgreementSearchCriteria;
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest;
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;
import no.mivarex.minbank.models.aws.DirectDebitEditRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;

import app.flow.Flow2;

import no.mivarex.minbank.models.dto.AgreementStatusDto;
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto;
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto;
import no.mivarex.minbank.models.dto.InvoiceForwardsDto;
import no.mivarex.minbank.models.dto.InvoiceIssuerDto;
import no.mivarex.minbank.models.dto.InvoiceIssuerHistoryDto;

import java.util.List;

import status.Resource;

import strings.StringLookup;

/**
 * These are the agreement endpoints. Each returns a Flow2 directly, with no Continuation
 * parameter, unlike BudgetApi.
 */
public interface AgreementApi {
    abstract class AgreementApiDefaults {
        /**
         * Applies defaults for getAgreements. Bit 1 of mask means filter was omitted, and it
         * becomes null. Any non-null handler is rejected with UnsupportedOperationException, so
         * callers must always pass null.
         */
        public static Flow2 getAgreements(AgreementApi agreementApi, String filter, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    filter = null;
                }
                return agreementApi.getAgreements(filter);
            }
            throw new UnsupportedOperationException(StringLookup.get(5742));
        }
    }

    Flow2<Resource<List<InvoiceIssuerHistoryDto>>> cancelAgreement(String agreementId, String providerId);

    Flow2 createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest);

    Flow2<Resource<InvoiceForwardsDto>> createInvoiceForward(InvoiceForwardRequest invoiceForwardRequest);

    Flow2 deleteAgreement(String agreementId);

    Flow2 editDirectDebit(String agreementId, DirectDebitEditRequest directDebitEditRequest);

    Flow2<Resource<DirectDebitDetailsDto>> getAccountAgreements(String accountNumber);

    Flow2<Resource<?>> getAgreement(String agreementId, String providerId);

    Flow2<Resource<?>> getAgreementOverview();

    Flow2 getAgreementStatuses();

    Flow2<Resource<?>> getAgreementTypes();

    Flow2<Resource<List<InvoiceIssuerDto>>> getAgreements(String filter);

    /** getAgreements with the filter left out (null), as AgreementApiDefaults.getAgreements gives it. */
    default Flow2<Resource<List<InvoiceIssuerDto>>> getAgreements() {
        return getAgreements(null);
    }

    Flow2<Resource<InvoiceExternalBankConsentDto>> getAgreementsEnabled(boolean enabled);

    Flow2 getAgreementsFiltered(boolean filtered);

    Flow2 getAvtalegiroAgreements();

    Flow2 getDirectDebitAgreements();

    Flow2 getInvoiceForwardStatus();

    Flow2<Resource<InvoiceForwardsDto>> getInvoiceForwards(boolean enabled);

    Flow2 getPendingAgreements();

    Flow2<Resource<AgreementStatusDto>> getProviderAgreements(AgreementProvider agreementProvider);

    Flow2<Resource<?>> getProviderSettings(AgreementProvider agreementProvider);

    Flow2<Resource<?>> getProviderStatus(AgreementProvider agreementProvider);

    Flow2 getProviders();

    Flow2 moveDirectDebitAgreement(DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest);

    /**
     * The criteria object, free-text query and sort are passed as separate arguments.
     */
    Flow2 searchAgreements(AgreementSearchCriteria agreementSearchCriteria, String query, String sort);

    Flow2<Resource<?>> setAgreementEnabled(String agreementId, String value);

    Flow2<Resource<?>> updateAgreementStatus(AgreementProvider agreementProvider, AgreementStatusUpdateRequest agreementStatusUpdateRequest);

    Flow2<Resource<InvoiceForwardsDto>> updateInvoiceForward(String invoiceForwardId, InvoiceForwardUpdateRequest invoiceForwardUpdateRequest);
}
