/*
 * Describes what the costs screen can show: an idle placeholder, fetched loan costs, or a failure
 * with its error texts. The idle state is a single shared instance. The fetched state holds loan
 * term and type plus monthly cost, effective and nominal interest rate at a low and a high rate,
 * all as strings; it can instead be built from three preview texts. The failed state holds an
 * error title, message and button text. The fetched and failed states define value equality,
 * hashing and toString over their constructor fields.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface CostsState {
    /**
     * The private constructor leaves INSTANCE as the only object, and with no equals override,
     * comparing against INSTANCE by identity is enough to detect this state.
     */
    public  final class CostsIdle implements CostsState {
        public static final CostsState.CostsIdle INSTANCE = new CostsState.CostsIdle();

        private CostsIdle() {}
    }

    public  final class CostsFetchedState implements CostsState {
        /**
         * Loan term and type are not null-checked and may be null; the three-text constructor
         * always passes null for both.
         */
        private final String loanTerm;
        private final String loanType;
        /**
         * The six rate figures are required non-null by the constructor below.
         */
        private final String interestRateLowMonthlyCost;
        private final String interestRateLowEffectiveInterestRate;
        private final String interestRateLowNominalInterestRate;
        private final String interestRateHighMonthlyCost;
        private final String interestRateHighEffectiveInterestRate;
        private final String interestRateHighNominalInterestRate;

        /**
         * Parameter order is loan term, loan type, then the low-rate monthly cost, effective and
         * nominal rate, then the same three at the high rate; the getters below return each stored
         * value unchanged.
         */
        public CostsFetchedState( String loanTerm,  String loanType,
                               String interestRateLowMonthlyCost,  String interestRateLowEffectiveInterestRate,
                                String interestRateLowNominalInterestRate,  String interestRateHighMonthlyCost,
                                String interestRateHighEffectiveInterestRate, String interestRateHighNominalInterestRate) {
            // Each of the six rate arguments is checked before any field is assigned, so a null
            // one throws, while a null loanTerm or loanType is accepted.
            Intrinsics.checkNotNullParameter(interestRateLowMonthlyCost, StringLookup.get(7485));
            Intrinsics.checkNotNullParameter(interestRateLowEffectiveInterestRate, "interestRateLowEffectiveInterestRate");
            Intrinsics.checkNotNullParameter(interestRateLowNominalInterestRate, "interestRateLowNominalInterestRate");
            Intrinsics.checkNotNullParameter(interestRateHighMonthlyCost, "interestRateHighMonthlyCost");
            Intrinsics.checkNotNullParameter(interestRateHighEffectiveInterestRate, "interestRateHighEffectiveInterestRate");
            Intrinsics.checkNotNullParameter(interestRateHighNominalInterestRate, "interestRateHighNominalInterestRate");
            this.loanTerm = loanTerm;
            this.loanType = loanType;
            this.interestRateLowMonthlyCost = interestRateLowMonthlyCost;
            this.interestRateLowEffectiveInterestRate = interestRateLowEffectiveInterestRate;
            this.interestRateLowNominalInterestRate = interestRateLowNominalInterestRate;
            this.interestRateHighMonthlyCost = interestRateHighMonthlyCost;
            this.interestRateHighEffectiveInterestRate = interestRateHighEffectiveInterestRate;
            this.interestRateHighNominalInterestRate = interestRateHighNominalInterestRate;
        }

        /**
         * Returns the stored value, which may be null; callers must handle a missing loan term.
         */
        public final String getLoanTerm() {
            return this.loanTerm;
        }

        public final String getLoanType() {
            return this.loanType;
        }

        public final String getInterestRateLowMonthlyCost() {
            return this.interestRateLowMonthlyCost;
        }

        public final String getInterestRateLowEffectiveInterestRate() {
            return this.interestRateLowEffectiveInterestRate;
        }

        public final String getInterestRateLowNominalInterestRate() {
            return this.interestRateLowNominalInterestRate;
        }

        public final String getInterestRateHighMonthlyCost() {
            return this.interestRateHighMonthlyCost;
        }

        public final String getInterestRateHighEffectiveInterestRate() {
            return this.interestRateHighEffectiveInterestRate;
        }

        public final String getInterestRateHighNominalInterestRate() {
            return this.interestRateHighNominalInterestRate;
        }

        /**
         * Compares all eight loan fields in declaration order, stopping at the first mismatch;
         * Intrinsics.areEqual counts two nulls as equal, which matters for the nullable loanTerm
         * and loanType.
         */
        public boolean equals( Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof CostsState.CostsFetchedState)) {
                return false;
            }
            CostsState.CostsFetchedState costsFetchedState = ( CostsState.CostsFetchedState) otherObject;
            if (!Intrinsics.areEqual(this.loanTerm, costsFetchedState.loanTerm)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loanType, costsFetchedState.loanType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interestRateLowMonthlyCost, costsFetchedState.interestRateLowMonthlyCost)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interestRateLowEffectiveInterestRate, costsFetchedState.interestRateLowEffectiveInterestRate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interestRateLowNominalInterestRate, costsFetchedState.interestRateLowNominalInterestRate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interestRateHighMonthlyCost, costsFetchedState.interestRateHighMonthlyCost)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.interestRateHighEffectiveInterestRate, costsFetchedState.interestRateHighEffectiveInterestRate)) {
                return false;
            }
            return Intrinsics.areEqual(this.interestRateHighNominalInterestRate, costsFetchedState.interestRateHighNominalInterestRate);
        }

        /**
         * A null loanTerm or loanType contributes 0, the six rate strings are never null here, and
         * each step multiplies the running total by 31 before adding the next field. Example:
         * loanTerm null and loanType hashing to 3 give 0 * 31 + 3 = 3, which becomes 3 * 31 = 93
         * before the low monthly cost's hash is added.
         */
        public int hashCode() {
            String loanTerm = this.loanTerm;
            int loanTypeHash = 0;
            int hashCode = (loanTerm == null ? 0 : loanTerm.hashCode()) * 31;
            String loanType = this.loanType;
            if (loanType != null) {
                loanTypeHash = loanType.hashCode();
            }
            return ((((((((((((hashCode + loanTypeHash) * 31) + this.interestRateLowMonthlyCost.hashCode()) * 31) + this.interestRateLowEffectiveInterestRate.hashCode()) * 31) + this.interestRateLowNominalInterestRate.hashCode()) * 31) + this.interestRateHighMonthlyCost.hashCode()) * 31) + this.interestRateHighEffectiveInterestRate.hashCode()) * 31) + this.interestRateHighNominalInterestRate.hashCode();
        }

        /**
         * String concatenation prints a null loanTerm or loanType as the text null.
         */
        public String toString() {
            return "CostsFetched(loanTerm=" + this.loanTerm + ", loanType=" + this.loanType + ", interestRateLowMonthlyCost=" + this.interestRateLowMonthlyCost
                    + ", interestRateLowEffectiveInterestRate=" + this.interestRateLowEffectiveInterestRate + ", interestRateLowNominalInterestRate=" + this.interestRateLowNominalInterestRate
                    + ", interestRateHighMonthlyCost=" + this.interestRateHighMonthlyCost + ", interestRateHighEffectiveInterestRate=" + this.interestRateHighEffectiveInterestRate
                    + ", interestRateHighNominalInterestRate=" + this.interestRateHighNominalInterestRate + ")";
        }

        /**
         * Written from its caller (WellaRelCostsScreen's CostsFetchedPreview): a fetched state given as an intro
         * paragraph, its badge text and an intent action; it carries no loan figures (they stay empty).
         */
        private String paragraphText;
        private String metaBadgeText;
        private String intentAction;

        /**
         * Delegates to the eight-argument constructor first, which satisfies its null checks, and
         * only then sets the three texts; instances made by the eight-argument constructor leave
         * these three fields null, so their getters return null.
         */
        public CostsFetchedState(String paragraphText, String metaBadgeText, String intentAction) {
            this(null, null, "", "", "", "", "", "");
            // Assigned after the delegating call because Java requires this(...) to come first;
            // the three fields are therefore non-final, unlike the loan fields.
            this.paragraphText = paragraphText;
            this.metaBadgeText = metaBadgeText;
            this.intentAction = intentAction;
        }

        public final String getParagraphText() {
            return this.paragraphText;
        }

        public final String getMetaBadgeText() {
            return this.metaBadgeText;
        }

        public final String getIntentAction() {
            return this.intentAction;
        }
    }

    /**
     * Error title, message and button text are all required; each is null-checked in the
     * constructor before any field is set.
     */
    public  final class CostsFailedState implements CostsState {
        private final String errorTitle;
        private final String errorMessage;
        private final String buttonText;

        public CostsFailedState( String errorTitle,  String errorMessage,
                              String buttonText
                              ) {
            Intrinsics.checkNotNullParameter(errorTitle, StringLookup.get(7125));
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            this.errorTitle = errorTitle;
            this.errorMessage = errorMessage;
            this.buttonText = buttonText;
        }

        public final String getErrorTitle() {
            return this.errorTitle;
        }

        public final String getErrorMessage() {
            return this.errorMessage;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        /**
         * Equal only when title, message and button text all match by equals.
         */
        public boolean equals( Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof CostsState.CostsFailedState)) {
                return false;
            }
            CostsState.CostsFailedState costsFailedState = ( CostsState.CostsFailedState) otherObject;
            if (!Intrinsics.areEqual(this.errorTitle, costsFailedState.errorTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorMessage, costsFailedState.errorMessage)) {
                return false;
            }
            return Intrinsics.areEqual(this.buttonText, costsFailedState.buttonText);
        }

        /**
         * Uses the same 31-based folding as the fetched state, title first. Example: title hash 1,
         * message hash 2, button hash 3 give (1 * 31 + 2) * 31 + 3 = 1026.
         */
        public int hashCode() {
            return this.buttonText.hashCode() + ((this.errorMessage.hashCode() + (this.errorTitle.hashCode() * 31)) * 31);
        }

        public String toString() {
            return "CostsFailed(errorTitle=" + this.errorTitle + ", errorMessage=" + this.errorMessage + ", buttonText=" + this.buttonText + ")";
        }
    }
}
