/*
 * Runs mortgage calculations as flows and keeps the running job so it can be cancelled. calculate
 * first cancels any earlier job, then returns a channel flow on dispatcherIo whose body launches
 * CalculationRequestCollector in the producer scope and stores that coroutine's Job. The static
 * accessors let the nested coroutine classes read the repository and dispatcher and set the job.
 * cancelCalculation cancels whatever job is stored and clears it.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.mortgage.MortgageCalculatorContract;

import strings.StringLookup;

public final class MortgageCalculationRunner {

    private final MortgageCalculatorContract repository;
    private final CoroutineDispatcher dispatcherIo;
    /**
     * Null until a returned flow is collected; calculate and cancelCalculation both clear it after
     * cancelling.
     */
    private Job job;

    public MortgageCalculationRunner(MortgageCalculatorContract repository, CoroutineDispatcher dispatcherIo) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.lookup(12508));
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.repository = repository;
        this.dispatcherIo = dispatcherIo;
    }

    public static final CoroutineDispatcher getDispatcherIo(MortgageCalculationRunner runner) {
        return runner.dispatcherIo;
    }

    public static final MortgageCalculatorContract getRepository(MortgageCalculationRunner runner) {
        return runner.repository;
    }

    public static final void setJob(MortgageCalculationRunner runner, Job job) {
        runner.job = job;
    }

    public final Flow calculate(final CalculateUseCaseParams params) {
        Intrinsics.checkNotNullParameter(params, "parameters");
        // Only a job from a flow already being collected can be stopped here; the new flow sets
        // its own job when collection starts.
        cancelCalculation();

        // Launches the calculation inside the channel flow and remembers its job so it can be cancelled.
        final class CalculationFlow extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            private Object producerScope;

            CalculationFlow(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invokeTyped((ProducerScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                CalculationFlow calculationFlow = new CalculationFlow(continuation);
                calculationFlow.producerScope = value;
                return calculationFlow;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The body never suspends, so any label other than 0 is a state it cannot reach.
                if (label != 0) {
                    throw new IllegalStateException(StringLookup.lookup(13911));
                }
                ResultKt.throwOnFailure(result);
                ProducerScope scope = (ProducerScope) producerScope;
                MortgageCalculationRunner runner = MortgageCalculationRunner.this;
                // The launched coroutine is a child of the producer scope, so the channel flow
                // stays open until it finishes even though this body returns at once.
                setJob(runner, BuildersKt.launch(scope, getDispatcherIo(runner), CoroutineStart.DEFAULT,
                        new CalculationRequestCollector(params, scope, MortgageCalculationRunner.this, null)));
                return Unit.INSTANCE;
            }

            public final Object invokeTyped(ProducerScope scope, Continuation continuation) {
                return ((CalculationFlow) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // flowOn moves the producer onto dispatcherIo; each collection of this flow creates a new
        // producer, launch and job.
        return FlowKt.flowOn(FlowKt.channelFlow(new CalculationFlow(null)), dispatcherIo);
    }

    public final void cancelCalculation() {
        Job coroutineJob = job;
        if (coroutineJob != null) {
            // Passing a null cause cancels with the default cancellation exception; calling twice
            // does nothing extra because the field is cleared.
            coroutineJob.cancel((CancellationException) null);
        }
        job = null;
    }
}
