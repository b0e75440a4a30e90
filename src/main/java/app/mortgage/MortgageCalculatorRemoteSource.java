/*
 * Suspending remote calls for the mortgage calculator in continuation-passing form;
 * MortgageCalculatorRepositoryImpl implements them and MortgageCalculatorRepository wraps them in
 * flows.
 */
package app.mortgage;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;

public interface MortgageCalculatorRemoteSource {
    Object getEligibility(Continuation continuation);

    Object getCalculation(MortgageCalculatorCalculateRequest request, Continuation continuation);

    Object getParameters(MortgageCalculatorParameterRequest request, Continuation continuation);
}
