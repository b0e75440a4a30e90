/*
 * Coroutine body that decides what a mortgage calculation run emits into a producer channel. It
 * picks the smallest income parameter. It then sends InitialState when debt or yearly income is
 * missing, and IdleState when there is no parameter or the income is below the smallest one.
 * Otherwise it collects the repository's calculation flow through CalculationResultCollector,
 * which forwards each result state to the same channel. label records which of the three
 * suspending calls is pending.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest;

import strings.StringLookup;

final class CalculationRequestCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    final ProducerScope handle;

    final CalculateUseCaseParams params;

    final MortgageCalculationRunner runner;

    /**
     * 0 before the first run; 1, 2 or 3 mark the pending send or collect, so a resumed call only
     * rethrows a failure and finishes.
     */
    int label;

    CalculationRequestCollector(CalculateUseCaseParams params, ProducerScope handle, MortgageCalculationRunner runner, Continuation continuation) {
        super(2, continuation);
        this.params = params;
        this.handle = handle;
        this.runner = runner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new CalculationRequestCollector(params, handle, runner, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeTyped((CoroutineScope) scope, (Continuation) continuation);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            // Lowest income parameter by value
            Iterator iterator = params.getIncomeParameters().iterator();
            // A strictly greater test means ties keep the earlier element, and an empty list
            // leaves lowest null.
            Object lowest;
            if (!iterator.hasNext()) {
                lowest = null;
            } else {
                lowest = iterator.next();
                if (iterator.hasNext()) {
                    Comparable comparable = (Comparable) ((MoneyDto) lowest).getValue();
                    do {
                        Object candidate = iterator.next();
                        Comparable comparable2 = (Comparable) ((MoneyDto) candidate).getValue();
                        if (comparable.compareTo(comparable2) > 0) {
                            lowest = candidate;
                            comparable = comparable2;
                        }
                    } while (iterator.hasNext());
                }
            }
            MoneyDto moneyDto = (MoneyDto) lowest;
            if (params.getDebt() == null || params.getYearlyIncome() == null) {
                this.label = 1;
                if (handle.send(CalculationState.InitialState.INSTANCE, this) == suspended) {
                    return suspended;
                }
            } else if (moneyDto == null || ((Comparable) params.getYearlyIncome().getValue()).compareTo(moneyDto.getValue()) < 0) {
                this.label = 2;
                if (handle.send(CalculationState.IdleState.INSTANCE, this) == suspended) {
                    return suspended;
                }
            } else {
                // The request carries the purchase type plus the raw values of yearly income and
                // debt, both known non-null here because of the first branch.
                Flow observeCalculation = MortgageCalculationRunner.getRepository(runner).observeCalculation(new MortgageCalculatorCalculateRequest(params.getPurchaseType(), params.getYearlyIncome().getValue(), params.getDebt().getValue()));
                CalculationResultCollector calculationResultCollector = new CalculationResultCollector(handle);
                this.label = 3;
                if (observeCalculation.collect(calculationResultCollector, this) == suspended) {
                    return suspended;
                }
            }
        } else if (i != 1 && i != 2 && i != 3) {
            // Any label outside 0 to 3 means the body was resumed in a state it never set.
            throw new IllegalStateException(StringLookup.lookup(8975));
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    public final Object invokeTyped(CoroutineScope coroutineScope, Continuation continuation) {
        // Builds a fresh copy with the same captured params, channel and runner, then runs it from
        // label 0.
        return ((CalculationRequestCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
