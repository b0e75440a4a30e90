/*
 * Implements TagApi by forwarding each of the four operations to a TransactionTagApi obtained from
 * the injected ApiProvider. Each method builds a local suspend lambda that looks the API up and
 * makes the call. It then hands that lambda, the matching function reference and the caller's
 * continuation to RemoteResponseMapper.instance.getResponse2, whose return value becomes the
 * method's result. The lambdas share one shape: label 0 starts the call, label 1 receives the
 * resumed result, and any other label throws. The ApiProvider is the only state kept.
 */
package tags;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.accounts2.TransactionTagApi;

import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;
import no.mivarex.minbank.models.aws.UpdateTagRequest;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class TagApiClient implements TagApi {
   /**
    * Set once in the constructor and read by every lambda through TagApiClient.this.
    */
   private final ApiProvider api;

   public TagApiClient(ApiProvider api) {
      // A null provider is rejected at construction, so the lambdas can dereference api without
      // checks.
      Intrinsics.checkNotNullParameter(api, StringLookup.a(11246));
      this.api = api;
   }

   @Override
   public Object getAllTags(Continuation completion) {
      // State machine for one getAllTags call; label records how far it has run, starting at 0.
      final class GetAllTagsCall extends SuspendLambda implements Function1<Object, Object> {
         int label;

         GetAllTagsCall(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Sentinel compared against the API's return value to tell a suspended call from a
            // finished one.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
               case 0:
                  // Rethrows if the coroutine was started with a failure result instead of Unit.
                  ResultKt.throwOnFailure(result);
                  // The API is fetched from the provider each time the lambda runs, not stored in
                  // a field.
                  TransactionTagApi tagApi = (TransactionTagApi)TagApiClient.this.api.getApiUncached(TransactionTagApi.class);
                  // label advances before the call so that, if the call suspends, resumption
                  // enters case 1 instead of issuing the request a second time.
                  this.label = 1;
                  result = tagApi.getAllTags(this);
                  // Returning the marker hands control back; the value arrives later through
                  // invokeSuspend with label 1.
                  if (result == suspended) {
                     return suspended;
                  }

                  // The call finished without suspending, so its value is returned directly.
                  return result;
               case 1:
                  // Resumed path: a failed request is rethrown here, otherwise the delivered value
                  // is returned as is.
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  // Reached only if invokeSuspend runs with a label other than 0 or 1, values this
                  // lambda never sets.
                  throw new IllegalStateException(StringLookup.a(1880));
            }
         }

         /**
          * Builds a fresh lambda tied to the given continuation so each invocation runs its own
          * state machine from label 0.
          */
         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new GetAllTagsCall(continuation));
         }

         public final Object invoke(Continuation continuation) {
            // Starts the new instance with Unit as the initial result, which passes the
            // throwOnFailure in case 0.
            return ((GetAllTagsCall)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            // Untyped entry point from Function1; the argument must be a Continuation or the cast
            // throws.
            return this.invoke((Continuation)continuation);
         }
      }

      // The lambda passed here has a null continuation; its invoke runs a fresh copy made by
      // create, so this instance keeps label 0.
      return RemoteResponseMapper.instance
         .getResponse2(
            GetAllTagsFunction.INSTANCE,
            (Function1)(new GetAllTagsCall(null)),
            completion
         );
   }

   @Override
   public Object deleteTag(final String tag, Continuation completion) {
      final class DeleteTagCall extends SuspendLambda implements Function1<Object, Object> {
         int label;

         DeleteTagCall(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  TransactionTagApi tagApi = (TransactionTagApi)TagApiClient.this.api.getApiUncached(TransactionTagApi.class);
                  // The captured tag goes out exactly as received; TagRepositoryImpl has already
                  // Uri-encoded it before calling.
                  String tagName = tag;
                  this.label = 1;
                  result = tagApi.deleteTag(tagName, this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(1803));
            }
         }

         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new DeleteTagCall(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((DeleteTagCall)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      return RemoteResponseMapper.instance
         .getResponse2(
            DeleteTagFunction.INSTANCE,
            (Function1)(new DeleteTagCall(null)),
            completion
         );
   }

   @Override
   public Object postTransactionTags(final String transactionId, final TaggedTransactionsRequest tagRequest, Continuation completion) {
      final class PostTransactionTagsCall extends SuspendLambda implements Function1<Object, Object> {
         int label;

         PostTransactionTagsCall(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  TransactionTagApi tagApi = (TransactionTagApi)TagApiClient.this.api.getApiUncached(TransactionTagApi.class);
                  String id = transactionId;
                  TaggedTransactionsRequest request = tagRequest;
                  this.label = 1;
                  // Both captured arguments are forwarded unchanged, after label is set to 1 as in
                  // getAllTags.
                  result = tagApi.postTransactionTags(id, request, this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(1898));
            }
         }

         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new PostTransactionTagsCall(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((PostTransactionTagsCall)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      return RemoteResponseMapper.instance
         .getResponse2(
            PostTransactionTagsFunction.INSTANCE,
            (Function1)(new PostTransactionTagsCall(null)),
            completion
         );
   }

   @Override
   public Object updateTag(final String tag, final UpdateTagRequest tagRequest, Continuation completion) {
      final class UpdateTagCall extends SuspendLambda implements Function1<Object, Object> {
         int label;

         UpdateTagCall(Continuation continuation) {
            super(1, continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  TransactionTagApi tagApi = (TransactionTagApi)TagApiClient.this.api.getApiUncached(TransactionTagApi.class);
                  String tagName = tag;
                  UpdateTagRequest request = tagRequest;
                  this.label = 1;
                  result = tagApi.updateTag(tagName, request, this);
                  if (result == suspended) {
                     return suspended;
                  }

                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.a(1847));
            }
         }

         public final Continuation create(Continuation<?> continuation) {
            return (Continuation)(new UpdateTagCall(continuation));
         }

         public final Object invoke(Continuation continuation) {
            return ((UpdateTagCall)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object continuation) {
            return this.invoke((Continuation)continuation);
         }
      }

      return RemoteResponseMapper.instance
         .getResponse2(
            UpdateTagFunction.INSTANCE,
            (Function1)(new UpdateTagCall(null)),
            completion
         );
   }
}
