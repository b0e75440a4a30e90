/*
 * Declares a state type whose only declared state is an idle state, held as one shared object.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

import strings.StringLookup;

public interface HomeRedesignPromotionUiState {

    /**
     * The private constructor leaves INSTANCE as the only object. equals accepts any instance of
     * this class and hashCode is a fixed constant, so the two stay consistent.
     */
    final class HomeRedesignPromotionIdleState implements HomeRedesignPromotionUiState {
        public static final HomeRedesignPromotionIdleState INSTANCE = new HomeRedesignPromotionIdleState();

        private HomeRedesignPromotionIdleState() { }

        @Override
        public boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof HomeRedesignPromotionIdleState)) {
                return false;
            }
            final HomeRedesignPromotionIdleState that = (HomeRedesignPromotionIdleState) object;
            return true;
        }

        @Override
        public int hashCode() {
            return 1947612988;
        }

        @Override
        public String toString() {
            return StringLookup.get(1908);
        }
    }
}
