/*
 * Exposes the hero prediction operations as Kotlin Flows by wrapping each RalriNexApi suspend call
 * in a SuspendLambda and handing it to RemoteResponseMapper. Only getRalriNexFor uses the
 * CacheService. For that call it supplies a loader that reads the cached hero, a mapper that turns
 * the response into a HeroDto for the given accounts, and a writer that saves fetched data. Post,
 * delete and getHeroAccounts go to the remote service with identity mappers and never touch the
 * cache. clearCache removes the cached hero. The local call classes reach the private fields
 * through the static access$ methods.
 */
package balance.prediction;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.HeroConfigRequest;
import no.mivarex.minbank.models.aws.HeroResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.HeroCache;
import no.mivarex.minbank.models.dto.HeroDto;
import no.mivarex.minbank.models.dto.HeroDtoMapperKt;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class CachedRalriNexRepository implements RalriNexRepository {
    /**
     * Both fields are set once in the constructor and shared by every flow this instance builds.
     */
    private final CacheService cache;
    private final RalriNexApi remoteService;

    public CachedRalriNexRepository(RalriNexApi ralriNexApi, CacheService cacheService) {
        // A null argument fails here at once. The looked-up string is only the parameter name
        // reported in the failure.
        Intrinsics.checkNotNullParameter(ralriNexApi, StringLookup.get(5409));
        Intrinsics.checkNotNullParameter(cacheService, "cache");
        this.remoteService = ralriNexApi;
        this.cache = cacheService;
    }

    @Override // balance.prediction.RalriNexRepository
    public Flow postRalriNex(final HeroConfigRequest heroConfigRequest) {
        Intrinsics.checkNotNullParameter(heroConfigRequest, "heroConfigRequest");
        // A local suspend body that captures the request. invoke builds a new instance through
        // create and starts it with Unit, so each run has its own label, starting at 0.
        final class PostRalriNexCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PostRalriNexCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // This is the marker a callee returns when it suspends. Returning it hands control
                // back until the continuation resumes this body.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i10 = this.label;
                // Label 0 is the first entry. Any failure passed in is rethrown, and the label is
                // set to 1 before the call so that a later resumption takes the else branch with
                // the call's result in obj.
                if (i10 == 0) {
                    ResultKt.throwOnFailure(obj);
                    RalriNexApi ralriNexApi = CachedRalriNexRepository.access$getRemoteService$p(CachedRalriNexRepository.this);
                    this.label = 1;
                    obj = ralriNexApi.postRalriNex(heroConfigRequest, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    // A label other than 0 or 1 is a state the body never sets, so it fails with
                    // an IllegalStateException.
                    if (i10 != 1) {
                        throw new IllegalStateException(StringLookup.get(10116));
                    }
                    // On resumption obj holds the result of postRalriNex, or a failure that is
                    // rethrown here.
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new PostRalriNexCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostRalriNexCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // No cache loader or writer is given, and ResponseIdentityPassthrough returns the response
        // unchanged. The mask argument tells remoteFlow$default which parameters take their
        // default values.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new PostRalriNexCall(null), ResponseIdentityPassthrough.instance, null, 19, null);
    }

    @Override // balance.prediction.RalriNexRepository
    public Flow getRalriNexFor(final boolean forceRefresh, final List accountDtos) {
        Intrinsics.checkNotNullParameter(accountDtos, "accountDtos");
        // Reads the cached prediction
        final class CachedHeroLoader extends Lambda implements Function0 {
            CachedHeroLoader() {
                super(0);
            }

            @Override
            public final HeroDto invoke() {
                // Returns null when nothing is cached or the cached entry maps to no HeroResponse.
                // Otherwise the hero is joined with the accountDtos captured from getRalriNexFor.
                HeroCache heroCache = CachedRalriNexRepository.access$getCache$p(CachedRalriNexRepository.this).getHeroCache();
                if (heroCache != null) {
                    HeroResponse heroResponse = HeroDtoMapperKt.toHeroResponse(heroCache);
                    if (heroResponse != null) {
                        return HeroDtoMapperKt.toHeroDto(heroResponse, accountDtos);
                    }
                }
                return null;
            }
        }
        final class GetRalriNexCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetRalriNexCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i10 = this.label;
                if (i10 == 0) {
                    ResultKt.throwOnFailure(obj);
                    RalriNexApi ralriNexApi = CachedRalriNexRepository.access$getRemoteService$p(CachedRalriNexRepository.this);
                    this.label = 1;
                    // forceRefresh reaches the remote call unchanged. It also takes part in the
                    // flag given to remoteFlow below.
                    obj = ralriNexApi.getRalriNex(forceRefresh, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i10 != 1) {
                        // As in the post call, any label but 0 or 1 is a state this body never
                        // enters.
                        throw new IllegalStateException(StringLookup.get(10162));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new GetRalriNexCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetRalriNexCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Stores a fetched prediction in the cache
        final class HeroCacheWriter extends Lambda<Object> implements Function1<Object, Object> {
            HeroCacheWriter() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                HeroResponse heroResponse;
                // Nothing is saved when the response or its data is null, so an empty response
                // leaves whatever was cached before.
                if (baseResponse != null && (heroResponse = (HeroResponse) baseResponse.getData()) != null) {
                    CachedRalriNexRepository.access$getCache$p(CachedRalriNexRepository.this).saveHero(heroResponse);
                }
            }

            /**
             * The generic entry casts to BaseResponse and returns Unit, because Function1 needs a
             * value. An argument of another type fails with ClassCastException.
             */
            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The first flag is hasInsuranceCatalogue OR forceRefresh, so it is true when the catalogue is
        // present even if forceRefresh is false. The loader, call, mapper and writer are new per call and
        // capture accountDtos.
        return RemoteResponseMapper.instance.remoteFlow(this.cache.hasInsuranceCatalogue() || forceRefresh, new CachedHeroLoader(), new GetRalriNexCall(null), new HeroDtoMapper(accountDtos), new HeroCacheWriter());
    }

    @Override // balance.prediction.RalriNexRepository
    public Flow deleteRalriNex2() {
        final class DeleteRalriNexCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteRalriNexCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i10 = this.label;
                if (i10 == 0) {
                    ResultKt.throwOnFailure(obj);
                    RalriNexApi ralriNexApi = CachedRalriNexRepository.access$getRemoteService$p(CachedRalriNexRepository.this);
                    this.label = 1;
                    obj = ralriNexApi.deleteRalriNex(this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i10 != 1) {
                        throw new IllegalStateException(StringLookup.get(10173));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteRalriNexCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteRalriNexCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // ResponseIdentity passes the response through. No cache loader or writer is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new DeleteRalriNexCall(null), ResponseIdentity.instance, null, 19, null);
    }

    @Override // balance.prediction.RalriNexRepository
    public Flow getHeroAccounts() {
        // The prediction read straight from the remote service, as the delete call does: the
        // response passes through and the cache is not touched.
        final class GetHeroAccountsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetHeroAccountsCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                // Unlike the other call classes, this one has no invoke(Continuation) overload.
                // The generic entry creates a fresh instance and starts it directly.
                return ((GetHeroAccountsCall) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Only label 0 is told apart. Any other label is treated as the resumption, which
                // rethrows a failure or returns the result.
                if (this.label == 0) {
                    ResultKt.throwOnFailure(obj);
                    this.label = 1;
                    // This always asks with forceRefresh false, and it reads the field directly
                    // rather than through the accessor.
                    obj = CachedRalriNexRepository.this.remoteService.getRalriNex(false, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation completion) {
                return new GetHeroAccountsCall(completion);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new GetHeroAccountsCall(null), ResponseIdentity.instance, null, 19, null);
    }

    @Override // balance.prediction.RalriNexRepository
    public void clearCache() {
        // Delegates to CacheService.clearHero. Nothing else in this class clears the entry that
        // HeroCacheWriter saves.
        this.cache.clearHero();
    }

    /**
     * These static accessors let the local classes read the private fields. The post, get and
     * delete calls use them, while GetHeroAccountsCall reads remoteService directly.
     */
    public static final RalriNexApi access$getRemoteService$p(CachedRalriNexRepository cachedRalriNexRepository) {
        return cachedRalriNexRepository.remoteService;
    }

    public static final CacheService access$getCache$p(CachedRalriNexRepository cachedRalriNexRepository) {
        return cachedRalriNexRepository.cache;
    }
}
