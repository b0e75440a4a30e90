/*
 * Turns the guest and authenticated config requests of a RemoteConfigSource into flows. Each
 * method wraps the matching remote call in a suspend lambda and passes it to
 * RemoteResponseMapper.remoteFlow, which builds the returned flow. Along with the lambda it passes
 * a mapper that pulls the ConfigResponse out of a BaseResponse. Both lambdas follow the same
 * two-step coroutine state machine, and the two mappers have identical bodies.
 */
package app.remoteconfig3;

import app.remote.response.RemoteResponseMapper;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of [ConfigSource] that exposes remote configuration responses as flows.
 *
 * @property remote Remote configuration source for server communication
 */
public final class RemoteConfigSourceImpl implements ConfigSource {
   /**
    * The remote source every flow ultimately queries; it is fixed at construction.
    */
   private final RemoteConfigSource remote;

   public RemoteConfigSourceImpl(RemoteConfigSource remote) {
      // Null is rejected here, so the coroutine bodies can read the field without checks.
      Intrinsics.checkNotNullParameter(remote, StringLookup.get(6367));
      this.remote = remote;
   }

   /**
    * Static accessor that the local coroutine classes use to reach the private remote field.
    */
   public static final RemoteConfigSource getRemote(RemoteConfigSourceImpl source) {
      return source.remote;
   }

   /**
    * Returns a flow that RemoteResponseMapper.remoteFlow builds from the lambda below and ConfigResponseMapper.
    */
   @Override
   public Flow getAuthenticatedConfig()
   {
      // Coroutine body that requests the authenticated config from the remote source
      final class AuthenticatedConfigCall extends SuspendLambda implements Function1<Object, Object> {
         /**
          * 0 before the remote call, 1 once it has suspended and is being resumed.
          */
         int label;

         AuthenticatedConfigCall(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               // Rethrows a failed start result before any request is made.
               ResultKt.throwOnFailure(result);
               RemoteConfigSource source = RemoteConfigSourceImpl.getRemote(RemoteConfigSourceImpl.this);
               Continuation self = this;
               // Advanced before calling, so a suspension resumes in case 1 and the request is not
               // sent twice.
               this.label = 1;
               Object response = source.getRemoteConfigAuthenticated(self);
               // Suspended: the marker is passed up and the value arrives later through case 1.
               if (response == suspended) {
                  return suspended;
               }

               result = response;
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(4765));
            }

            return result;
         }

         /**
          * Every run gets a fresh instance with the real completion; the one created with null in
          * the remoteFlow call serves only as a factory.
          */
         public final Continuation create(Continuation completion) {
            return new AuthenticatedConfigCall(completion);
         }

         public final Object runSuspend(Continuation completion) {
            return ((AuthenticatedConfigCall)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return runSuspend((Continuation)completion);
         }
      }
      // This method itself makes no request; the lambda runs only when RemoteResponseMapper
      // invokes it, and its result is handed on to ConfigResponseMapper.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new AuthenticatedConfigCall(null), ConfigResponseMapper.INSTANCE, null);
   }

   @Override
   public Flow getGuestConfig()
   {
      // Coroutine body that requests the guest config from the remote source
      final class GuestConfigCall extends SuspendLambda implements Function1<Object, Object> {
         int label;

         GuestConfigCall(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               RemoteConfigSource source = RemoteConfigSourceImpl.getRemote(RemoteConfigSourceImpl.this);
               Continuation self = this;
               this.label = 1;
               // The only difference from the authenticated body: the guest call of the remote
               // source.
               Object response = source.getRemoteConfigGuest(self);
               if (response == suspended) {
                  return suspended;
               }

               result = response;
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(5022));
            }

            return result;
         }

         public final Continuation create(Continuation completion) {
            return new GuestConfigCall(completion);
         }

         public final Object runSuspend(Continuation completion) {
            return ((GuestConfigCall)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return runSuspend((Continuation)completion);
         }
      }
      // Same arguments as the authenticated flow except for the guest lambda and
      // GuestConfigResponseMapper.
      return RemoteResponseMapper.instance.remoteFlow(true, null, new GuestConfigCall(null), GuestConfigResponseMapper.INSTANCE, null);
   }

   static final class GuestConfigResponseMapper extends Lambda implements Function1 {
      public static final GuestConfigResponseMapper INSTANCE = new GuestConfigResponseMapper();

      GuestConfigResponseMapper() {
         super(1);
      }

      /**
       * Casts the wrapped data to ConfigResponse: a null argument throws in the check, null data
       * yields null, and data of another type throws ClassCastException.
       */
      public final ConfigResponse toConfigResponse(BaseResponse it) {
         Intrinsics.checkNotNullParameter(it, StringLookup.get(5006));
         return (ConfigResponse)it.getData();
      }

      @Override
      public Object invoke(Object it) {
         // Unchecked cast: an argument that is not a BaseResponse fails here with
         // ClassCastException.
         return toConfigResponse((BaseResponse) it);
      }
   }

   static final class ConfigResponseMapper extends Lambda implements Function1 {
      public static final ConfigResponseMapper INSTANCE = new ConfigResponseMapper();

      ConfigResponseMapper() {
         super(1);
      }

      /**
       * Same extraction as GuestConfigResponseMapper, used for the authenticated flow.
       */
      public final ConfigResponse toConfigResponse(BaseResponse it) {
         Intrinsics.checkNotNullParameter(it, StringLookup.get(4756));
         return (ConfigResponse)it.getData();
      }

      @Override
      public Object invoke(Object it) {
         return toConfigResponse((BaseResponse) it);
      }
   }
}
