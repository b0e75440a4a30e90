/*
 * Contract for letter data as Resource flows: a PDF download path for an agreement id, the full
 * letter list with an option to ignore the cache, and one letter by agreement id.
 */
package wellarel;

import java.util.List;
import kotlinx.coroutines.flow.Flow;
import no.mivarex.minbank.models.dto.DownloadPathDto;
import no.mivarex.minbank.models.dto.WellaRelLetterDto;
import status.Resource;

public interface WellaRelLetterService {
    Flow<Resource<DownloadPathDto>> downloadLetterPdf(String agreementId);

    Flow<Resource<List<WellaRelLetterDto>>> fetchLetters(boolean ignoreCache);

    Flow<Resource<WellaRelLetterDto>> observeLetter(String agreementId);
}
