/*
 * Declares four loaders that each return a Flow. Agreements and catalogue loads take a refresh
 * flag; document URL and details loads take only their request.
 */
package insurance;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import no.mivarex.minbank.models.dto.InsuranceAgreementsDto;
import no.mivarex.minbank.models.dto.InsuranceCatalogueDto;

import status.Resource;

import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;

public interface InsuranceRepository {
    /**
     * In the shown implementation, refresh is ORed with the cache expiry check. Passing true
     * therefore asks for a remote load even when the cached agreements are still fresh.
     */
    Flow<Resource<InsuranceAgreementsDto>> loadAgreements(boolean refresh);

    Flow loadDocumentUrl(InsuranceDocumentRequest insuranceDocumentRequest);

    Flow loadDetails(InsuranceDetailsRequest insuranceDetailRequest);

    /**
     * page is forwarded unchanged as the argument of the remote catalogue request.
     */
    Flow<Resource<List<InsuranceCatalogueDto>>> loadCatalogue(String page, boolean refresh);
}
