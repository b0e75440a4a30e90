/*
 * Declares the suspending remote insurance calls. Each takes a Continuation and returns either its
 * result or the coroutine suspension marker.
 */
package insurance;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;

public interface RemoteInsuranceSource {
    Object fetchInsuranceDocumentUrl(InsuranceDocumentRequest insuranceDocumentRequest, Continuation continuation);

    /**
     * Takes no request argument, unlike the other three calls.
     */
    Object fetchInsuranceProducts(Continuation continuation);

    /**
     * page is sent as the argument of the catalogue request.
     */
    Object fetchInsuranceCatalogue(String page, Continuation continuation);

    Object fetchInsuranceDetails(InsuranceDetailsRequest insuranceDetailsRequest, Continuation continuation);
}
