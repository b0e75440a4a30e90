/*
 * Implements CardServiceRx by turning each suspend call on CardService into a Flow through
 * RemoteResponseMapper.remoteFlow. Each public method builds a one-shot SuspendLambda that
 * captures its arguments and calls the matching CardService method. It pairs that lambda with a
 * mapper object that converts the returned BaseResponse. Only getCards touches the shared
 * CacheService: it hands remoteFlow a reader of the cached card list and a writer that stores
 * freshly fetched cards. The other calls leave those slots to remoteFlow's defaults through the
 * default-argument mask.
 */
package app.card;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardOrderStatusRequest;
import no.mivarex.minbank.models.aws.CardReorderAction;
import no.mivarex.minbank.models.aws.CardReorderReasonCode;
import no.mivarex.minbank.models.aws.CardResponse;
import no.mivarex.minbank.models.aws.CardUsageLimitRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.CardsCache;
import no.mivarex.minbank.models.dto.CardDtoMapperKt;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardRepository implements CardServiceRx {

    /**
     * The remote service every coroutine below calls through CardRepository.this.api.
     */
    private final CardService api;
    /**
     * Shared by getCards, CachedCardsLambda and CacheCardsLambda, so card reads and card writes go
     * through this one instance.
     */
    private final CacheService cache;

    public CardRepository(CardService api, CacheService cache) {
        // The checks run before assignment, so a null dependency fails at construction rather than
        // inside a later flow.
        Intrinsics.checkNotNullParameter(api, StringLookup.get(6853));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Flow getCards(boolean refreshOnly) {
        // The first argument is true when the caller asked for refresh only or when the cache's
        // hasInsuranceAgreements check is true. It is computed once, when the flow is built, not
        // each time the flow is collected.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                refreshOnly || cache.hasInsuranceAgreements(),
                new CachedCardsLambda(),
                new RefreshCardsCoroutine(refreshOnly, null),
                CardsMapper.INSTANCE,
                new CacheCardsLambda()
        );
    }

    @Override
    public Flow putUsageLimit(String cardId, CardUsageLimitRequest cardUsageLimitRequest) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(cardUsageLimitRequest, "cardUsageLimitRequest");

        // In Kotlin's $default convention each set bit marks a parameter to take its default
        // value. 19 is binary 10011, so parameters 0, 1 and 4 (the false, null and null here) are
        // defaulted. Only the coroutine and UsageLimitUpdateMapper are really supplied.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new UsageLimitCoroutine(cardId, cardUsageLimitRequest, null),
                UsageLimitUpdateMapper.INSTANCE,
                null,
                19,
                null
        );
    }

    @Override
    public Flow getOrderStatus(CardOrderStatusRequest request) {
        Intrinsics.checkNotNullParameter(request, "cardOrderStatusRequest");

        // Same mask 19 as putUsageLimit: only the order-status coroutine and OrderStatusMapper are
        // supplied.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new OrderStatusCoroutine(request, null),
                OrderStatusMapper.INSTANCE,
                null,
                19,
                null
        );
    }

    @Override
    public Flow getUsageLimits(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");

        // Same mask 19: the fetch coroutine and UsageLimitsMapper are the only supplied arguments.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new FetchCardCoroutine(cardId, null),
                UsageLimitsMapper.INSTANCE,
                null,
                19,
                null
        );
    }

    /**
     * The interface's one-argument reorderCard is the usage-limit fetch for one card.
     */
    @Override
    public Flow reorderCard(String cardId) {
        return getUsageLimits(cardId);
    }

    @Override
    public Flow reorderCard(CardReorderAction actionType, CardReorderReasonCode reasonCode, String cardId) {
        // reasonCode is not null-checked, unlike actionType and cardId, so a null reason code is
        // passed on to CardService.reorderCard.
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(cardId, "cardId");

        // PassThroughMapper hands the BaseResponse on unchanged, so collectors see the raw
        // response rather than a DTO.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new ReorderCardCoroutine(actionType, reasonCode, cardId, null),
                PassThroughMapper.INSTANCE,
                null,
                19,
                null
        );
    }

    /**
     * Supplies the cached card list to remoteFlow. It never returns null: a missing CardsCache or
     * a null DTO list both give an empty list.
     */
    private final class CachedCardsLambda extends Lambda implements kotlin.jvm.functions.Function0 {
        CachedCardsLambda() {
            super(0);
        }

        @Override
        public final List invoke() {
            List cardDtos;
            CardsCache recipientsCache = cache.getCardsCache();
            if (recipientsCache != null) {
                cardDtos = recipientsCache.getCardDtos();
            } else {
                cardDtos = null;
            }
            return cardDtos == null ? kotlin.collections.CollectionsKt.emptyList() : cardDtos;
        }
    }

    /**
     * Suspend wrapper around CardService.getCards. label records progress: 0 before the service
     * call and 1 once it has been made. Any other value is an impossible state and throws.
     */
    private final class RefreshCardsCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        int label;
        private final boolean forceRefresh;

        RefreshCardsCoroutine(boolean forceRefresh, Continuation continuation) {
            super(1, continuation);
            this.forceRefresh = forceRefresh;
        }

        @Override
        public Object invoke(Object obj) {
            // runSuspend builds a fresh instance for the given Continuation, so this instance's
            // label is never advanced by a run.
            return runSuspend((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                // On the first run obj is Unit from runSuspend. throwOnFailure rethrows only if a
                // failed Result was passed in.
                ResultKt.throwOnFailure(obj);
                CardService cardService = CardRepository.this.api;
                boolean forceRefresh = this.forceRefresh;
                // Label must become 1 before the call. If the service suspends, the resumed run
                // re-enters invokeSuspend with the result and takes the second branch.
                this.label = 1;
                Object cards = cardService.getCards(forceRefresh, this);
                // If the service suspended, the marker goes back up the stack. The real result
                // arrives later as obj, with label 1.
                if (cards == coroutineSuspended) {
                    return coroutineSuspended;
                }
                // The service completed without suspending, so its value is the coroutine's result
                // directly.
                return cards;
            } else if (i == 1) {
                // Resumed after a suspension: a failure from the service is rethrown here,
                // otherwise obj is the service's result.
                ResultKt.throwOnFailure(obj);
                return obj;
            } else {
                // Reached only if label holds something other than 0 or 1.
                throw new IllegalStateException(StringLookup.get(11348));
            }
        }

        public final Continuation create(Continuation continuation) {
            // Copies forceRefresh into the new instance, since each run needs its own label and
            // continuation.
            return new RefreshCardsCoroutine(forceRefresh, continuation);
        }

        public final Object runSuspend(Continuation continuation) {
            return ((RefreshCardsCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The same two-state machine as RefreshCardsCoroutine, wrapping CardService.getUsageLimit for
     * the captured cardId. It backs getUsageLimits and the one-argument reorderCard.
     */
    private final class FetchCardCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        int label;
        private final String cardId;

        FetchCardCoroutine(String cardId, Continuation continuation) {
            super(1, continuation);
            this.cardId = cardId;
        }

        @Override
        public Object invoke(Object obj) {
            return runSuspend((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                CardService cardService = CardRepository.this.api;
                String cardId = this.cardId;
                this.label = 1;
                Object usageLimit = cardService.getUsageLimit(cardId, this);
                if (usageLimit == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return usageLimit;
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return obj;
            } else {
                throw new IllegalStateException(StringLookup.get(11242));
            }
        }

        public final Continuation create(Continuation continuation) {
            return new FetchCardCoroutine(cardId, continuation);
        }

        public final Object runSuspend(Continuation continuation) {
            return ((FetchCardCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Same state machine, wrapping CardService.putUsageLimit. Both arguments are captured at
     * construction and passed into every fresh instance built by create.
     */
    private final class UsageLimitCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        int label;
        private final String cardId;
        private final CardUsageLimitRequest cardUsageLimitRequest;

        UsageLimitCoroutine(String cardId, CardUsageLimitRequest cardUsageLimitRequest, Continuation continuation) {
            super(1, continuation);
            this.cardId = cardId;
            this.cardUsageLimitRequest = cardUsageLimitRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return runSuspend((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                CardService cardService = CardRepository.this.api;
                String cardId = this.cardId;
                CardUsageLimitRequest cardUsageLimitRequest = this.cardUsageLimitRequest;
                this.label = 1;
                Object putUsageLimit = cardService.putUsageLimit(cardId, cardUsageLimitRequest, this);
                if (putUsageLimit == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return putUsageLimit;
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return obj;
            } else {
                throw new IllegalStateException(StringLookup.get(11326));
            }
        }

        public final Continuation create(Continuation continuation) {
            return new UsageLimitCoroutine(cardId, cardUsageLimitRequest, continuation);
        }

        public final Object runSuspend(Continuation continuation) {
            return ((UsageLimitCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The same two-state machine, wrapping CardService.getOrderStatus with the captured request.
     */
    private final class OrderStatusCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        int label;
        private final CardOrderStatusRequest cardOrderStatusRequest;

        OrderStatusCoroutine(CardOrderStatusRequest cardOrderStatusRequest, Continuation continuation) {
            super(1, continuation);
            this.cardOrderStatusRequest = cardOrderStatusRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return runSuspend((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                CardService cardService = CardRepository.this.api;
                CardOrderStatusRequest cardOrderStatusRequest = this.cardOrderStatusRequest;
                this.label = 1;
                Object orderStatus = cardService.getOrderStatus(cardOrderStatusRequest, this);
                if (orderStatus == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return orderStatus;
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return obj;
            } else {
                throw new IllegalStateException(StringLookup.get(11209));
            }
        }

        public final Continuation create(Continuation continuation) {
            return new OrderStatusCoroutine(cardOrderStatusRequest, continuation);
        }

        public final Object runSuspend(Continuation continuation) {
            return ((OrderStatusCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The same two-state machine, wrapping CardService.reorderCard. All three captured values are
     * copied into each instance made by create.
     */
    private final class ReorderCardCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        int label;
        private final CardReorderAction actionType;
        private final CardReorderReasonCode reasonCode;
        private final String cardId;

        ReorderCardCoroutine(CardReorderAction actionType, CardReorderReasonCode reasonCode, String cardId, Continuation continuation) {
            super(1, continuation);
            this.actionType = actionType;
            this.reasonCode = reasonCode;
            this.cardId = cardId;
        }

        @Override
        public Object invoke(Object obj) {
            return runSuspend((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                CardService cardService = CardRepository.this.api;
                CardReorderAction actionType = this.actionType;
                CardReorderReasonCode reasonCode = this.reasonCode;
                String cardId = this.cardId;
                this.label = 1;
                Object reorderCard = cardService.reorderCard(actionType, reasonCode, cardId, this);
                if (reorderCard == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return reorderCard;
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return obj;
            } else {
                throw new IllegalStateException(StringLookup.get(11307));
            }
        }

        public final Continuation create(Continuation continuation) {
            return new ReorderCardCoroutine(actionType, reasonCode, cardId, continuation);
        }

        public final Object runSuspend(Continuation continuation) {
            return ((ReorderCardCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Given to remoteFlow by getCards as the step that saves a fetched cards response into the
     * cache.
     */
    private final class CacheCardsLambda extends Lambda implements kotlin.jvm.functions.Function1 {
        CacheCardsLambda() {
            super(1);
        }

        public final void cacheCards(BaseResponse baseResponse) {
            List<CardResponse> list;
            // A null response or null data skips storeCards entirely, so this call does not change
            // the cache.
            if (baseResponse != null && (list = (List) baseResponse.getData()) != null) {
                CacheService cacheService = cache;
                // collectionSizeOrDefault returns the list's own size for a collection, so three
                // responses make an ArrayList sized 3. The 10 applies only to iterables that are
                // not collections.
                ArrayList cardDtos = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CardResponse cardResponse : list) {
                    cardDtos.add(CardDtoMapperKt.toCardDto(cardResponse));
                }
                // The fully converted list is stored in one call, after every element has been
                // mapped.
                cacheService.storeCards(cardDtos);
            }
        }

        @Override
        public Object invoke(Object obj) {
            BaseResponse baseResponse = (BaseResponse) obj;
            cacheCards(baseResponse);
            // Returns Unit because Function1 must return an object. The useful effect is the write
            // to the cache.
            return Unit.INSTANCE;
        }
    }
}
