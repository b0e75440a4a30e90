/*
 * States a mortgage calculation can be in, sent over the calculation channel.
 * CalculationRequestCollector emits InitialState when debt or yearly income is missing and
 * IdleState when income is below the lowest parameter; CalculationResultCollector maps repository
 * resources onto LoadingState, SuccessState and ErrorState. The three stateless cases are
 * singletons, while ErrorState and SuccessState compare by their one field.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.dto.CalculationResultDto;

import status.Resource;

import strings.StringLookup;

public interface CalculationState {

    final class ErrorState implements CalculationState {

        /**
         * May be null: equals uses areEqual and hashCode returns 0 for it.
         */
        private final Resource.ErrorCode error;

        public final Resource.ErrorCode getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof ErrorState)) {
                return false;
            }
            else
            {
                var errorState = (ErrorState) other;
                return Intrinsics.areEqual(error, errorState.error);
            }
        }

        @Override
        public int hashCode() {
            var error = this.getError();
            return error == null ? 0 : error.hashCode();
        }

        @Override
        public String toString() {
            // The looked-up prefix is followed by the error and a closing parenthesis.
            return StringLookup.lookup(12459) + error + ")";
        }

        public ErrorState(Resource.ErrorCode error) {
            this.error = error;
        }
    }

    final class SuccessState implements CalculationState {
        /**
         * May be null; MortgageCalculatorStates then treats the success as having no displayable
         * amounts.
         */
        private final CalculationResultDto result;

        public final CalculationResultDto getResult() {
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof SuccessState)) {
                return false;
            } else {
                var successState = (SuccessState) other;
                return Intrinsics.areEqual(result, successState.result);
            }
        }

        @Override
        public int hashCode() {
            var result = this.result;
            // A null result hashes to 0, matching SuccessStates that both hold null and so are
            // equal.
            return result == null ? 0 : result.hashCode();
        }

        @Override
        public String toString() {
            return StringLookup.lookup(12477) + result + ")";
        }

        public SuccessState(CalculationResultDto result) {
            this.result = result;
        }

    }

    /**
     * No equals override, so identity comparison is used; this works because INSTANCE is the only
     * instance the private constructor allows.
     */
    final class LoadingState implements CalculationState {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {}
    }

    final class IdleState implements CalculationState {
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {}
    }

    final class InitialState implements CalculationState {
        public static final InitialState INSTANCE = new InitialState();

        private InitialState() {}
    }
}
