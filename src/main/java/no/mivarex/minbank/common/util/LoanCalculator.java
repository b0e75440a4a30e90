/*
 * Loan arithmetic: a periodic annuity payment, the total paid over a term, and the yearly rate
 * implied by a given payment. The rate is found by Newton-Raphson on AnnuityEquation and
 * AnnuityDerivative. The number of payments is term * periodsPerTerm throughout.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class LoanCalculator {
    public static final LoanCalculator INSTANCE = new LoanCalculator();

    private LoanCalculator() {
    }

    public final double annualRateFromPayment(double loanAmount, double monthlyPayment, int term, int periodsPerTerm, double fee) {
        // Starts at 0.5 with tolerance 1e-9; the root d is a per-period factor that becomes a
        // yearly rate as d^12 - 1, so d = 1.01 gives about 0.1268.
        return Math.pow(newtonRaphson(new AnnuityEquation(monthlyPayment, term * periodsPerTerm, loanAmount, fee), new AnnuityDerivative(term * periodsPerTerm, monthlyPayment), 0.5d, 1.0E-9d), 12.0d) - 1;
    }

    public final double futureValue(double amount, double interestRate, int term, int periodsPerTerm, double fee, double extraCost) {
        // The rate is a yearly percentage, so 12 becomes 0.01 per month; 100000 at 12 over 12
        // periods, with no fee or extra cost, gives about 8884.88, and a rate of 0 gives 0/0, so
        // the result is NaN.
        double monthlyRate = (interestRate / 100.0d) / 12.0d;
        return (amount + fee) * (monthlyRate / (1 - (1 / Math.pow(1.0d + monthlyRate, term * periodsPerTerm)))) + extraCost;
    }

    // Newton-Raphson iteration, repeated while the equation's value stays at or above the tolerance
    public final double newtonRaphson(Function1<? super Double, Double> equation, Function1<? super Double, Double> derivativeOfEquation, double initialGuess, double tolerance) {
        Intrinsics.checkNotNullParameter(equation, StringLookup.decode(14400));
        Intrinsics.checkNotNullParameter(derivativeOfEquation, "derivativeOfEquation");
        double next = initialGuess - (equation.invoke(Double.valueOf(initialGuess)).doubleValue() / derivativeOfEquation.invoke(Double.valueOf(initialGuess)).doubleValue());
        // Stops as soon as the signed value of the equation at the new point falls below
        // tolerance, so a negative value also ends the search; each further step is a recursive
        // call.
        return equation.invoke(Double.valueOf(next)).doubleValue() >= tolerance ? newtonRaphson(equation, derivativeOfEquation, next, tolerance) : next;
    }

    public final double totalAmount(double amount, int term, int periodsPerTerm) {
        // For example, 1000 over 5 terms of 12 periods gives 60000.
        return amount * term * periodsPerTerm;
    }
}
