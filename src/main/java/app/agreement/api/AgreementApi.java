/*
 * Declares the agreement operations against one interface, with the payload type of each Resource
 * naming what a caller will get. Examples are a list of InvoiceIssuerDto for listing and
 * InvoiceForwardsDto for forward changes; several methods use a wildcard payload instead. The
 * interface holds no state and fixes no call order. AgreementApiDefaults.getAgreements and the
 * no-argument default overload both end in getAgreements(String), so an implementation only
 * supplies the one-argument form.
 */
package app.agreement.api;

import no.mivarex.minbank.models.aws.AgreementProvider;
import no.mivarex.minbank.models.aws.AgreementSearchCriteria;
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest;
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;
import no.mivarex.minbank.models.aws.DirectDebitEditRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;

import kotlinx.coroutines.flow.Flow;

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
 * These are the agreement endpoints. Each returns a Flow directly, with no Continuation
 * parameter, unlike BudgetApi.
 */
public interface AgreementApi {
    /**
     * Holds static helpers that take the interface instance as their first argument, so a caller
     * can mark parameters as omitted with a bit mask instead of passing every value.
     */
    abstract class AgreementApiDefaults {
        public static Flow getAgreements(AgreementApi agreementApi, String filter, int mask, Object handler) {
            // A non-null handler is not supported: execution skips to the
            // UnsupportedOperationException, whose message is read from StringLookup.
            if (handler == null) {
                // Only bit 1 is checked; when set, the given filter is discarded. For example,
                // mask 1 with filter "x" calls getAgreements(null), while mask 0 passes "x"
                // through unchanged.
                if ((mask & 1) != 0) {
                    filter = null;
                }
                return agreementApi.getAgreements(filter);
            }
            throw new UnsupportedOperationException(StringLookup.get(5742));
        }
    }

    /**
     * Needs both the agreement id and the provider id, and its Resource carries a list of
     * InvoiceIssuerHistoryDto rather than a single status value.
     */
    Flow<Resource<List<InvoiceIssuerHistoryDto>>> cancelAgreement(String agreementId, String providerId);

    Flow<Resource<CreateAvtalegiroResponse>> createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest);

    Flow<Resource<InvoiceForwardsDto>> createInvoiceForward(InvoiceForwardRequest invoiceForwardRequest);

    Flow<Resource<UpdateType>> deleteAgreement(String agreementId);

    Flow<Resource<DirectDebitEditResponse>> editDirectDebit(String agreementId, DirectDebitEditRequest directDebitEditRequest);

    Flow<Resource<DirectDebitDetailsDto>> getAccountAgreements(String accountNumber);

    /**
     * A wildcard payload here and on the other Resource<?> methods promises no specific type, so
     * callers must cast whatever they read from it.
     */
    Flow<Resource<?>> getAgreement(String agreementId, String providerId);

    Flow<Resource<?>> getAgreementOverview();

    Flow<Resource<DirectDebitOtherBanksConsentDto>> getAgreementStatuses();

    Flow<Resource<?>> getAgreementTypes();

    /**
     * Both the no-argument overload and AgreementApiDefaults route here, so an implementation must
     * accept a null filter.
     */
    Flow<Resource<List<InvoiceIssuerDto>>> getAgreements(String filter);

    /** getAgreements with the filter left out (null), as AgreementApiDefaults.getAgreements gives it. */
    default Flow<Resource<List<InvoiceIssuerDto>>> getAgreements() {
        return getAgreements(null);
    }

    Flow<Resource<InvoiceExternalBankConsentDto>> getAgreementsEnabled(boolean enabled);

    Flow<Resource<List<DirectDebitDto>>> getAgreementsFiltered(boolean filtered);

    Flow<Resource<?>> getAvtalegiroAgreements();

    Flow<Resource<List<AvtalegiroProposalDto>>> getDirectDebitAgreements();

    Flow<Resource<DirectDebitOtherBanksConsentSignInitDto>> getInvoiceForwardStatus();

    Flow<Resource<InvoiceForwardsDto>> getInvoiceForwards(boolean enabled);

    Flow<Resource<DirectDebitOtherBanksConsentSignCallbackDto>> getPendingAgreements();

    /**
     * This method and the next two take an AgreementProvider as their only argument, to pick the
     * provider the call concerns.
     */
    Flow<Resource<AgreementStatusDto>> getProviderAgreements(AgreementProvider agreementProvider);

    Flow<Resource<?>> getProviderSettings(AgreementProvider agreementProvider);

    Flow<Resource<?>> getProviderStatus(AgreementProvider agreementProvider);

    Flow<Resource<List<DirectDebitOtherBanksAgreementDto>>> getProviders();

    Flow<Resource<DirectDebitOtherBanksAgreementMoveDto>> moveDirectDebitAgreement(DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest);

    /**
     * Combines structured criteria with free-text query and sort strings, and yields a list of
     * RecipientDto.
     */
    Flow<Resource<List<RecipientDto>>> searchAgreements(AgreementSearchCriteria agreementSearchCriteria, String query, String sort);

    /**
     * The value is passed as a String, whereas getAgreementsEnabled and getInvoiceForwards take a
     * boolean.
     */
    Flow<Resource<?>> setAgreementEnabled(String agreementId, String value);

    Flow<Resource<?>> updateAgreementStatus(AgreementProvider agreementProvider, AgreementStatusUpdateRequest agreementStatusUpdateRequest);

    /**
     * Targets an existing forward by id; createInvoiceForward takes no id, and both yield
     * InvoiceForwardsDto.
     */
    Flow<Resource<InvoiceForwardsDto>> updateInvoiceForward(String invoiceForwardId, InvoiceForwardUpdateRequest invoiceForwardUpdateRequest);
}
