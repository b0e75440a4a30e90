/*
 * Implements recipient loading, creation, deletion and editing over a remote API and a local
 * cache, each returned as a Flow built by RemoteResponseMapper.remoteFlow. Every operation hands
 * remoteFlow a suspend lambda that makes exactly one API call, plus a callback that takes the
 * response and writes a new recipient list to the cache; getRecipients also passes a cache reader
 * and a response-to-DTO mapper. The cache is the state all operations share. Save, delete and
 * patch rebuild the cached list from their own arguments and ignore the response they receive.
 */
package recipients;

import app.recipient.RecipientApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.RecipientRequest;
import no.mivarex.minbank.models.aws.RecipientResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.RecipientDto;
import no.mivarex.minbank.models.dto.RecipientDtoMapperKt;
import no.mivarex.minbank.models.dto.RecipientsCache;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class RecipientRepositoryImpl implements RecipientRepository {

    /**
     * Captured by each suspend lambda below, which makes one call on it per run.
     */
    private final RecipientApi api;
    /**
     * Shared local store, read by CachedRecipients, the hasRecipients check and the save, delete
     * and patch updates, and written by every cache-update callback.
     */
    private final CacheService cache;

    public RecipientRepositoryImpl(RecipientApi api, CacheService cache) {
        // Both dependencies are checked here, so a null one fails at construction rather than
        // inside a running flow.
        Intrinsics.checkNotNullParameter(api, StringLookup.get(2759));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.api = api;
        this.cache = cache;
    }

    // Maps a list response to recipient DTOs, or to an empty list when it carries no data.
    private static final class RecipientsMapper extends Lambda implements Function1 {
        /**
         * Holds no state, so one shared instance serves every getRecipients call.
         */
        static final RecipientsMapper INSTANCE = new RecipientsMapper();

        RecipientsMapper() {
            super(1);
        }

        public final List invoke(BaseResponse response) {
            Intrinsics.checkNotNullParameter(response, StringLookup.get(3367));
            List list = (List) response.getData();
            List recipients;
            if (list != null) {
                Iterable<RecipientResponse> iterable = (Iterable<RecipientResponse>) list;
                // Because the data is a Collection, its size sets the capacity; for example, 3
                // responses fill an ArrayList of capacity 3 with 3 DTOs in the same order.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (RecipientResponse recipientResponse : iterable) {
                    arrayList.add(RecipientDtoMapperKt.toDto(recipientResponse));
                }
                recipients = (List) arrayList;
            } else {
                recipients = CollectionsKt.emptyList();
            }
            return recipients;
        }

        /**
         * Untyped Function1 entry point; an argument that is not a BaseResponse fails the cast
         * with ClassCastException.
         */
        @Override
        public Object invoke(Object response) {
            return invoke((BaseResponse) response);
        }
    }

    // ── RecipientRepository ───────────────────────────────────────────────────

    @Override
    public Flow getRecipients(boolean forceRefresh) {
        // Supplies the cached recipients; with no cache entry or null items it returns a new empty
        // ArrayList, so the result is never null.
        final class CachedRecipients extends Lambda implements Function0 {
            CachedRecipients() {
                super(0);
            }

            @Override
            public final List invoke() {
                RecipientsCache cached = cache.getRecipientsCache();
                List items = cached != null ? cached.getItems() : null;
                return items != null ? items : new ArrayList();
            }
        }
        // Suspend lambda around the API call; label holds the resume point.
        final class FetchCall extends SuspendLambda implements Function1<Object, Object> {

            /**
             * Holds 0 before the API call and 1 once it has been started; any other value reaches
             * the IllegalStateException.
             */
            int label;

            FetchCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object response) {
                return invoke((Continuation) response);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Marker an unfinished suspend call returns in place of its result.
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(3360));
                    }
                    // Resumed with the API outcome: a failure is rethrown here, otherwise o is the
                    // result returned below.
                    ResultKt.throwOnFailure(o);
                } else {
                    ResultKt.throwOnFailure(o);
                    RecipientApi api2 = api;
                    // Set before the call so that a resume after suspension enters the label 1
                    // branch rather than calling the API a second time.
                    this.label = 1;
                    o = api2.getRecipients(this);
                    if (o == coroutineSuspended) {
                        // Suspended: the result arrives later through resumption.
                        return coroutineSuspended;
                    }
                }
                return o;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                // A fresh instance per start keeps label at 0, so every run begins with the API
                // call.
                return new FetchCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Starts the state machine with Unit as the initial outcome.
                return ((FetchCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Stores the DTOs from the fetch response; a null response or null data stores an empty
        // list instead.
        final class FetchCacheUpdate extends Lambda<Object> implements Function1<Object, Object> {
            FetchCacheUpdate() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List list;
                List recipients;
                if (baseResponse != null && (list = (List) baseResponse.getData()) != null) {
                    Iterable<RecipientResponse> iterable = (Iterable<RecipientResponse>) list;
                    // Converted the same way as in RecipientsMapper, one DTO per response element,
                    // in order.
                    recipients = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (RecipientResponse recipientResponse : iterable) {
                        recipients.add(RecipientDtoMapperKt.toDto(recipientResponse));
                    }
                } else {
                    recipients = CollectionsKt.emptyList();
                }
                cache.storeRecipients(recipients);
            }

            @Override
            public Object invoke(Object response) {
                // Bridges the untyped Function1 call to the typed method and returns Unit.
                invoke((BaseResponse) response);
                return Unit.INSTANCE;
            }
        }
        // The first flag is true whenever forceRefresh is set, whatever cache.hasRecipients() returns.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                !cache.hasRecipients() || forceRefresh,
                new CachedRecipients(),
                new FetchCall(null),
                RecipientsMapper.INSTANCE,
                new FetchCacheUpdate()
        );
    }

    /**
     * Builds a flow around a post of the recipient and an append to the cached list.
     */
    @Override
    public Flow saveRecipient(RecipientDto recipientDto) {
        Intrinsics.checkNotNullParameter(recipientDto, "recipientDto");
        // Same one-step state machine as FetchCall, but posting the new recipient.
        final class SaveCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SaveCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object response) {
                return invoke((Continuation) response);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(3260));
                    } else {
                        ResultKt.throwOnFailure(o);
                    }
                } else {
                    ResultKt.throwOnFailure(o);
                    RecipientApi api2 = api;
                    // The DTO is turned into a request body only for the API; the cache later
                    // receives the DTO itself.
                    RecipientRequest request = RecipientDtoMapperKt.toRequest(recipientDto);
                    this.label = 1;
                    // Passes this as the continuation that receives the post result if the call
                    // suspends.
                    o = api2.postRecipient(request, this);
                    if (o == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return o;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new SaveCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SaveCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Appends the saved DTO to the cached list whatever the response holds.
        final class SaveCacheUpdate extends Lambda<Object> implements Function1<Object, Object> {
            SaveCacheUpdate() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List list;
                RecipientsCache cached = cache.getRecipientsCache();
                // With no cache entry or null items, the new recipient becomes the only entry; for
                // example, an empty cache stores just recipientDto.
                if (cached == null || (list = cached.getItems()) == null) {
                    list = CollectionsKt.emptyList();
                }
                // plus returns a new list with recipientDto at the end; an entry already cached
                // with the same account number is kept, so both appear.
                List updated = CollectionsKt.plus((Collection) list, recipientDto);
                cache.storeRecipients(updated);
            }

            @Override
            public Object invoke(Object response) {
                invoke((BaseResponse) response);
                return Unit.INSTANCE;
            }
        }
        // The first, second and fourth parameters are their defaults; only the call and the cache
        // update are supplied.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new SaveCall(null), null, new SaveCacheUpdate());
    }

    /**
     * Builds a flow around a remote delete and the removal of matching cached entries.
     */
    @Override
    public Flow deleteRecipient(String accountNumber) {
        // A null account number is refused before any flow is built.
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // Same state machine as FetchCall, calling deleteRecipient with the captured account
        // number.
        final class DeleteCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object response) {
                return invoke((Continuation) response);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(3331));
                    } else {
                        ResultKt.throwOnFailure(o);
                    }
                } else {
                    ResultKt.throwOnFailure(o);
                    RecipientApi api2 = api;
                    this.label = 1;
                    o = api2.deleteRecipient(accountNumber, this);
                    if (o == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return o;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new DeleteCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Drops every cached entry whose account number equals the deleted one.
        final class DeleteCacheUpdate extends Lambda<Object> implements Function1<Object, Object> {
            DeleteCacheUpdate() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List list;
                RecipientsCache cached = cache.getRecipientsCache();
                if (cached == null || (list = cached.getItems()) == null) {
                    list = CollectionsKt.emptyList();
                }
                // The mutable copy is only iterated; the result is a separate list of the entries
                // that are kept.
                List updated = CollectionsKt.toMutableList((Collection) list);
                Iterable recipients = (Iterable) updated;
                Collection destination = new ArrayList();
                for (RecipientDto element : (Iterable<RecipientDto>) recipients) {
                    // areEqual accepts a null cached number, which never matches the non-null
                    // argument; for example, cached [A, B, A] deleted with A stores [B], and an
                    // unknown number stores the same entries.
                    if (!Intrinsics.areEqual(element.getAccountNumber(), accountNumber)) {
                        destination.add(element);
                    }
                }
                List filtered = (List) destination;
                // The filtered list is stored even when nothing was removed.
                cache.storeRecipients(filtered);
            }

            @Override
            public Object invoke(Object response) {
                invoke((BaseResponse) response);
                return Unit.INSTANCE;
            }
        }
        // As in saveRecipient, only the call and the cache update are supplied.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new DeleteCall(null), null, new DeleteCacheUpdate());
    }

    /**
     * Builds a flow around a remote partial update and the matching edit of the cached list.
     */
    @Override
    public Flow patchRecipient(String accountNumber, RecipientRequest recipientRequest) {
        // Both arguments must be non-null, though the request's own fields may still be null.
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(recipientRequest, "recipientRequest");
        // Same state machine as FetchCall, calling patchRecipient with the captured arguments.
        final class PatchCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PatchCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object response) {
                return invoke((Continuation) response);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(3387));
                    } else {
                        ResultKt.throwOnFailure(o);
                    }
                } else {
                    ResultKt.throwOnFailure(o);
                    RecipientApi api2 = api;
                    this.label = 1;
                    o = api2.patchRecipient(accountNumber, recipientRequest, this);
                    if (o == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return o;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new PatchCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PatchCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mirrors the request into the cached entries that match accountNumber and leaves all
        // others as they are.
        final class PatchCacheUpdate extends Lambda<Object> implements Function1<Object, Object> {
            PatchCacheUpdate() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List list;
                RecipientsCache cached = cache.getRecipientsCache();
                if (cached == null || (list = cached.getItems()) == null) {
                    list = CollectionsKt.emptyList();
                }
                Iterable recipients = (Iterable) list;
                // The list keeps its size and order; for example, cached [A, B] patched for B
                // yields [A, B'], where only B' is rebuilt.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipients, 10));
                for (RecipientDto item : (Iterable<RecipientDto>) recipients) {
                    RecipientDto current = item;
                    // Every entry with a matching number is updated, so duplicates of that number
                    // all change.
                    if (Intrinsics.areEqual(current.getAccountNumber(), accountNumber)) {
                        // Only non-blank values from the request replace the cached ones.
                        String name = recipientRequest.getName();
                        // The blank check covers empty and whitespace-only names, so a name of
                        // spaces leaves the cached name in place.
                        if (name != null && !StringsKt.isBlank(name)) {
                            // Only the name changes; the other seven fields are copied from
                            // current.
                            current = current.copy(name, current.getAccountNumber(), current.getId(), current.getRecipientId(), current.getPaymentRules(), current.getPaymentRulesFetched(), current.getBankIdentifier(), current.getBankIdentifierFetched());
                        }
                        // Read after the name step, so current may already carry the new name and
                        // this copy keeps it.
                        String upAccountNumber = recipientRequest.getAccountNumber();
                        // After a number change the entry no longer matches the old accountNumber,
                        // so later patches or deletes must use the new one.
                        if (upAccountNumber != null && !StringsKt.isBlank(upAccountNumber)) {
                            // Only the second parameter, the account number, is replaced.
                            current = current.copy(current.getName(), upAccountNumber, current.getId(), current.getRecipientId(), current.getPaymentRules(), current.getPaymentRulesFetched(), current.getBankIdentifier(), current.getBankIdentifierFetched());
                        }
                    }
                    destination.add(current);
                }
                List updated = (List) destination;
                // The rebuilt list is stored even if no entry matched.
                cache.storeRecipients(updated);
            }

            @Override
            public Object invoke(Object response) {
                invoke((BaseResponse) response);
                return Unit.INSTANCE;
            }
        }
        // As in saveRecipient, only the call and the cache update are supplied.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new PatchCall(null), null, new PatchCacheUpdate());
    }
}
