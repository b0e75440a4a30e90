/*
 * Runs an invoice scan as a three-step remote exchange and exposes it as a single Flow of Resource
 * values. scanInvoice turns the MIME type into a content type, gets the submit-info flow from the
 * repository, and wraps it in a flow whose body is SendScanFileBlock, which runs only when the
 * returned flow is collected. For each successful info answer, SendScanFileCollector calls
 * uploadScanFile and then postScanResult through the static access$ bridges, passing the outer
 * collector along. Upload errors and result answers with SUCCESS, PARTIAL_SUCCESS or ERROR reach
 * that collector, and any other info answer reaches it with its status and error code but no data.
 */
package quasalio;

import belbemex.QuasaLioRepository;

import java.io.InputStream;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.minbank.models.aws.QuasaLioInfoRequest;
import no.mivarex.minbank.models.aws.QuasaLioInfoResponse;
import no.mivarex.minbank.models.aws.QuasaLioResultRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlinx.coroutines.CoroutineDispatcher;

import strings.StringLookup;

import core.FlowUseCase;

import no.mivarex.minbank.models.dto.QuasaLioPredictionsDto;

import status.Resource;

public final class QuasaLioUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final QuasaLioRepository quasaLioRepository;

    /**
     * Both arguments are checked for null before anything is stored, and the dispatcher goes to
     * FlowUseCase as well as into a field.
     */
    public QuasaLioUseCase(CoroutineDispatcher ioDispatcher, QuasaLioRepository quasaLioRepository) {
        super(ioDispatcher);
        Intrinsics.checkNotNullParameter(ioDispatcher, StringLookup.get(8317));
        Intrinsics.checkNotNullParameter(quasaLioRepository, "quasaLioRepository");
        this.dispatcher = ioDispatcher;
        this.quasaLioRepository = quasaLioRepository;
    }

    /**
     * Static bridges that let SendScanFileCollector, a separate class, reach the private suspend
     * steps; they pass the continuation straight through and return whatever the step returns,
     * including the suspension marker.
     */
    public static final Object access$postScanResult(QuasaLioUseCase useCase, FlowCollector collector,
            QuasaLioInfoResponse response, Continuation continuation) {
        return useCase.postScanResult(collector, response, continuation);
    }

    public static final Object access$uploadScanFile(QuasaLioUseCase useCase, FlowCollector collector,
            QuasaLioInfoResponse response, InputStream stream, Continuation continuation) {
        return useCase.uploadScanFile(collector, response, stream, continuation);
    }

    /**
     * Sends the document id and content type from the info answer, then collects the reply flow to
     * its end. The collector argument becomes PostScanResultFlow's downstream, so the answers
     * reach the scan flow's collector, while FlowKt.collect's own collector gets only Unit.
     */
    private final Object postScanResult(FlowCollector collector, QuasaLioInfoResponse response,
            Continuation continuation) {
        Flow resultFlow = quasaLioRepository.submitQuasaLioResult(
                new QuasaLioResultRequest(response.getDocumentId(), response.getContentType()));
        Object result = FlowKt.collect(new PostScanResultFlow(resultFlow, collector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the whole stream into memory before uploading, so the stream is consumed once and the
     * file is held as a byte array; the body covers offset 0 to bytes.length.
     */
    private final Object uploadScanFile(FlowCollector collector, QuasaLioInfoResponse response, InputStream stream,
            Continuation continuation) {
        // The header carries the content type from the info answer, while the request body itself
        // is typed as octet-stream.
        Map headers = MapsKt.mapOf(new Pair("Content-Type", response.getContentType()));
        byte[] bytes = ByteStreamsKt.readBytes(stream);
        Flow uploadFlow = quasaLioRepository.uploadQuasaLioFile(response.getUploadUrl(),
                RequestBody.Companion.create(bytes, MediaType.Companion.get("application/octet-stream"), 0, bytes.length),
                headers);
        // Returns only after the upload flow completes; only then does SendScanFileCollector go on
        // to postScanResult, whatever status the upload reported.
        Object result = FlowKt.collect(new PutScanFileFlow(uploadFlow, collector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Flow<Resource<QuasaLioPredictionsDto>> scanInvoice(ScanParameters scanParameters) {
        Intrinsics.checkNotNullParameter(scanParameters, "parameters");
        String mimeType = scanParameters.getMimeType();
        InputStream inputStream = scanParameters.getInputStream();
        String contentType;
        // For example, "application/pdf" passes through and "image/png" is sent as "image/jpeg".
        // "text/plain", or "Image/png" because the prefix test is case-sensitive, throws before
        // any repository call.
        if (Intrinsics.areEqual(mimeType, "application/pdf")) {
            contentType = "application/pdf";
        } else if (StringsKt.startsWith(mimeType, "image", false)) {
            contentType = "image/jpeg";
        } else {
            throw new IllegalArgumentException("MimeType must either be application/pdf or image/*");
        }

        QuasaLioInfoRequest quasaLioInfoRequest = new QuasaLioInfoRequest(contentType);

        // Only the flow is obtained here; it is collected, and the upload and result steps follow,
        // inside SendScanFileBlock when the returned flow is collected.
        Flow submitQuasaLioInfo = this.quasaLioRepository.submitQuasaLioInfo(quasaLioInfoRequest);

        // The block starts with a null completion; each run gets a fresh copy through create, and
        // every copy shares this one inputStream.
        return FlowKt.flow(new SendScanFileBlock(submitQuasaLioInfo, (Continuation) null, this, inputStream));
    }

    @Override
    public Flow map(Object obj) {
        return scanInvoice((ScanParameters) obj);
    }

    /**
     * Value holder for one scan; equality and hash cover both fields, so two instances match only
     * when their streams are also equal as objects.
     */
    public static final class ScanParameters {
        private final InputStream inputStream;
        private final String mimeType;

        public ScanParameters(String mimeType, InputStream inputStream) {
            Intrinsics.checkNotNullParameter(mimeType, StringLookup.get(14397));
            Intrinsics.checkNotNullParameter(inputStream, "inputStream");
            this.mimeType = mimeType;
            this.inputStream = inputStream;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScanParameters)) {
                return false;
            }
            ScanParameters scanParameters = (ScanParameters) obj;
            if (!Intrinsics.areEqual(this.mimeType, scanParameters.mimeType)) {
                return false;
            }
            return Intrinsics.areEqual(this.inputStream, scanParameters.inputStream);
        }

        public final InputStream getInputStream() {
            return this.inputStream;
        }

        public final String getMimeType() {
            return this.mimeType;
        }

        @Override
        public int hashCode() {
            // Both fields are checked non-null in the constructor, so hashCode needs no null
            // guard.
            return (this.mimeType.hashCode() * 31) + this.inputStream.hashCode();
        }

        @Override
        public String toString() {
            return "Parameters(mimeType=" + this.mimeType + ", inputStream=" + this.inputStream + ")";
        }
    }
}
