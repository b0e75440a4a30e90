/*
 * Flow-based read side of the mortgage calculator: eligibility takes a forceRefresh flag, while
 * parameters and calculations are each driven by a request object.
 */
package app.mortgage;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;

public interface MortgageCalculatorContract {
    Flow observeEligibility(boolean forceRefresh);

    Flow observeParameters(MortgageCalculatorParameterRequest mortgageCalculatorParameterRequest);

    Flow observeCalculation(MortgageCalculatorCalculateRequest mortgageCalculatorCalculateRequest);
}
