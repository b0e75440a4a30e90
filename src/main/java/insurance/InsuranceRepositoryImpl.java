/*
 * Builds each insurance flow by handing RemoteDataLoader a set of function objects: a cache
 * reader, a suspending remote fetch, a mapper for the wrapped response, and a saver that writes
 * the mapped result back to CacheService. Agreements and the catalogue supply all four and ask for
 * a remote load when their cache is expired or refresh is set. Details and document URLs go
 * through load$default with only the fetch and the mapper. Every fetch goes through
 * RemoteInsuranceSource, and the local classes reach both fields through the static access
 * helpers.
 */
package insurance;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InsuranceAgreementResponse;
import no.mivarex.minbank.models.aws.InsuranceCatalogueResponse;
import no.mivarex.minbank.models.aws.InsuranceDetailsRequest;
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.InsuranceAgreementsCache;
import no.mivarex.minbank.models.cache.InsuranceCatalogueCache;
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto;
import no.mivarex.minbank.models.dto.InsuranceDtoMapperKt;

import remote.RemoteDataLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class InsuranceRepositoryImpl implements InsuranceRepository {
    /**
     * Source of every remote fetch in this class. Only the suspending fetch lambdas read it.
     */
    private final RemoteInsuranceSource remoteSource;
    /**
     * Answers the expiry checks, supplies cached agreements and catalogue data, and receives the
     * DTOs saved after a remote load.
     */
    private final CacheService cacheService;

    public InsuranceRepositoryImpl(RemoteInsuranceSource remoteInsuranceSource, CacheService cacheService) {
        this.remoteSource = remoteInsuranceSource;
        this.cacheService = cacheService;
    }

    /**
     * Static accessor so the local classes can read the private field. It adds no logic.
     */
    public static final CacheService accessCacheService(InsuranceRepositoryImpl repository) {
        return repository.cacheService;
    }

    /**
     * Same kind of accessor, used by every fetch lambda to reach the remote source.
     */
    public static final RemoteInsuranceSource accessRemoteSource(InsuranceRepositoryImpl repository) {
        return repository.remoteSource;
    }

    @Override
    public Flow loadAgreements(boolean refresh) {
        // Reads the cached agreements. It gives null both when there is no cache object and when
        // the object holds no data.
        final class AgreementsFromCache extends Lambda implements Function0 {
            AgreementsFromCache() {
                super(0);
            }

            @Override
            public final InsuranceAgreementsDto invoke() {
                InsuranceAgreementsCache cache = InsuranceRepositoryImpl.accessCacheService(InsuranceRepositoryImpl.this).getInsuranceAgreementsCache();
                return cache != null ? cache.getData() : null;
            }
        }
        // Suspending fetch passed to the loader. Each invoke runs a fresh copy made by create, so
        // the label of this instance stays 0.
        final class FetchAgreements extends SuspendLambda implements Function1<Object, Object> {
            /**
             * State of the suspension machine: 0 before the remote call has started, 1 once it has
             * been issued.
             */
            int label;

            FetchAgreements(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Resumption path. Label 1 means the remote call already ran and result holds its
                // outcome. Any other label is a state that cannot be resumed, so it throws.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(13525));
                    }
                    // Rethrows a failure delivered on resume, so remote errors surface through
                    // this coroutine instead of being returned as a value.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    RemoteInsuranceSource source = InsuranceRepositoryImpl.accessRemoteSource(InsuranceRepositoryImpl.this);
                    // The label is set before the call. If the call suspends, the next
                    // invokeSuspend takes the label 1 branch and does not issue the request a
                    // second time.
                    this.label = 1;
                    // The agreements request goes through fetchInsuranceProducts on the remote
                    // source.
                    result = source.fetchInsuranceProducts(this);
                    // Example: the call suspends, so the marker is returned up the chain. Later
                    // the runtime resumes with the response, label is 1, throwOnFailure lets it
                    // pass, and it is returned at the end.
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchAgreements(completion);
            }

            public final Object invoke(Continuation completion) {
                // A fresh instance bound to the caller's continuation does the work, started with
                // Unit as its initial result.
                return ((FetchAgreements) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Writes a successful remote result to the cache, mapping it the same way AgreementsMapper
        // does.
        final class SaveAgreements extends Lambda<Object> implements Function1<Object, Object> {
            SaveAgreements() {
                super(1);
            }

            public final void invoke(BaseResponse response) {
                InsuranceAgreementResponse agreementResponse;
                InsuranceAgreementsDto dto;
                // A null response or a null payload skips the save, so the existing cached
                // agreements stay untouched.
                if (response != null && (agreementResponse = (InsuranceAgreementResponse) response.getData()) != null) {
                    dto = InsuranceDtoMapperKt.toInsuranceAgreementsDto(agreementResponse);
                } else {
                    dto = null;
                }
                if (dto != null) {
                    InsuranceRepositoryImpl.accessCacheService(InsuranceRepositoryImpl.this).saveInsuranceAgreements(dto);
                }
            }

            @Override
            public Object invoke(Object argument) {
                // Function1 must return a value, so Unit is returned after the save.
                invoke((BaseResponse) argument);
                return Unit.INSTANCE;
            }
        }
        // The first argument is true when the agreements cache has expired or refresh is set. With
        // a fresh cache and refresh false it is false. A new cache reader, fetch and saver are
        // built on each call; only the mapper instance is shared.
        return RemoteDataLoader.INSTANCE.load(cacheService.isInsuranceAgreementsCacheExpired() || refresh, new AgreementsFromCache(), new FetchAgreements(null), AgreementsMapper.INSTANCE, new SaveAgreements());
    }

    @Override
    public Flow loadDocumentUrl(InsuranceDocumentRequest insuranceDocumentRequest) {
        // Same state machine as the agreements fetch. It captures the request, so every run sends
        // the one passed to loadDocumentUrl.
        final class FetchDocumentUrl extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchDocumentUrl(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The suspension marker is read once per run and compared by identity with what
                // the remote source returns.
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(13639));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    RemoteInsuranceSource source = InsuranceRepositoryImpl.accessRemoteSource(InsuranceRepositoryImpl.this);
                    InsuranceDocumentRequest request = insuranceDocumentRequest;
                    this.label = 1;
                    // The captured request is handed on as is to the remote source, together with
                    // this coroutine as its continuation.
                    result = source.fetchInsuranceDocumentUrl(request, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchDocumentUrl(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchDocumentUrl) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // mask 19 leaves the first, second and fifth arguments at their defaults
        return RemoteDataLoader.load$default(RemoteDataLoader.INSTANCE, false, null, new FetchDocumentUrl(null), DocumentUrlMapper.INSTANCE, null, 19, null);
    }

    @Override
    public Flow loadDetails(InsuranceDetailsRequest insuranceDetailRequest) {
        // Fetches details for the captured request through the remote source, with the same
        // 0-then-1 label handling as the other fetches.
        final class FetchDetails extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchDetails(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(13621));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    RemoteInsuranceSource source = InsuranceRepositoryImpl.accessRemoteSource(InsuranceRepositoryImpl.this);
                    InsuranceDetailsRequest request = insuranceDetailRequest;
                    this.label = 1;
                    // If this returns the marker, the method returns it and waits. The resumed run
                    // then returns the details response from the label 1 branch.
                    result = source.fetchInsuranceDetails(request, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchDetails(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchDetails) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // mask 19 leaves the first, second and fifth arguments at their defaults
        return RemoteDataLoader.load$default(RemoteDataLoader.INSTANCE, false, null, new FetchDetails(null), DetailsMapper.INSTANCE, null, 19, null);
    }

    @Override
    public Flow loadCatalogue(String page, boolean refresh) {
        // Reads the cached catalogue. It gives null when there is no cache object or the object
        // holds no data.
        final class CatalogueFromCache extends Lambda implements Function0 {
            CatalogueFromCache() {
                super(0);
            }

            @Override
            public final List invoke() {
                // The cache lookup takes no page, so whatever list is stored is returned for any
                // requested page.
                InsuranceCatalogueCache cache = InsuranceRepositoryImpl.accessCacheService(InsuranceRepositoryImpl.this).getInsuranceCatalogueCache();
                return cache != null ? cache.getData() : null;
            }
        }
        // Fetches the catalogue page captured from loadCatalogue, using the same label handling as
        // the other fetches.
        final class FetchCatalogue extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchCatalogue(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(13597));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    RemoteInsuranceSource source = InsuranceRepositoryImpl.accessRemoteSource(InsuranceRepositoryImpl.this);
                    String requestedPage = page;
                    this.label = 1;
                    // The page value captured by the enclosing method is the one sent to the
                    // remote source.
                    result = source.fetchInsuranceCatalogue(requestedPage, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new FetchCatalogue(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchCatalogue) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Maps the wrapped list to DTOs as CatalogueMapper does and saves the result. A null
        // response or a null payload skips the save, while an empty list is still passed to
        // saveInsuranceCatalogue.
        final class SaveCatalogue extends Lambda<Object> implements Function1<Object, Object> {
            SaveCatalogue() {
                super(1);
            }

            public final void invoke(BaseResponse response) {
                List list;
                ArrayList dtoList;
                if (response != null && (list = (List) response.getData()) != null) {
                    Iterable iterable = list;
                    // Presized to the list's size. The default of 10 applies only to an Iterable
                    // that is not a Collection.
                    dtoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (InsuranceCatalogueResponse catalogueResponse : (Iterable<InsuranceCatalogueResponse>) iterable) {
                        dtoList.add(InsuranceDtoMapperKt.toInsuranceCatalogueDto(catalogueResponse));
                    }
                } else {
                    dtoList = null;
                }
                if (dtoList != null) {
                    // The save is not keyed by page, so storing one page's list is what a later
                    // cache read returns for every page.
                    InsuranceRepositoryImpl.accessCacheService(InsuranceRepositoryImpl.this).saveInsuranceCatalogue(dtoList);
                }
            }

            @Override
            public Object invoke(Object argument) {
                invoke((BaseResponse) argument);
                return Unit.INSTANCE;
            }
        }
        // Same rule as for agreements: a remote load is needed when the catalogue cache has
        // expired or refresh is set. The expiry check ignores page, so a fresh cache keeps a
        // different page from being fetched unless refresh is true.
        return RemoteDataLoader.INSTANCE.load(cacheService.isInsuranceCatalogueCacheExpired() || refresh, new CatalogueFromCache(), new FetchCatalogue(null), CatalogueMapper.INSTANCE, new SaveCatalogue());
    }
}
