/*
 * Turns TagApi calls into Flows by giving RemoteResponseMapper's remoteFlow a suspend lambda that
 * performs the request and a mapper for the response. updateTag and deleteTag percent-encode the
 * tag with Uri.encode before it reaches the API, while postTransactionTags passes the transaction
 * id as given. getTags is the only operation that also supplies a cache reader and a cache writer,
 * both working on the shared CacheService. toTags converts response data to TransactionTagDto for
 * both the getTags mapper and its writer.
 */
package tags;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.money.MoneyMapperKt;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.MoneyResponse;
import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;
import no.mivarex.minbank.models.aws.TransactionTagResponse;
import no.mivarex.minbank.models.aws.UpdateTagRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.TransactionTagCache;
import no.mivarex.minbank.models.dto.TransactionTagDto;

import app.remote.response.RemoteResponseMapper;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public final class TagRepositoryImpl implements TagRepository {
   /**
    * Tag endpoint client; every lambda below reaches it through TagRepositoryImpl.this.
    */
   private final TagApi api;
   /**
    * Holds cached tags for getTags and is the only object clearCache acts on.
    */
   private final CacheService cache;

   public TagRepositoryImpl(TagApi api, CacheService cache) {
      Intrinsics.checkNotNullParameter(api, StringLookup.a(11227));
      Intrinsics.checkNotNullParameter(cache, "cache");
      this.api = api;
      this.cache = cache;
   }

   /**
    * Converts response data, read as a List of TransactionTagResponse, into TransactionTagDto
    * objects one for one in the same order. Null data yields an empty list, so callers never get
    * null. Tag, description and transaction count are copied as is; a null total amount stays
    * null, otherwise it goes through MoneyMapperKt.responseToDto. An element of another type makes
    * the loop's cast throw ClassCastException.
    */
   private final List<TransactionTagDto> toTags(BaseResponse response) {
      List responseTagList = (List)response.getData();
      List tags;
      if (responseTagList != null) {
         Iterable responseTags = (Iterable)responseTagList;
         // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
         // iterable is not a Collection.
         tags = new ArrayList(CollectionsKt.collectionSizeOrDefault(responseTags, 10));

         for (TransactionTagResponse tagResponse : (Iterable<TransactionTagResponse>)responseTags) {
            MoneyResponse totalAmount;
            // Example: an item with three transactions and no total becomes a DTO with count 3 and
            // a null amount.
            tags.add(new TransactionTagDto(tagResponse.getTag(), tagResponse.getDescription(), tagResponse.getNumberOfTransactions(),
                  (totalAmount = tagResponse.getTotalAmount()) != null ? MoneyMapperKt.responseToDto(totalAmount) : null));
         }
      } else {
         tags = CollectionsKt.emptyList();
      }

      return tags;
   }

   @Override
   public void clearCache() {
      // Delegates entirely to CacheService.clearBalances; nothing else in this class is reset.
      this.cache.clearBalances();
   }

   @Override
   public Flow updateTag(final String tag, final UpdateTagRequest tagRequest) {
      // Both arguments are checked before any lambda is built, so a null fails at the call site
      // rather than inside the flow.
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(tagRequest, "tagRequest");
      final class UpdateTagAction extends SuspendLambda implements Function1<Object, Object> {
         int label;

         UpdateTagAction(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            String encodedTag;
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  // Uri.encode percent-escapes everything outside the unreserved characters, so a
                  // tag like "Food & drink" reaches the API as Food%20%26%20drink.
                  encodedTag = Uri.encode(tag);
                  TagApi tagApi = TagRepositoryImpl.this.api;
                  // Uri.encode returns null only for null input, and tag was checked non-null, so
                  // this assertion holds.
                  Intrinsics.checkNotNull(encodedTag);
                  UpdateTagRequest request = tagRequest;
                  // As in TagApiClient, label moves to 1 before the call so a resumed run returns
                  // the delivered result instead of repeating the request.
                  this.label = 1;
                  result = tagApi.updateTag(encodedTag, request, this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  // A failed result delivered on resumption is rethrown here.
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(8607));
            }
         }

         /**
          * Each invoke works on a fresh copy from create, so the instance given to remoteFlow
          * keeps label 0 and can be started again.
          */
         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new UpdateTagAction(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((UpdateTagAction)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      // The first, second and fifth arguments are the defaults. Only the lambda and the mapper
      // count.
      return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, (Function1)(new UpdateTagAction(null)), PassThroughResponseMapper.INSTANCE, null);
   }

   @Override
   public Flow postTransactionTags(final String transactionId, final TaggedTransactionsRequest tagRequest) {
      Intrinsics.checkNotNullParameter(transactionId, "transactionId");
      // Validated eagerly, as in updateTag, so nulls are caught before the flow exists.
      Intrinsics.checkNotNullParameter(tagRequest, "tagRequest");
      final class PostTagsAction extends SuspendLambda implements Function1<Object, Object> {
         int label;

         PostTagsAction(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  TagApi tagApi = TagRepositoryImpl.this.api;
                  // transactionId goes out as given; unlike the tag in updateTag and deleteTag, it
                  // is not run through Uri.encode.
                  String id = transactionId;
                  TaggedTransactionsRequest request = tagRequest;
                  this.label = 1;
                  result = tagApi.postTransactionTags(id, request, this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(8532));
            }
         }

         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new PostTagsAction(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((PostTagsAction)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      // ExtractResponseDataMapper makes the mapped value the response's data rather than the
      // BaseResponse itself.
      return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, (Function1)(new PostTagsAction(null)), ExtractResponseDataMapper.INSTANCE, null);
   }

   /**
    * The four helpers below are local classes that reach api and cache through
    * TagRepositoryImpl.this, and each getTags call builds new instances of them.
    */
   @Override
   public Flow getTags(boolean forceRefresh) {
      // Reads cached tags; a missing cache object and a null item list both yield an empty list
      // rather than null.
      final class CachedTagsProvider extends Lambda implements Function0 {
         CachedTagsProvider() {
            super(0);
         }

         @Override
         public final List invoke() {
            TransactionTagCache tagCache = TagRepositoryImpl.this.cache.getTransactionTagCache();
            List items;
            if (tagCache != null) {
               items = tagCache.getItems();
               if (items != null) {
                  return items;
               }
            }

            items = CollectionsKt.emptyList();
            return items;
         }
      }

      // Fetches every tag with one getAllTags call, using the same two-state layout as the other
      // actions.
      final class FetchTagsAction extends SuspendLambda implements Function1<Object, Object> {
         int label;

         FetchTagsAction(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  TagApi tagApi = TagRepositoryImpl.this.api;
                  this.label = 1;
                  result = tagApi.getAllTags(this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(8578));
            }
         }

         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new FetchTagsAction(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((FetchTagsAction)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      // Turns a fetched BaseResponse into the DTO list through toTags.
      final class TagsMapper extends Lambda implements Function1 {
         TagsMapper() {
            super(1);
         }

         public final List<TransactionTagDto> mapBody(BaseResponse response) {
            // Rejects a null response before conversion, whereas TagsStorer accepts null and does
            // nothing with it.
            Intrinsics.checkNotNullParameter(response, StringLookup.a(8521));
            return TagRepositoryImpl.this.toTags(response);
         }

         @Override
         public Object invoke(Object response) {
            return this.mapBody((BaseResponse)response);
         }
      }

      // Writes fetched tags into the cache; a null body leaves the cache unchanged.
      final class TagsStorer extends Lambda implements Function1 {
         TagsStorer() {
            super(1);
         }

         public final void store(BaseResponse body) {
            if (body != null) {
               // A response without data still converts, to an empty list, and that list is
               // stored.
               List tags = TagRepositoryImpl.this.toTags(body);
               if (tags != null) {
                  TagRepositoryImpl.this.cache.storeTransactionTags(tags);
               }
            }

         }

         @Override
         public Object invoke(Object body) {
            this.store((BaseResponse)body);
            // Unit is returned because Function1 must return a value even though storing produces
            // none.
            return Unit.INSTANCE;
         }
      }

      // The first argument is true when the caller forces a refresh or
      // cache.hasSpendingCategories() is true; for example, getTags(false) with that check false
      // passes false.
      return RemoteResponseMapper.instance
         .remoteFlow(
            forceRefresh || this.cache.hasSpendingCategories(),
            (Function0)(new CachedTagsProvider()),
            (Function1)(new FetchTagsAction(null)),
            (Function1)(new TagsMapper()),
            (Function1)(new TagsStorer())
         );
   }

   @Override
   public Flow deleteTag(final String tag) {
      // Checked before the lambda is built; the same non-null tag is later encoded inside it.
      Intrinsics.checkNotNullParameter(tag, "tag");
      final class DeleteTagAction extends SuspendLambda implements Function1<Object, Object> {
         int label;

         DeleteTagAction(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            String encodedTag;
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  // Same encoding as updateTag, so both operations send identical text for the
                  // same tag; for example, a/b becomes a%2Fb.
                  encodedTag = Uri.encode(tag);
                  TagApi tagApi = TagRepositoryImpl.this.api;
                  Intrinsics.checkNotNull(encodedTag);
                  this.label = 1;
                  // label 1 is set first so a resumed run returns the result instead of deleting a
                  // second time.
                  result = tagApi.deleteTag(encodedTag, this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(8551));
            }
         }

         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new DeleteTagAction(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((DeleteTagAction)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      // Defaults again leave only the lambda and the mapper. IdentityResponseMapper returns the
      // full response.
      return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, (Function1)(new DeleteTagAction(null)), IdentityResponseMapper.INSTANCE, null);
   }
}
