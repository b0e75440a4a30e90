/*
 * Derivative with respect to d of monthlyPayment * (1 - d^-totalMonths) / (d - 1), worked out by
 * the quotient rule, for the Newton-Raphson step in LoanCalculator; the constant loan-plus-fee
 * term of AnnuityEquation drops out.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class AnnuityDerivative extends Lambda<Double> implements Function1<Double, Double> {
    final double $monthlyPayment;
    final int $totalMonths;

    /**
     * Argument order differs from AnnuityEquation: totalMonths comes before monthlyPayment.
     */
    AnnuityDerivative(int totalMonths, double monthlyPayment) {
        super(1);
        this.$totalMonths = totalMonths;
        this.$monthlyPayment = monthlyPayment;
    }

    public final Double invoke(double d) {
        double shifted = d - 1;
        int months = this.$totalMonths;
        return Double.valueOf(((months * Math.pow(d, -months - 1) * shifted) - (1 - Math.pow(d, -this.$totalMonths))) / Math.pow(shifted, 2.0d) * this.$monthlyPayment);
    }

    @Override
    public final Double invoke(Double d) {
        return invoke(d.doubleValue());
    }
}
