/*
 * Models the hero section of the vehicle loan details as three cases: two stateless singletons for
 * loading and finished, and an idle case that carries the balance, the original loan amount and a
 * LoanProgress. VehicleLoanDetailsState fixes which case each screen state holds: Loading defaults
 * to FinishedState, Error to LoadingState, and Success must hold an IdleState. IdleState and
 * LoanProgress compare by content, and the singletons compare by identity.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

import no.mivarex.common.data.dto.MoneyDto;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implemented by LoadingState, IdleState and FinishedState; LoanProgress only carries the progress
 * held by IdleState.
 */
public interface HeroSectionState {

    public static final class FinishedState implements HeroSectionState {
        /**
         * Single shared instance behind a private constructor; with no equals override, identity
         * comparison against INSTANCE is enough.
         */
        public static final FinishedState INSTANCE = new FinishedState();

        private FinishedState() {
        }
    }

    public static final class IdleState implements HeroSectionState {
        /**
         * All three fields are dereferenced in hashCode, so none may be null.
         */
        private final MoneyDto balance;
        private final MoneyDto originalLoanAmount;
        private final LoanProgress progress;

        /**
         * Null checks run before any field is set, so a null argument throws and no IdleState with
         * a null field can be built.
         */
        public IdleState(MoneyDto balance, MoneyDto originalLoanAmount, LoanProgress progress) {
            // The parameter name for the balance error comes from StringLookup rather than a
            // literal.
            Intrinsics.checkNotNullParameter(balance, StringLookup.get(4661));
            Intrinsics.checkNotNullParameter(originalLoanAmount, "originalLoanAmount");
            Intrinsics.checkNotNullParameter(progress, "progress");
            this.balance = balance;
            this.originalLoanAmount = originalLoanAmount;
            this.progress = progress;
        }

        public final MoneyDto getBalance() {
            return this.balance;
        }

        public final MoneyDto getOriginalLoanAmount() {
            return this.originalLoanAmount;
        }

        public final LoanProgress getProgress() {
            return this.progress;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The class is final, so this accepts only another IdleState. areEqual then compares
            // each of the three fields with equals.
            if (!(obj instanceof IdleState)) {
                return false;
            }
            IdleState idleState = (IdleState) obj;
            return Intrinsics.areEqual(this.balance, idleState.balance) && Intrinsics.areEqual(this.originalLoanAmount, idleState.originalLoanAmount) && Intrinsics.areEqual(this.progress, idleState.progress);
        }

        public int hashCode() {
            // Example: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026. Larger hashes
            // wrap silently on int overflow.
            return (((this.balance.hashCode() * 31) + this.originalLoanAmount.hashCode()) * 31) + this.progress.hashCode();
        }

        /**
         * Prints Idle(balance=, originalLoanAmount=, progress=) with each value taken from the
         * field's own toString.
         */
        public String toString() {
            MoneyDto balance = this.balance;
            MoneyDto originalLoanAmount = this.originalLoanAmount;
            LoanProgress progress = this.progress;
            StringBuilder sb = new StringBuilder("Idle(balance=");
            sb.append(balance);
            sb.append(", originalLoanAmount=");
            sb.append(originalLoanAmount);
            sb.append(", progress=");
            sb.append(progress);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class LoadingState implements HeroSectionState {
        /**
         * Same singleton rule as FinishedState: compare against INSTANCE.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
        }
    }

    /**
     * Holds the two counts as given and derives nothing from them, such as a ratio.
     */
    public static final class LoanProgress {
        private final int current;
        private final int max;

        /**
         * Any int pair is accepted; current above max, negative values or a max of 0 pass through
         * unchanged.
         */
        public LoanProgress(int current, int max) {
            this.current = current;
            this.max = max;
        }

        public final int getCurrent() {
            return this.current;
        }

        public final int getMax() {
            return this.max;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoanProgress)) {
                return false;
            }
            LoanProgress loanProgress = (LoanProgress) obj;
            // Equal only when both current and max match, so 3 of 12 differs from 12 of 3.
            return this.current == loanProgress.current && this.max == loanProgress.max;
        }

        public int hashCode() {
            // Example: current 3 and max 12 give 3 * 31 + 12 = 105.
            return (Integer.hashCode(this.current) * 31) + Integer.hashCode(this.max);
        }

        /**
         * The opening text comes from StringLookup. The numbers follow as current, then ", max=",
         * then max and a closing parenthesis, so 3 and 12 end in "3, max=12)".
         */
        public String toString() {
            int current = this.current;
            int max = this.max;
            StringBuilder sb = new StringBuilder(StringLookup.get(4623));
            sb.append(current);
            sb.append(", max=");
            sb.append(max);
            sb.append(')');
            return sb.toString();
        }
    }
}
