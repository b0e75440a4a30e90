/*
 * Turns repository calls into coroutine Flows over the recipient endpoints of RecipientApi. Each
 * public method null-checks its arguments and defines a local SuspendLambda that captures them and
 * this repository. It then passes an instance of that block, plus a response transform or null, to
 * remoteFlow. When run, a block maps any DTO argument to an InternationalRecipientRequest, calls
 * the api and returns its raw result. The api field is the only state: it is set once in the
 * constructor and read by every block.
 */
package app.brirozo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest;
import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDtoMapperKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;

import app.remote.response.RemoteResponseMapper;

/**
 * Each method builds a one-shot suspend block around a single RecipientApi call and passes it to
 * RemoteResponseMapper.remoteFlow. The Flow it returns is handed back unchanged.
 */
public final class RecipientRepositoryImpl implements RecipientRepository {
   private final RecipientApi api;

   public RecipientRepositoryImpl(RecipientApi api) {
      // A null api is rejected at construction rather than surfacing later inside a running flow.
      Intrinsics.checkNotNullParameter(api, StringLookup.get(4225));
      this.api = api;
   }

   // Accessor used by the coroutine blocks below.
   public static final RecipientApi access$getApi$p(RecipientRepositoryImpl $this) {
      return $this.api;
   }

   @Override
   public Flow deleteRecipient(String recipientId) {
      // Checked eagerly, so a null id fails when the flow is requested, not when the block later
      // runs.
      Intrinsics.checkNotNullParameter(recipientId, "recipientId");

      // Local coroutine class that captures recipientId and the enclosing repository. label is the
      // resume point: 0 before the api call and 1 once the call has been started.
      final class DeleteRecipientBlock extends SuspendLambda implements Function1<Object, Object> {
         int label;

         DeleteRecipientBlock(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object completion) {
            return runBlock((Continuation)completion);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            // The api returns this marker instead of a value when it suspends. Comparing against
            // it tells whether a response is already in hand.
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  // On first entry $result is the Unit passed by runBlock. throwOnFailure only
                  // throws if a failed Result was delivered.
                  ResultKt.throwOnFailure($result);
                  RecipientApi recipientApi = RecipientRepositoryImpl.access$getApi$p(RecipientRepositoryImpl.this);
                  String id = recipientId;
                  // label is set before the call so that, if the call suspends, the api resumes
                  // this block through invokeSuspend and lands in case 1. Passing this as the
                  // continuation is what makes that resumption target this block.
                  this.label = 1;
                  $result = recipientApi.deleteRecipient(id, this);
                  // When the call suspends, the marker is handed straight back up and nothing more
                  // runs until resumption.
                  if ($result == coroutineSuspended) {
                     return coroutineSuspended;
                  }
                  break;
               case 1:
                  // On resumption $result is the api's outcome. throwOnFailure rethrows it if the
                  // call failed; otherwise it already is the response.
                  ResultKt.throwOnFailure($result);
                  break;
               default:
                  // Only labels 0 and 1 are ever assigned in this block, so the shown code does
                  // not reach this branch.
                  throw new IllegalStateException(StringLookup.get(425));
            }

            // This is the response returned directly by the api, or the value the block was
            // resumed with.
            return $result;
         }

         /**
          * Each new instance starts at label 0 and is bound to the caller's continuation.
          */
         public final Continuation create(Continuation completion) {
            return new DeleteRecipientBlock(completion);
         }

         public final Object runBlock(Continuation $completion) {
            // Every invoke runs on a fresh instance from create, so the instance handed to
            // remoteFlow is never advanced itself. Each invocation therefore starts at case 0.
            return ((DeleteRecipientBlock)this.create($completion)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // Deletion supplies null where the other four methods supply a response transform.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new DeleteRecipientBlock(null), null, null);
   }

   @Override
   public Flow getRecipients() {
      // Follows the same resume scheme as DeleteRecipientBlock. It captures no argument, only the
      // repository.
      final class GetRecipientsBlock extends SuspendLambda implements Function1<Object, Object> {
         int label;

         GetRecipientsBlock(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object completion) {
            return runBlock((Continuation)completion);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure($result);
                  RecipientApi recipientApi = RecipientRepositoryImpl.access$getApi$p(RecipientRepositoryImpl.this);
                  this.label = 1;
                  $result = recipientApi.getRecipients(this);
                  if ($result == coroutineSuspended) {
                     return coroutineSuspended;
                  }
                  break;
               case 1:
                  ResultKt.throwOnFailure($result);
                  break;
               default:
                  throw new IllegalStateException(StringLookup.get(386));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new GetRecipientsBlock(completion);
         }

         public final Object runBlock(Continuation $completion) {
            return ((GetRecipientsBlock)this.create($completion)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // GetRecipientsTransform maps the list payload to item DTOs and turns a missing list into an
      // empty one.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new GetRecipientsBlock(null), GetRecipientsTransform.INSTANCE, null);
   }

   @Override
   public Flow createRecipient(InternationalNewRecipientDto recipientDto) {
      Intrinsics.checkNotNullParameter(recipientDto, "recipientDto");

      // Captures recipientDto as well as the repository, and otherwise resumes like
      // DeleteRecipientBlock.
      final class CreateRecipientBlock extends SuspendLambda implements Function1<Object, Object> {
         int label;

         CreateRecipientBlock(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object completion) {
            return runBlock((Continuation)completion);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure($result);
                  RecipientApi recipientApi = RecipientRepositoryImpl.access$getApi$p(RecipientRepositoryImpl.this);
                  // The DTO is mapped inside the block, so the conversion runs on each execution
                  // of the block rather than when createRecipient is called. Any exception it
                  // throws is raised from within the block.
                  InternationalRecipientRequest request = InternationalNewRecipientDtoMapperKt.toInternationalRecipientRequest(recipientDto);
                  this.label = 1;
                  $result = recipientApi.createRecipient(request, this);
                  if ($result == coroutineSuspended) {
                     return coroutineSuspended;
                  }
                  break;
               case 1:
                  ResultKt.throwOnFailure($result);
                  break;
               default:
                  throw new IllegalStateException(StringLookup.get(529));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new CreateRecipientBlock(completion);
         }

         public final Object runBlock(Continuation $completion) {
            return ((CreateRecipientBlock)this.create($completion)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // CreateRecipientTransform turns the creation payload into an
      // InternationalRecipientCreatedDto, or null when the payload is absent.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new CreateRecipientBlock(null), CreateRecipientTransform.INSTANCE, null);
   }

   @Override
   public Flow updateRecipient(String recipientId, InternationalNewRecipientDto recipientDto) {
      Intrinsics.checkNotNullParameter(recipientId, "recipientId");
      // Both arguments are checked before the block is built, so either null fails immediately.
      Intrinsics.checkNotNullParameter(recipientDto, "recipientDto");

      final class UpdateRecipientBlock extends SuspendLambda implements Function1<Object, Object> {
         int label;

         UpdateRecipientBlock(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object completion) {
            return runBlock((Continuation)completion);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure($result);
                  RecipientApi recipientApi = RecipientRepositoryImpl.access$getApi$p(RecipientRepositoryImpl.this);
                  String id = recipientId;
                  // The id and the mapped request are both prepared before label moves to 1, so a
                  // mapping failure happens while the block is still at label 0.
                  InternationalRecipientRequest request = InternationalNewRecipientDtoMapperKt.toInternationalRecipientRequest(recipientDto);
                  this.label = 1;
                  $result = recipientApi.updateRecipient(id, request, this);
                  if ($result == coroutineSuspended) {
                     return coroutineSuspended;
                  }
                  break;
               case 1:
                  ResultKt.throwOnFailure($result);
                  break;
               default:
                  throw new IllegalStateException(StringLookup.get(411));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new UpdateRecipientBlock(completion);
         }

         public final Object runBlock(Continuation $completion) {
            return ((UpdateRecipientBlock)this.create($completion)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // Update responses go through PatchRecipientTransform, yielding an
      // InternationalRecipientPatchDto rather than the full recipient DTO.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new UpdateRecipientBlock(null), PatchRecipientTransform.INSTANCE, null);
   }

   @Override
   public Flow getRecipient(String recipientId) {
      Intrinsics.checkNotNullParameter(recipientId, "recipientId");

      // Captures recipientId and resumes in the same two-step way as the other blocks.
      final class GetRecipientBlock extends SuspendLambda implements Function1<Object, Object> {
         int label;

         GetRecipientBlock(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object completion) {
            return runBlock((Continuation)completion);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure($result);
                  RecipientApi recipientApi = RecipientRepositoryImpl.access$getApi$p(RecipientRepositoryImpl.this);
                  String id = recipientId;
                  this.label = 1;
                  $result = recipientApi.getRecipient(id, this);
                  if ($result == coroutineSuspended) {
                     return coroutineSuspended;
                  }
                  break;
               case 1:
                  ResultKt.throwOnFailure($result);
                  break;
               default:
                  throw new IllegalStateException(StringLookup.get(460));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new GetRecipientBlock(completion);
         }

         public final Object runBlock(Continuation $completion) {
            return ((GetRecipientBlock)this.create($completion)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // GetRecipientTransform yields an InternationalRecipientDto, or null when the payload is
      // missing.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new GetRecipientBlock(null), GetRecipientTransform.INSTANCE, null);
   }
}
