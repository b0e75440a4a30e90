/*
 * Holds the SSO state variants; the one shown is a stateless singleton default that equals any
 * instance of its class and hashes to a fixed constant.
 */
package no.mivarex.minbank.features.savings.accounts;

import strings.StringLookup;

public interface SavingAccountsSsoState {

    final class SsoStateDefault implements SavingAccountsSsoState {

        public static final SsoStateDefault INSTANCE = new SsoStateDefault();

        private SsoStateDefault() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SsoStateDefault)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode() consistent with equals(), since any two instances are
            // equal.
            return -1176815903;
        }

        @Override
        public String toString() {
            return StringLookup.get(10338);
        }
    }
}
