package belbemex;

import app.flow.Flow2;
import java.util.Map;
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest;
import no.mivarex.minbank.models.aws.QuasaLioResultRequest;
import okhttp3.RequestBody;

/**
 * Each call returns a Flow2 for one remote request.
 */
public interface QuasaLioRepository {
    Flow2 submitQuasaLioInfo(QuasaLioInfoRequest quasaLioResultRequest);

    Flow2 submitQuasaLioResult(QuasaLioResultRequest quasaLioResultRequest);

    /**
     * The url, file and headers reach the service put unchanged.
     */
    Flow2 uploadQuasaLioFile(String url, RequestBody file, Map headers);
}
