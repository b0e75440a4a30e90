/*
 * Computes the present value of totalMonths payments of monthlyPayment at per-period factor d,
 * where d is 1 plus the rate, minus loanAmount plus fee; LoanCalculator searches for the d at
 * which this value is zero.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class AnnuityEquation extends Lambda<Double> implements Function1<Double, Double> {
    final double $loanAmount;
    final double $monthlyPayment;
    final int $totalMonths;
    final double fee;

    AnnuityEquation(double monthlyPayment, int totalMonths, double loanAmount, double fee) {
        super(1);
        this.$monthlyPayment = monthlyPayment;
        this.$totalMonths = totalMonths;
        this.$loanAmount = loanAmount;
        this.fee = fee;
    }

    public final Double invoke(double d) {
        // At d = 1 the expression becomes 0/0 and returns NaN instead of throwing.
        return Double.valueOf(((this.$monthlyPayment * (1 - Math.pow(d, -this.$totalMonths))) / (d - 1)) - (this.$loanAmount + this.fee));
    }

    @Override
    public final Double invoke(Double d) {
        return invoke(d.doubleValue());
    }
}
