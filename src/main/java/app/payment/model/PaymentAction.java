/*
 * Defines the closed set of actions a payment screen can emit. Three of them are stateless and
 * exposed as single shared instances; NavigateToDetails carries the agreement id to open.
 * Stateless actions can be matched by identity with their INSTANCE, while NavigateToDetails
 * compares by agreement id.
 */
package app.payment.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface PaymentAction {
    final class RetryAction implements PaymentAction {
        public static final PaymentAction.RetryAction INSTANCE = new PaymentAction.RetryAction();

        private RetryAction() {}
    }

    final class NavigateToDetails implements PaymentAction {
        private final String agreementId;

        /**
         * Rejects a null agreement id, so equals, hashCode and toString can use it without null
         * checks.
         */
        public NavigateToDetails(String agreementId) {
            Intrinsics.checkNotNullParameter(agreementId, StringLookup.get(12839));
            this.agreementId = agreementId;
        }

        public final String getAgreementId() {
            return this.agreementId;
        }

        /**
         * Two navigation actions are equal exactly when their agreement ids are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentAction.NavigateToDetails)) {
                return false;
            }
            PaymentAction.NavigateToDetails that = (PaymentAction.NavigateToDetails) other;
            if (!Intrinsics.areEqual(this.agreementId, that.agreementId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash is the agreement id's hash, consistent with equals comparing only that id.
            return this.agreementId.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToDetails(agreementId=" + this.agreementId + ")";
        }
    }

    final class RefreshAction implements PaymentAction {
        public static final PaymentAction.RefreshAction INSTANCE = new PaymentAction.RefreshAction();

        private RefreshAction() {}
    }

    final class DismissAction implements PaymentAction {
        public static final PaymentAction.DismissAction INSTANCE = new PaymentAction.DismissAction();

        private DismissAction() {}
    }
}
