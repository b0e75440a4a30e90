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

/**
 * The agreement calls that AgreementServiceImpl serves: each returns a Flow of the mapped Resource (loading, then
 * the result), read from the cache where the method takes forceRefresh = false.
 */
public interface AgreementService {
    Flow getInvoiceIssuers(String issuerId);

    Flow getAgreement(String issuerId, String detailsKey);

    Flow getInvoiceExternalBankConsent(boolean forceRefresh);

    Flow getProviderSettings(AgreementProvider provider);

    Flow createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest request);

    Flow updateAgreementStatus(AgreementProvider provider, AgreementStatusUpdateRequest request);

    Flow getInvoiceForwards(boolean forceRefresh);

    Flow getAgreementOverview();

    Flow editDirectDebit(String objectId, DirectDebitEditRequest request);

    Flow deleteAgreement(String objectId);

    Flow getAgreementTypes();

    Flow getAgreementStatuses();

    Flow getProviders();

    Flow getProviderAgreements(AgreementProvider provider);

    Flow getDirectDebitAgreements(boolean forceRefresh);

    Flow searchAgreements(AgreementSearchCriteria request, String searchTerm, String agreedProviders);

    Flow setAgreementEnabled(String issuerId, String proposalId);

    Flow createAvtalegiroProvider(AgreementProvider provider);

    Flow getDirectDebitAgreementsDetails(String objectId);

    Flow createInvoiceForward(InvoiceForwardRequest request);

    Flow getAvtalegiroAgreements();

    Flow deleteDirectDebitOtherBanksConsent();

    Flow getInvoiceForwardStatus();

    Flow moveDirectDebitAgreement(DirectDebitAgreementMoveRequest request);

    Flow cancelAgreement(String issuerId, String historyId);

    Flow getDirectDebitSignCallback();

    Flow updateInvoiceForward(String id, InvoiceForwardUpdateRequest request);
}
