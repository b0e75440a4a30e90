/*
 * Wraps the upload flow so that collecting it routes each value through a PutScanFileCollector,
 * which sends error Resources to downstream and Unit to the caller's collector. collect returns
 * the suspension marker if the inner collect suspends, and Unit otherwise.
 */
package quasalio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PutScanFileFlow implements Flow {
   final Flow uploadFlow;
   final FlowCollector downstream;

   public PutScanFileFlow(Flow flow, FlowCollector flowCollector) {
      this.uploadFlow = flow;
      this.downstream = flowCollector;
   }

   @Override
   public Object collect(FlowCollector flowCollector, Continuation continuation) {
      Object result = this.uploadFlow.collect(new PutScanFileCollector(flowCollector, this.downstream), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
