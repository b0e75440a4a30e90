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

    Flow2 cancelAgreement(String agreementId, String providerId);

    Flow2 createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest);

    Flow2 createInvoiceForward(InvoiceForwardRequest invoiceForwardRequest);

    Flow2 deleteAgreement(String agreementId);

    Flow2 editDirectDebit(String agreementId, DirectDebitEditRequest directDebitEditRequest);

    Flow2<Resource<DirectDebitDetailsDto>> getAccountAgreements(String accountNumber);

    Flow2 getAgreement(String agreementId, String providerId);

    Flow2 getAgreementOverview();

    Flow2 getAgreementStatuses();

    Flow2 getAgreementTypes();

    Flow2 getAgreements(String filter);

    Flow2 getAgreementsEnabled(boolean enabled);

    Flow2 getAgreementsFiltered(boolean filtered);

    Flow2 getAvtalegiroAgreements();

    Flow2 getDirectDebitAgreements();

    Flow2 getInvoiceForwardStatus();

    Flow2 getInvoiceForwards(boolean enabled);

    Flow2 getPendingAgreements();

    Flow2<Resource<AgreementStatusDto>> getProviderAgreements(AgreementProvider agreementProvider);

    Flow2 getProviderSettings(AgreementProvider agreementProvider);

    Flow2 getProviderStatus(AgreementProvider agreementProvider);

    Flow2 getProviders();

    Flow2 moveDirectDebitAgreement(DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest);

    /**
     * The criteria object, free-text query and sort are passed as separate arguments.
     */
    Flow2 searchAgreements(AgreementSearchCriteria agreementSearchCriteria, String query, String sort);

    Flow2 setAgreementEnabled(String agreementId, String value);

    Flow2 updateAgreementStatus(AgreementProvider agreementProvider, AgreementStatusUpdateRequest agreementStatusUpdateRequest);

    Flow2 updateInvoiceForward(String invoiceForwardId, InvoiceForwardUpdateRequest invoiceForwardUpdateRequest);
}
