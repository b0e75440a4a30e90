/*
 * Declares three remote operations: posting an info request, posting a result request, and
 * uploading a file body to a caller-given url with caller-given headers.
 */
package belbemex;

import kotlinx.coroutines.flow.Flow;
import java.util.Map;
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest;
import no.mivarex.minbank.models.aws.QuasaLioResultRequest;
import okhttp3.RequestBody;

/**
 * Each call returns a Flow for one remote request.
 */
public interface QuasaLioRepository {
    Flow submitQuasaLioInfo(QuasaLioInfoRequest quasaLioResultRequest);

    Flow submitQuasaLioResult(QuasaLioResultRequest quasaLioResultRequest);

    /**
     * The url and headers come from the caller, and this interface adds no defaults.
     */
    Flow uploadQuasaLioFile(String url, RequestBody file, Map headers);
}
