/*
 * Fetches guest and authenticated remote configuration from RemoteConfigService, which is looked
 * up through the ApiProvider's getApiUncached on each run. Each public method builds a suspend
 * lambda that calls the service. It passes that lambda to RemoteResponseMapper.getResponse2 under
 * the caller's continuation, together with a function reference to the same service method. The
 * two paths differ only in which service method they name. Each lambda is a two-state coroutine:
 * label 0 issues the call and label 1 takes the resumed result.
 */
package app.remoteconfig3;

import api.ApiProvider;

import app.remote.response.RemoteResponseMapper;
import app.remoteconfig.RemoteConfigService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Repository implementation for fetching remote configuration from the server.
 * Provides access to both guest (unauthenticated) and authenticated remote config endpoints.
 *
 * @property service API provider for accessing remote config service
 */
public final class RemoteConfigRepository implements RemoteConfigSource {
   /**
    * The only source of the service; it is set once in the constructor and read by the coroutine
    * bodies through getService.
    */
   private final ApiProvider service;

   public RemoteConfigRepository(ApiProvider service) {
      // A null provider is rejected at construction, so later coroutine steps can dereference the
      // field without checks.
      Intrinsics.checkNotNullParameter(service, StringLookup.get(6357));
      this.service = service;
   }

   /**
    * Static accessor that the local coroutine classes use to reach the private service field of
    * the enclosing repository.
    */
   public static final ApiProvider getService(RemoteConfigRepository repository) {
      return repository.service;
   }

   @Override
   public Object getRemoteConfigAuthenticated(Continuation continuation)
   {
      // Coroutine body that fetches the authenticated config from the service
      final class AuthenticatedConfigCall extends SuspendLambda implements Function1<Object, Object> {
         /**
          * Resume point of the state machine: 0 before the request, 1 after the service call has
          * suspended.
          */
         int label;

         AuthenticatedConfigCall(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Marker a suspend call returns when it has not finished; passing it upward tells the
            // caller that this coroutine will be resumed later.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               // Rethrows if the coroutine was started with a failed result, so no request is made
               // in that case.
               ResultKt.throwOnFailure(result);
               // The service is fetched from the provider on every run rather than kept in a
               // field.
               RemoteConfigService remoteConfigService = (RemoteConfigService)RemoteConfigRepository.getService(RemoteConfigRepository.this).getApiUncached(RemoteConfigService.class);
               Continuation self = this;
               // Set before the call so that, if it suspends, resumption re-enters at case 1
               // instead of sending the request again.
               this.label = 1;
               Object response = remoteConfigService.getRemoteConfigAuthenticated(self);
               if (response == suspended) {
                  return suspended;
               }

               result = response;
               break;
            case 1:
               // On resume, result holds the service's outcome; a failure is rethrown here,
               // otherwise the value is returned as is.
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(12210));
            }

            return result;
         }

         /**
          * Each invocation gets a fresh instance bound to the given completion, so the instance
          * created with a null completion below only acts as a factory and its own label is never
          * advanced.
          */
         public final Continuation create(Continuation completion) {
            return new AuthenticatedConfigCall(completion);
         }

         public final Object runSuspend(Continuation completion) {
            // Starts the new instance with Unit as the initial result, which passes the
            // throwOnFailure check in case 0.
            return ((AuthenticatedConfigCall)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return runSuspend((Continuation)completion);
         }
      }
      RemoteResponseMapper mapper = RemoteResponseMapper.instance;
      AuthenticatedConfigFetcher fetcher = AuthenticatedConfigFetcher.INSTANCE;
      Function1 call = new AuthenticatedConfigCall(null);
      // The mapper receives the fetcher, the lambda and the caller's continuation; whatever it
      // returns goes straight back as this method's result.
      return mapper.getResponse2(fetcher, call, continuation);
   }

   @Override
   public Object getRemoteConfigGuest(Continuation continuation)
   {
      // Coroutine body that fetches the guest config from the service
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
               RemoteConfigService remoteConfigService = (RemoteConfigService)RemoteConfigRepository.getService(RemoteConfigRepository.this).getApiUncached(RemoteConfigService.class);
               Continuation self = this;
               this.label = 1;
               Object response = remoteConfigService.getRemoteConfigGuest(self);
               if (response == suspended) {
                  return suspended;
               }

               result = response;
               break;
            case 1:
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(12187));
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
      // Same hand-off as the authenticated path, with the guest lambda and GuestConfigFetcher.
      RemoteResponseMapper mapper = RemoteResponseMapper.instance;
      GuestConfigFetcher fetcher = GuestConfigFetcher.INSTANCE;
      Function1 call = new GuestConfigCall(null);
      return mapper.getResponse2(fetcher, call, continuation);
   }

   // Function references to the remote config calls of RemoteConfigService.
   static final class AuthenticatedConfigFetcher extends FunctionReferenceImpl implements Function2 {
      public static final AuthenticatedConfigFetcher INSTANCE = new AuthenticatedConfigFetcher();

      AuthenticatedConfigFetcher() {
         // Arity 2 covers the receiver service and the continuation; the signature string is the
         // JVM descriptor of the referenced method.
         super(2, RemoteConfigService.class, StringLookup.get(12221), "getRemoteConfigAuthenticated(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      }

      @Override
      public Object invoke(Object service, Object continuation) {
         return invokeAuthenticated((RemoteConfigService) service, (Continuation) continuation);
      }

      public final Object invokeAuthenticated(RemoteConfigService service, Continuation continuation)
      {
         return service.getRemoteConfigAuthenticated(continuation);
      }
   }

   /**
    * Guest counterpart of AuthenticatedConfigFetcher, referencing getRemoteConfigGuest with the
    * same arity and shape.
    */
   static final class GuestConfigFetcher extends FunctionReferenceImpl implements Function2 {
      public static final GuestConfigFetcher INSTANCE = new GuestConfigFetcher();

      GuestConfigFetcher() {
         super(2, RemoteConfigService.class, StringLookup.get(12200), "getRemoteConfigGuest(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      }

      @Override
      public Object invoke(Object service, Object continuation) {
         return invokeGuest((RemoteConfigService) service, (Continuation) continuation);
      }

      public final Object invokeGuest(RemoteConfigService service, Continuation continuation)
      {
         return service.getRemoteConfigGuest(continuation);
      }
   }
}
