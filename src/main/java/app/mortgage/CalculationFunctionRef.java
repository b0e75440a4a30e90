/*
 * Function reference to MortgageCalculatorApi.getCalculation, which getResponse2 receives
 * alongside the matching call lambda. Invoking it with an API instance, a calculate request and a
 * continuation forwards straight to that method.
 */
package app.mortgage;

import app.accounts2.MortgageCalculatorApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest;

import strings.StringLookup;

final class CalculationFunctionRef extends FunctionReferenceImpl implements Function3 {
    public static final CalculationFunctionRef INSTANCE = new CalculationFunctionRef();

    CalculationFunctionRef() {
        // Arity 3 counts the API receiver, the request and the continuation; the descriptor string
        // is the method's JVM signature.
        super(3, MortgageCalculatorApi.class, StringLookup.get(3304), "getCalculation(Lno/mivarex/minbank/models/aws/MortgageCalculatorCalculateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        return invoke((MortgageCalculatorApi)api, (MortgageCalculatorCalculateRequest)request, (Continuation)continuation);
    }

    public final Object invoke(MortgageCalculatorApi api, MortgageCalculatorCalculateRequest request, Continuation continuation) {
        return api.getCalculation(request, continuation);
    }
}
