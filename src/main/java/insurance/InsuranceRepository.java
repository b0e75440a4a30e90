package insurance;

import app.flow.Flow2;

import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;

/**
 * In the implementation, refresh is ORed with cache expiry before loading.
 */
public interface InsuranceRepository {
    Flow2 loadAgreements(boolean refresh);

    Flow2 loadDocumentUrl(InsuranceDocumentRequest insuranceDocumentRequest);

    Flow2 loadDetails(InsuranceDetailsRequest insuranceDetailRequest);

    Flow2 loadCatalogue(String page, boolean refresh);
}
