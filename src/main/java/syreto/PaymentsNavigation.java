/*
 * Navigation commands for the payments screens as a closed set. Three data-free singletons stand
 * for going back, closing and retrying. NavigateToAccount names one account by identifier,
 * provider type and provider id. The singletons keep Object's identity equals, which works because
 * each has a single instance. NavigateToAccount defines value equality, so two commands for the
 * same account compare equal.
 */
package syreto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface PaymentsNavigation {

    /**
     * The private constructor and static INSTANCE give one object, so == and equals agree for this
     * command.
     */
    public final class NavigateBack implements PaymentsNavigation {
        public static final NavigateBack INSTANCE;

        private NavigateBack() {
        }

        static {
            INSTANCE = new NavigateBack();
        }
    }

    public final class NavigateClosed implements PaymentsNavigation {
        public static final NavigateClosed INSTANCE;

        private NavigateClosed() {
        }

        static {
            INSTANCE = new NavigateClosed();
        }
    }

    public final class NavigateRetry implements PaymentsNavigation {
        public static final NavigateRetry INSTANCE;

        private NavigateRetry() {
        }

        static {
            INSTANCE = new NavigateRetry();
        }
    }


    /**
     * Carries the same three account identifiers that LeftOverTopInformation holds; all three must
     * be non-null.
     */
    public final class NavigateToAccount implements PaymentsNavigation {
        private final String accountIdentifier;
        private final String providerId;
        private final String providerType;

        /**
         * Parameter order is identifier, provider type, provider id, while the getters list
         * provider id before type, so callers must pass the type second.
         */
        public NavigateToAccount(String accountIdentifier, String providerType, String providerId) {
            Intrinsics.checkNotNullParameter(accountIdentifier, StringLookup.lookup(9740));
            Intrinsics.checkNotNullParameter(providerType, "providerType");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            this.accountIdentifier = accountIdentifier;
            this.providerType = providerType;
            this.providerId = providerId;
        }

        public final String getAccountIdentifier() {
            return this.accountIdentifier;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final String getProviderType() {
            return this.providerType;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof NavigateToAccount)) {
                return false;
            }
            NavigateToAccount navigateToAccount = (NavigateToAccount) object;
            if (!Intrinsics.areEqual(this.accountIdentifier, ((NavigateToAccount) object).accountIdentifier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerType, ((NavigateToAccount) object).providerType)) {
                return false;
            }
            return Intrinsics.areEqual(this.providerId, ((NavigateToAccount) object).providerId);
        }

        @Override
        public int hashCode() {
            // Folds the three fields with 31 in constructor order, consistent with equals;
            // swapping the providerType and providerId values changes both the hash and the
            // equality result.
            return (this.accountIdentifier.hashCode() * 31 + this.providerType.hashCode()) * 31 + this.providerId.hashCode();
        }

        @Override
        public String toString() {
            String accountIdentifier = this.accountIdentifier;
            String providerType = this.providerType;
            String providerId = this.providerId;
            return "NavigateToAccount(accountIdentifier=" + accountIdentifier + ", providerType=" + providerType + ", providerId=" + providerId + ")";
        }
    }
}
