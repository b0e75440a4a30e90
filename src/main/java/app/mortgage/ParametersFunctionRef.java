/*
 * Function reference to MortgageCalculatorApi.getParameters, which getResponse2 receives alongside
 * ParametersCall. Invoking it with an API instance, a parameter request and a continuation
 * forwards directly to that method.
 */
package app.mortgage;

import app.accounts2.MortgageCalculatorApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;

import strings.StringLookup;

final class ParametersFunctionRef extends FunctionReferenceImpl implements Function3 {
    public static final ParametersFunctionRef INSTANCE = new ParametersFunctionRef();

    ParametersFunctionRef() {
        // Arity 3 counts the API receiver, the request and the continuation; the descriptor string
        // is the JVM signature of getParameters.
        super(3, MortgageCalculatorApi.class, StringLookup.get(3343), "getParameters(Lno/mivarex/minbank/models/aws/MortgageCalculatorParameterRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        // Unchecked casts: arguments of other types throw ClassCastException.
        return invoke((MortgageCalculatorApi)api, (MortgageCalculatorParameterRequest)request, (Continuation)continuation);
    }

    public final Object invoke(MortgageCalculatorApi api, MortgageCalculatorParameterRequest request, Continuation continuation) {
        return api.getParameters(request, continuation);
    }
}
