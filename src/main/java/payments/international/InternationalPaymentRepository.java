package payments.international;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;

import app.flow.i_2;

/**
 * The same two operations as the API, but without a Continuation parameter.
 */
public interface InternationalPaymentRepository {

    i_2 getDeclarationCodes();

    i_2 postPaymentInitiate(InternationalPaymentInitiateRequest internationalPaymentInitiateRequest);
}
