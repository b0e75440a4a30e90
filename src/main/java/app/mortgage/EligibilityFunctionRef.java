/*
 * Function reference to MortgageCalculatorApi.getMortgageCalculatorEligibility, which getResponse2
 * receives alongside the eligibility call lambda. Invoking it forwards the call to the given API
 * instance with the continuation.
 */
package app.mortgage;

import app.accounts2.MortgageCalculatorApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class EligibilityFunctionRef extends FunctionReferenceImpl implements Function2 {
    public static final EligibilityFunctionRef INSTANCE = new EligibilityFunctionRef();

    EligibilityFunctionRef() {
        // Arity 2 covers the API receiver and the continuation, since the method takes no request.
        super(2, MortgageCalculatorApi.class, StringLookup.get(3320), "getMortgageCalculatorEligibility(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return invoke((MortgageCalculatorApi)api, (Continuation)continuation);
    }

    public final Object invoke(MortgageCalculatorApi api, Continuation continuation) {
        return api.getMortgageCalculatorEligibility(continuation);
    }
}
