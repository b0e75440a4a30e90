package insurance;

import app.flow.Flow2;

import java.util.List;

import no.mivarex.minbank.models.dto.InsuranceAgreementsDto;
import no.mivarex.minbank.models.dto.InsuranceCatalogueDto;

import status.Resource;

import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;

/**
 * In the implementation, refresh is ORed with cache expiry before loading.
 */
public interface InsuranceRepository {
    Flow2<Resource<InsuranceAgreementsDto>> loadAgreements(boolean refresh);

    Flow2 loadDocumentUrl(InsuranceDocumentRequest insuranceDocumentRequest);

    Flow2 loadDetails(InsuranceDetailsRequest insuranceDetailRequest);

    Flow2<Resource<List<InsuranceCatalogueDto>>> loadCatalogue(String page, boolean refresh);
}
