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

import no.mivarex.minbank.models.UpdateType;
import no.mivarex.minbank.models.aws.CreateAvtalegiroResponse;
import no.mivarex.minbank.models.aws.DirectDebitEditResponse;
import no.mivarex.minbank.models.dto.AgreementStatusDto;
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto;
import no.mivarex.minbank.models.dto.DirectDebitDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementMoveDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksConsentDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksConsentSignCallbackDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksConsentSignInitDto;
import no.mivarex.minbank.models.dto.RecipientDto;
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

    Flow2<Resource<CreateAvtalegiroResponse>> createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest);

    Flow2<Resource<InvoiceForwardsDto>> createInvoiceForward(InvoiceForwardRequest invoiceForwardRequest);

    Flow2<Resource<UpdateType>> deleteAgreement(String agreementId);

    Flow2<Resource<DirectDebitEditResponse>> editDirectDebit(String agreementId, DirectDebitEditRequest directDebitEditRequest);

    Flow2<Resource<DirectDebitDetailsDto>> getAccountAgreements(String accountNumber);

    Flow2<Resource<?>> getAgreement(String agreementId, String providerId);

    Flow2<Resource<?>> getAgreementOverview();

    Flow2<Resource<DirectDebitOtherBanksConsentDto>> getAgreementStatuses();

    Flow2<Resource<?>> getAgreementTypes();

    Flow2<Resource<List<InvoiceIssuerDto>>> getAgreements(String filter);

    /** getAgreements with the filter left out (null), as AgreementApiDefaults.getAgreements gives it. */
    default Flow2<Resource<List<InvoiceIssuerDto>>> getAgreements() {
        return getAgreements(null);
    }

    Flow2<Resource<InvoiceExternalBankConsentDto>> getAgreementsEnabled(boolean enabled);

    Flow2<Resource<List<DirectDebitDto>>> getAgreementsFiltered(boolean filtered);

    Flow2<Resource<?>> getAvtalegiroAgreements();

    Flow2<Resource<List<AvtalegiroProposalDto>>> getDirectDebitAgreements();

    Flow2<Resource<DirectDebitOtherBanksConsentSignInitDto>> getInvoiceForwardStatus();

    Flow2<Resource<InvoiceForwardsDto>> getInvoiceForwards(boolean enabled);

    Flow2<Resource<DirectDebitOtherBanksConsentSignCallbackDto>> getPendingAgreements();

    Flow2<Resource<AgreementStatusDto>> getProviderAgreements(AgreementProvider agreementProvider);

    Flow2<Resource<?>> getProviderSettings(AgreementProvider agreementProvider);

    Flow2<Resource<?>> getProviderStatus(AgreementProvider agreementProvider);

    Flow2<Resource<List<DirectDebitOtherBanksAgreementDto>>> getProviders();

    Flow2<Resource<DirectDebitOtherBanksAgreementMoveDto>> moveDirectDebitAgreement(DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest);

    /**
     * The criteria object, free-text query and sort are passed as separate arguments.
     */
    Flow2<Resource<List<RecipientDto>>> searchAgreements(AgreementSearchCriteria agreementSearchCriteria, String query, String sort);

    Flow2<Resource<?>> setAgreementEnabled(String agreementId, String value);

    Flow2<Resource<?>> updateAgreementStatus(AgreementProvider agreementProvider, AgreementStatusUpdateRequest agreementStatusUpdateRequest);

    Flow2<Resource<InvoiceForwardsDto>> updateInvoiceForward(String invoiceForwardId, InvoiceForwardUpdateRequest invoiceForwardUpdateRequest);
}
