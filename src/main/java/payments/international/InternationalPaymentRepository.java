/*
 * Exposes the two international payment operations as Flows, hiding the suspend API behind them.
 */
package payments.international;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;

import kotlinx.coroutines.flow.Flow;

public interface InternationalPaymentRepository {

    Flow getDeclarationCodes();

    Flow postPaymentInitiate(InternationalPaymentInitiateRequest internationalPaymentInitiateRequest);
}
