/*
 * Holds the data for a two-part split: a header, two labelled parts each with a display value
 * string and a float percentage, and an optional repayment-amount text. Five strings are required
 * and null-checked, while repaymentAmountText alone may be null. Equality, hashing and toString
 * cover all eight fields.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class MortgageCalculatorDistributionModel extends CarouselDefaults {
    private final String distribution1;
    /**
     * A raw float with no range check: a caller may pass 60f and 40f, or values that do not total
     * 100, and the model keeps them unchanged.
     */
    private final float distribution1Percentage;
    /**
     * Kept as text alongside the float percentage; this class never computes one from the other.
     */
    private final String distribution1Value;
    private final String distribution2;
    private final float distribution2Percentage;
    private final String distribution2Value;
    private final String header;
    /**
     * Nullable: an absent text adds 0 to the hash and prints as null.
     */
    private final String repaymentAmountText;

    /**
     * The parameter order differs from the field declaration order: both percentages come after
     * the value strings, and repaymentAmountText comes last.
     */
    public MortgageCalculatorDistributionModel(String header, String distribution1, String distribution1Value, String distribution2, String distribution2Value, float distribution1Percentage, float distribution2Percentage, String repaymentAmountText) {
        // The five string checks run in argument order, so when several arguments are null, the
        // exception reports the first of them.
        Intrinsics.checkNotNullParameter(header, StringLookup.get(13482));
        Intrinsics.checkNotNullParameter(distribution1, "distribution1");
        Intrinsics.checkNotNullParameter(distribution1Value, "distribution1Value");
        Intrinsics.checkNotNullParameter(distribution2, "distribution2");
        Intrinsics.checkNotNullParameter(distribution2Value, "distribution2Value");
        this.header = header;
        this.distribution1 = distribution1;
        this.distribution1Value = distribution1Value;
        this.distribution2 = distribution2;
        this.distribution2Value = distribution2Value;
        this.distribution1Percentage = distribution1Percentage;
        this.distribution2Percentage = distribution2Percentage;
        this.repaymentAmountText = repaymentAmountText;
    }

    public final String getDistribution1() {
        return this.distribution1;
    }

    public final float getDistribution1Percentage() {
        return this.distribution1Percentage;
    }

    public final String getDistribution1Value() {
        return this.distribution1Value;
    }

    public final String getDistribution2() {
        return this.distribution2;
    }

    public final float getDistribution2Percentage() {
        return this.distribution2Percentage;
    }

    public final String getDistribution2Value() {
        return this.distribution2Value;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getRepaymentAmountText() {
        return this.repaymentAmountText;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MortgageCalculatorDistributionModel)) {
            return false;
        }
        MortgageCalculatorDistributionModel mortgageCalculatorDistributionModel = (MortgageCalculatorDistributionModel) other;
        // Percentages use Float.compare rather than ==, so NaN equals NaN and 0.0f differs from
        // -0.0f, which keeps equals consistent with Float.hashCode below. The chain stops at the
        // first differing field.
        if (!Intrinsics.areEqual(this.header, mortgageCalculatorDistributionModel.header) || !Intrinsics.areEqual(this.distribution1, mortgageCalculatorDistributionModel.distribution1) || !Intrinsics.areEqual(this.distribution1Value, mortgageCalculatorDistributionModel.distribution1Value) || !Intrinsics.areEqual(this.distribution2, mortgageCalculatorDistributionModel.distribution2) || !Intrinsics.areEqual(this.distribution2Value, mortgageCalculatorDistributionModel.distribution2Value) || Float.compare(this.distribution1Percentage, mortgageCalculatorDistributionModel.distribution1Percentage) != 0 || Float.compare(this.distribution2Percentage, mortgageCalculatorDistributionModel.distribution2Percentage) != 0 || !Intrinsics.areEqual(this.repaymentAmountText, mortgageCalculatorDistributionModel.repaymentAmountText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31. The floats contribute their
        // bit patterns through Float.hashCode, so 0.5f adds 1056964608 at its step, and overflow
        // wraps.
        int hash = ((((((this.header.hashCode() * 31 + this.distribution1.hashCode()) * 31 + this.distribution1Value.hashCode()) * 31 + this.distribution2.hashCode()) * 31 + this.distribution2Value.hashCode()) * 31 + Float.hashCode(this.distribution1Percentage)) * 31 + Float.hashCode(this.distribution2Percentage)) * 31;
        String repaymentAmountText = this.repaymentAmountText;
        // The trailing multiplication by 31 above makes room for this last, nullable field.
        return hash + (repaymentAmountText == null ? 0 : repaymentAmountText.hashCode());
    }

    /**
     * The floats print through StringBuilder.append(float), so a percentage of 50 prints as 50.0.
     */
    public String toString() {
        String header = this.header;
        String distribution1 = this.distribution1;
        String distribution1Value = this.distribution1Value;
        String distribution2 = this.distribution2;
        String distribution2Value = this.distribution2Value;
        float distribution1Percentage = this.distribution1Percentage;
        float distribution2Percentage = this.distribution2Percentage;
        String repaymentAmountText = this.repaymentAmountText;
        StringBuilder sb = new StringBuilder("MortgageCalculatorDistribution(header=");
        sb.append(header);
        sb.append(", distribution1=");
        sb.append(distribution1);
        sb.append(", distribution1Value=");
        sb.append(distribution1Value);
        sb.append(", distribution2=");
        sb.append(distribution2);
        sb.append(", distribution2Value=");
        sb.append(distribution2Value);
        sb.append(", distribution1Percentage=");
        sb.append(distribution1Percentage);
        sb.append(", distribution2Percentage=");
        sb.append(distribution2Percentage);
        sb.append(", repaymentAmountText=");
        sb.append(repaymentAmountText);
        sb.append(")");
        return sb.toString();
    }
}
