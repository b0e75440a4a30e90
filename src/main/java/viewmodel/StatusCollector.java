/*
 * Bridges remote config states into the producer channel of CombinedCustomerConfigViewModel's
 * callbackFlow. Success becomes true and Error becomes false; Idle, Loading and any other state
 * send nothing.
 */
package viewmodel;

import app.core.RemoteConfigRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

final class StatusCollector implements FlowCollector {
   /**
    * The channel side of the callbackFlow; this class writes to it only through offer.
    */
   final ProducerScope handle;

   StatusCollector(ProducerScope handle) {
      this.handle = handle;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return this.handleResult((RemoteConfigRepository.ConfigState) value, continuation);
   }

   // Sends true on success and false on error, then suspends until the channel closes
   public final Object handleResult(RemoteConfigRepository.ConfigState remoteConfigState, Continuation continuation) {
      if (Intrinsics.areEqual(remoteConfigState, RemoteConfigRepository.ConfigState.Success.INSTANCE)) {
         // offer does not suspend. If the channel cannot take the value immediately, the false
         // result is ignored.
         this.handle.offer(Boxing.boxBoolean(true));
      } else if (remoteConfigState instanceof RemoteConfigRepository.ConfigState.Error) {
         this.handle.offer(Boxing.boxBoolean(false));
      } else if (!Intrinsics.areEqual(remoteConfigState, RemoteConfigRepository.ConfigState.Idle.INSTANCE)) {
         // The result of this comparison is discarded, so Loading and any other state send
         // nothing.
         Intrinsics.areEqual(remoteConfigState, RemoteConfigRepository.ConfigState.Loading.INSTANCE);
      }

      // awaitClose keeps this emit suspended until the channel closes; the no-op lambda is the
      // handler run on close.
      Object result = ProduceKt.awaitClose(this.handle, (kotlin.jvm.functions.Function0) () -> kotlin.Unit.INSTANCE, continuation);
      // Returns the suspension marker so the caller suspends. Otherwise the channel was already
      // closed, and Unit ends the emit.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
