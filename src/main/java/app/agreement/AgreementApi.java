/*
 * Declares the calls for direct-debit and AvtaleGiro agreements, AvtaleGiro providers, invoice
 * issuers, invoice forwarding and consents for other or external banks. Every method takes a
 * Kotlin Continuation last and returns Object, which is how a Kotlin suspend function looks from
 * Java. The caller gets back either the result or the coroutine suspension marker, and a Java
 * caller must supply the continuation itself. Identifiers such as agreementId, issuerId and
 * invoiceForwardId are plain strings that the caller must already hold.
 */
package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AgreementProvider;
import no.mivarex.minbank.models.aws.AgreementSearchCriteria;
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest;
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;
import no.mivarex.minbank.models.aws.DirectDebitEditRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;

public interface AgreementApi {
    Object createAvtalegiroProvider(AgreementProvider agreementProvider, Continuation continuation);

    Object deleteDirectDebitAgreement(String agreementId, Continuation continuation);

    Object deleteDirectDebitOtherBanksConsent(Continuation continuation);

    Object deleteInvoiceExternalBankConsent(Continuation continuation);

    Object deleteAvtalegiroProvider(AgreementProvider agreementProvider, Continuation continuation);

    /**
     * Approval takes an authentication string as well as the agreement id; getAvtalegiroProviders
     * is the only other call here that takes one.
     */
    Object approveDirectDebitAgreement(String agreementId, String authentication, Continuation continuation);

    Object editDirectDebitAgreement(String agreementId, DirectDebitEditRequest directDebitEditRequest, Continuation continuation);

    Object createInvoiceForward(InvoiceForwardRequest invoiceForwardRequest, Continuation continuation);

    /**
     * A status change names the provider object and sends a separate request body, while the
     * direct-debit calls pick their target by an id string.
     */
    Object updateAvtalegiroStatus(AgreementProvider agreementProvider, AgreementStatusUpdateRequest statusUpdateRequest, Continuation continuation);

    Object createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest, Continuation continuation);

    Object getInvoiceIssuers(String language, Continuation continuation);

    Object getInvoiceIssuerDetails(String issuerId, String language, Continuation continuation);

    Object getAvtalegiroProposals(Continuation continuation);

    Object getInvoiceForwards(Continuation continuation);

    Object getDirectDebitAgreements(Continuation continuation);

    Object getDirectDebitAgreementsDetails(String agreementId, Continuation continuation);

    Object getDirectDebitOtherBanksAgreements(Continuation continuation);

    Object getDirectDebitOtherBanksMoves(Continuation continuation);

    Object getDirectDebitOtherBanksConsent(Continuation continuation);

    Object getInvoiceExternalBankConsent(Continuation continuation);

    Object getInvoiceIssuerHistory(String issuerId, String language, Continuation continuation);

    Object getAvtalegiroProviders(AgreementSearchCriteria agreementSearchCriteria, String authentication, String language, Continuation continuation);

    Object postDirectDebitOtherBanksAgreementMove(DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest, Continuation continuation);

    Object postDirectDebitOtherBanksConsentSignCallback(Continuation continuation);

    Object postDirectDebitOtherBanksConsentSignInit(Continuation continuation);

    Object postInvoiceExternalBankConsent(Continuation continuation);

    /**
     * Updates the one forward chosen by invoiceForwardId with the changes in the update request;
     * createInvoiceForward makes new forwards and takes no id.
     */
    Object putUpdateInvoiceForward(String invoiceForwardId, InvoiceForwardUpdateRequest invoiceForwardUpdateRequest, Continuation continuation);

}
