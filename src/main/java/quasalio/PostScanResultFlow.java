/*
 * Wraps the result-submission flow so that collecting it runs every value through a
 * PostScanResultCollector, which hands Resource values to downstream and Unit to the caller's
 * collector. collect returns the suspension marker when the inner collect suspends, and Unit
 * otherwise.
 */
package quasalio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PostScanResultFlow implements Flow {
   final Flow resultFlow;
   final FlowCollector downstream;

   public PostScanResultFlow(Flow flow, FlowCollector flowCollector) {
      this.resultFlow = flow;
      this.downstream = flowCollector;
   }

   @Override
   public Object collect(FlowCollector flowCollector, Continuation continuation) {
      Object result = this.resultFlow.collect(new PostScanResultCollector(flowCollector, this.downstream), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
