/*
 * Supplies letter data as flows of Resource values built by RemoteResponseMapper from the remote
 * data source, and moves each flow onto the injected I/O dispatcher. downloadLetterPdf requests a
 * PDF for an agreement id and maps the response data into a download path. fetchLetters gives the
 * mapper a cache reader, a remote request, a response mapper and a step that writes fresh letters
 * back to the cache. observeLetter reuses fetchLetters without forcing a refresh and narrows each
 * emitted list to the one letter whose agreement id matches. Requests are suspending lambdas whose
 * label records the resume point.
 */
package wellarel;

import app.remote.response.RemoteResponseMapper;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.aws.DownloadUrlResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.QualificationCache;
import no.mivarex.minbank.models.dto.DownloadPathDto;
import no.mivarex.minbank.models.dto.DownloadUrlDtoMapper;
import no.mivarex.minbank.models.dto.WellaRelLetterDto;
import no.mivarex.minbank.models.dto.WellaRelLetterDtoMapper;
import no.mivarex.minbank.models.dto.QualificationDto;
import status.Resource;
import strings.StringLookup;

public final class WellaRelLetterRepository implements WellaRelLetterService {
    private final CacheService cacheService;
    private final DownloadUrlDtoMapper downloadUrlDtoMapper;
    /**
     * Every returned flow is passed through flowOn with this dispatcher, so upstream work runs
     * there instead of in the collector's context.
     */
    private final CoroutineDispatcher dispatcherIo;
    private final WellaRelLetterDtoMapper letterDtoMapper;
    private final WellaRelDataSource remoteDataSource;

    /**
     * Each dependency is null-checked, so a missing one fails here and not at the first request.
     */
    public WellaRelLetterRepository(WellaRelDataSource remoteDataSource, WellaRelLetterDtoMapper letterDtoMapper, DownloadUrlDtoMapper downloadUrlDtoMapper, CoroutineDispatcher dispatcherIo, CacheService cacheService) {
        Intrinsics.checkNotNullParameter(remoteDataSource, StringLookup.get(12456));
        Intrinsics.checkNotNullParameter(letterDtoMapper, "letterDtoMapper");
        Intrinsics.checkNotNullParameter(downloadUrlDtoMapper, "downloadUrlDtoMapper");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        this.remoteDataSource = remoteDataSource;
        this.letterDtoMapper = letterDtoMapper;
        this.downloadUrlDtoMapper = downloadUrlDtoMapper;
        this.dispatcherIo = dispatcherIo;
        this.cacheService = cacheService;
    }

    @Override
    public Flow<Resource<DownloadPathDto>> downloadLetterPdf(String agreementId) {
        Intrinsics.checkNotNullParameter(agreementId, "agreementId");
        // The request lambda carries the agreement id, and the mapping lambda turns the response
        // data into a DownloadPathDto.
        return FlowKt.flowOn(RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, true, null, new DownloadLetterPdfRequest(agreementId, null), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return WellaRelLetterRepository.downloadLetterPdf$lambda$0(WellaRelLetterRepository.this, (BaseResponse) obj);
            }
        }, null, 18, null), this.dispatcherIo);
    }

    /**
     * Captures the agreement id. create builds a fresh instance for each run, so each run starts
     * with its own label at 0.
     */
    final class DownloadLetterPdfRequest extends SuspendLambda implements Function1<Object, Object> {
        final String $agreementId;
        int label;

        DownloadLetterPdfRequest(String agreementId, Continuation continuation) {
            super(1, continuation);
            this.$agreementId = agreementId;
        }

        @Override
        public final Continuation create(Continuation continuation) {
            return new DownloadLetterPdfRequest(this.$agreementId, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        public final Object invoke(Continuation continuation) {
            return ((DownloadLetterPdfRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // On first entry (label 0) it calls the data source. If that call suspends, the marker
            // is returned and this method is later resumed with label 1 and the call's result in
            // obj. Either way the raw result is returned unchanged.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int step = this.label;
            if (step == 0) {
                ResultKt.throwOnFailure(obj);
                WellaRelDataSource wellaRelDataSource = WellaRelLetterRepository.this.remoteDataSource;
                this.label = 1;
                obj = wellaRelDataSource.getWellaRelLettersPdf(this.$agreementId, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                if (step != 1) {
                    // A label other than 0 or 1 means the coroutine was resumed in a state it
                    // never set.
                    throw new IllegalStateException(StringLookup.get(6630));
                }
                ResultKt.throwOnFailure(obj);
            }
            return obj;
        }
    }

    private static final DownloadPathDto downloadLetterPdf$lambda$0(WellaRelLetterRepository this$0, BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.get(6623));
        // The response data is cast to DownloadUrlResponse before mapping. A response with other
        // data fails at this cast.
        return this$0.downloadUrlDtoMapper.toDownloadPathDto((DownloadUrlResponse) it.getData());
    }

    @Override
    public Flow<Resource<List<WellaRelLetterDto>>> fetchLetters(boolean ignoreCache) {
        // The flag is true when the cache reports balances or the caller passes ignoreCache. For
        // example, ignoreCache false with no cached balances gives false.
        return FlowKt.flowOn(RemoteResponseMapper.INSTANCE.remoteFlow(this.cacheService.hasBalances() || ignoreCache, new Function0() {
            @Override
            public final Object invoke() {
                return WellaRelLetterRepository.fetchLetters$lambda$0(WellaRelLetterRepository.this);
            }
        }, new FetchLettersRequest(null), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return WellaRelLetterRepository.fetchLetters$lambda$1(WellaRelLetterRepository.this, (BaseResponse) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return WellaRelLetterRepository.fetchLetters$lambda$2(WellaRelLetterRepository.this, (BaseResponse) obj);
            }
        }), this.dispatcherIo);
    }

    // Cached letters, or null when nothing is cached.
    private static final List fetchLetters$lambda$0(WellaRelLetterRepository this$0) {
        // A missing cache or a missing qualification DTO inside it both lead to null.
        QualificationCache qualificationCache = this$0.cacheService.getQualificationCache();
        if (qualificationCache != null) {
            QualificationDto qualification = qualificationCache.getQualificationDto();
            if (qualification != null) {
                return qualification.getLetters();
            }
        }
        return null;
    }

    final class FetchLettersRequest extends SuspendLambda implements Function1<Object, Object> {
        int label;

        FetchLettersRequest(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public final Continuation create(Continuation continuation) {
            return new FetchLettersRequest(continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchLettersRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int step = this.label;
            if (step == 0) {
                ResultKt.throwOnFailure(obj);
                WellaRelDataSource wellaRelDataSource = WellaRelLetterRepository.this.remoteDataSource;
                this.label = 1;
                // The request takes no argument; the result is returned unchanged for the mapper
                // and cache lambdas to use.
                obj = wellaRelDataSource.getWellaRelLetters(this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                if (step != 1) {
                    throw new IllegalStateException(StringLookup.get(6645));
                }
                ResultKt.throwOnFailure(obj);
            }
            return obj;
        }
    }

    private static final List fetchLetters$lambda$1(WellaRelLetterRepository this$0, BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.get(6639));
        // Uses the same mapper as the cache step below, so emitted lists and cached lists have the
        // same form.
        return this$0.letterDtoMapper.mapLetters((List) it.getData());
    }

    private static final Unit fetchLetters$lambda$2(WellaRelLetterRepository this$0, BaseResponse baseResponse) {
        // A null response or null data leaves the cache untouched. An empty list is non-null, so
        // it is still stored and replaces the cached letters.
        List list = baseResponse != null ? (List) baseResponse.getData() : null;
        if (list != null) {
            this$0.cacheService.storeQualification(new QualificationDto(this$0.letterDtoMapper.mapLetters(list)));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<Resource<WellaRelLetterDto>> observeLetter(final String agreementId) {
        Intrinsics.checkNotNullParameter(agreementId, "agreementId");
        // Passes false, so the letter lookup never asks to ignore the cache itself.
        final Flow<Resource<List<WellaRelLetterDto>>> flowFetchLetters = fetchLetters(false);
        return FlowKt.flowOn(new Flow<Resource<WellaRelLetterDto>>() {
            @Override
            public Object collect(FlowCollector flowCollector, Continuation continuation) {
                // The wrapper flow adds no state. Each collect subscribes afresh to the letter
                // flow and filters it through a new LetterMatchingCollector. The suspension marker
                // is passed through and any other result becomes Unit.
                Object result = flowFetchLetters.collect(new LetterMatchingCollector(flowCollector, agreementId), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }, this.dispatcherIo);
    }

    // Maps each list resource to a resource holding the letter with the given agreement id.
    static final class LetterMatchingCollector implements FlowCollector {
        /**
         * Receives exactly one mapped Resource for each upstream emission.
         */
        final FlowCollector downstream;
        final String agreementId;

        LetterMatchingCollector(FlowCollector downstream, String agreementId) {
            this.downstream = downstream;
            this.agreementId = agreementId;
        }

        /**
         * Holds the resume state for emit: the result handed back on resumption and the step
         * label.
         */
        final class EmitContinuation extends ContinuationImpl {
            Object result;
            int label;

            EmitContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as resumed, so emit reuses it
                // instead of wrapping it again. The null value is never read, because the resumed
                // step-1 path does not use value.
                this.label |= Integer.MIN_VALUE;
                return LetterMatchingCollector.this.emit(null, this);
            }
        }

        @Override
        public final Object emit(Object value, Continuation continuation) {
            EmitContinuation cont;
            // Reuse only happens for our own continuation carrying the resume flag. Subtracting
            // MIN_VALUE clears the flag and restores the real label, 1.
            if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                cont = (EmitContinuation) continuation;
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new EmitContinuation(continuation);
            }
            Object result = cont.result;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int step = cont.label;
            // Step 1 only rechecks the downstream result and finishes; step 0 does the mapping and
            // emits.
            if (step != 0) {
                if (step != 1) {
                    throw new IllegalStateException(StringLookup.get(7299));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                FlowCollector collector = this.downstream;
                Resource resource = (Resource) value;
                Status status = resource.getStatus();
                List list = (List) resource.getData();
                Object match = null;
                // Takes the first letter whose agreement id equals the target; areEqual also
                // handles null ids. Example: ids ["A", "B", "B"] with target "B" pick the first
                // "B". Null data or no match leaves match null.
                if (list != null) {
                    for (Object item : list) {
                        if (Intrinsics.areEqual(((WellaRelLetterDto) item).getAgreementId(), this.agreementId)) {
                            match = item;
                            break;
                        }
                    }
                }
                Resource.ErrorCode errorCode = resource.getErrorCode();
                // Status and error code are copied unchanged, and only the data is narrowed. So a
                // loading or error list resource stays loading or error with a null letter when
                // none matches.
                Resource mapped = new Resource(status, match, errorCode);
                // The label is set before emitting so that a suspended downstream resumes into the
                // step-1 branch.
                cont.label = 1;
                if (collector.emit(mapped, cont) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
