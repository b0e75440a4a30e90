/*
 * Immutable value types for one interface, which consumers can tell apart with instanceof. Three
 * variants carry a single non-null string, given as a URL or an id. Two navigation variants carry
 * either a RequestResult or a recipient name with a bank account. One error variant carries a
 * message that may be null. Four variants hold no data and exist only as a shared INSTANCE. The
 * data variants get value-based equals, hashCode and toString, while the singletons rely on
 * identity.
 */
package app.payments.state;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AuthenticationState {

    /**
     * Carries the URL for an external authentication step; equality, hash and text form all depend
     * on that URL alone.
     */
    public static final class AuthenticateExternalPayment implements AuthenticationState {
        private final String authenticateUrl;

        /**
         * Kotlin's parameter check rejects a null URL at construction, so hashCode can use the
         * field without a null guard.
         */
        public AuthenticateExternalPayment(String authenticateUrl) {
            Intrinsics.checkNotNullParameter(authenticateUrl, StringLookup.get(5744));
            this.authenticateUrl = authenticateUrl;
        }

        /**
         * Two instances are equal when they are of this class and their URLs are equal; instanceof
         * also returns false for null, and because the class is final no subclass can break
         * symmetry.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthenticateExternalPayment)) {
                return false;
            }
            AuthenticateExternalPayment otherPayment = (AuthenticateExternalPayment) other;
            if (Intrinsics.areEqual(this.authenticateUrl, otherPayment.getAuthenticateUrl())) {
                return true;
            }
            return false;
        }

        public final String getAuthenticateUrl() {
            return this.authenticateUrl;
        }

        public int hashCode() {
            return this.authenticateUrl.hashCode();
        }

        public String toString() {
            return "AuthenticateExternalPayment(authenticateUrl=" + this.authenticateUrl + ')';
        }
    }

    /**
     * Follows the same pattern as the external variant but is keyed by an id; an internal and a
     * recurring instance with the same id are never equal, because each equals method checks for
     * its own class.
     */
    public static final class AuthenticateInternalPayment implements AuthenticationState {
        private final String authenticateId;

        public AuthenticateInternalPayment(String authenticateId) {
            Intrinsics.checkNotNullParameter(authenticateId, StringLookup.get(5739));
            this.authenticateId = authenticateId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthenticateInternalPayment)) {
                return false;
            }
            AuthenticateInternalPayment otherPayment = (AuthenticateInternalPayment) other;
            if (Intrinsics.areEqual(this.authenticateId, otherPayment.getAuthenticateId())) {
                return true;
            }
            return false;
        }

        public final String getAuthenticateId() {
            return this.authenticateId;
        }

        public int hashCode() {
            return this.authenticateId.hashCode();
        }

        public String toString() {
            return "AuthenticateInternalPayment(authenticateId=" + this.authenticateId + ')';
        }
    }

    /**
     * Holds an id for a recurring payment; its constructor null check and value-based equals and
     * hashCode mirror the internal variant.
     */
    public static final class AuthenticateRecurringPayment implements AuthenticationState {
        private final String authenticateId;

        public AuthenticateRecurringPayment(String authenticateId) {
            Intrinsics.checkNotNullParameter(authenticateId, StringLookup.get(5734));
            this.authenticateId = authenticateId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthenticateRecurringPayment)) {
                return false;
            }
            AuthenticateRecurringPayment otherPayment = (AuthenticateRecurringPayment) other;
            if (Intrinsics.areEqual(this.authenticateId, otherPayment.getAuthenticateId())) {
                return true;
            }
            return false;
        }

        public final String getAuthenticateId() {
            return this.authenticateId;
        }

        public int hashCode() {
            return this.authenticateId.hashCode();
        }

        public String toString() {
            return "AuthenticateRecurringPayment(authenticateId=" + this.authenticateId + ')';
        }
    }

    /**
     * Stateless marker whose private constructor makes INSTANCE the only object, so the identity
     * equality inherited from Object is enough to compare it.
     */
    public static final class Completed implements AuthenticationState {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
        }
    }

    /**
     * Singleton like Completed, compared by identity.
     */
    public static final class Dismissed implements AuthenticationState {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
        }
    }

    /**
     * Unlike the other data variants, message may be null: the constructor does no check, equals
     * uses the null-safe areEqual, and hashCode maps null to 0.
     */
    public static final class ErrorMessage implements AuthenticationState {
        private final String message;

        public ErrorMessage(String message) {
            this.message = message;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorMessage)) {
                return false;
            }
            ErrorMessage otherMessage = (ErrorMessage) other;
            if (Intrinsics.areEqual(this.message, otherMessage.message)) {
                return true;
            }
            return false;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Example: two ErrorMessage(null) instances are equal and both hash to 0, which keeps
         * hashCode consistent with equals.
         */
        public int hashCode() {
            String message = this.message;
            if (message == null) {
                return 0;
            }
            return message.hashCode();
        }

        public String toString() {
            // The prefix text comes from StringLookup rather than a literal, and the closing
            // parenthesis is appended here; a null message is rendered as null by string
            // concatenation.
            return StringLookup.get(5759) + this.message + ')';
        }
    }

    /**
     * Singleton like Completed, compared by identity.
     */
    public static final class Loading implements AuthenticationState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    /**
     * Wraps a non-null RequestResult; equality and hashing delegate to RequestResult's own equals
     * and hashCode, so this variant compares by value only if that class does.
     */
    public static final class NavigateToScreen implements AuthenticationState {
        private final RequestResult navigationData;

        public NavigateToScreen(RequestResult requestResult) {
            Intrinsics.checkNotNullParameter(requestResult, StringLookup.get(5751));
            this.navigationData = requestResult;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToScreen)) {
                return false;
            }
            NavigateToScreen otherScreen = (NavigateToScreen) other;
            if (Intrinsics.areEqual(this.navigationData, otherScreen.navigationData)) {
                return true;
            }
            return false;
        }

        public final RequestResult getNavigationData() {
            return this.navigationData;
        }

        public int hashCode() {
            return this.navigationData.hashCode();
        }

        public String toString() {
            return "NavigateToScreen(navigationData=" + this.navigationData + ')';
        }
    }

    public static final class NavigateToShowRecipient implements AuthenticationState {
        private final String bankAccount;
        private final String recipientName;

        /**
         * The arguments come name first and account second, the reverse of the field declaration
         * order; swapping them at a call site still compiles but produces a different state.
         */
        public NavigateToShowRecipient(String recipientName, String bankAccount) {
            Intrinsics.checkNotNullParameter(recipientName, StringLookup.get(5780));
            Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
            this.recipientName = recipientName;
            this.bankAccount = bankAccount;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToShowRecipient)) {
                return false;
            }
            NavigateToShowRecipient otherRecipient = (NavigateToShowRecipient) other;
            // Both the name and the account must match for equality.
            if (Intrinsics.areEqual(this.recipientName, otherRecipient.recipientName) && Intrinsics.areEqual(this.bankAccount, otherRecipient.bankAccount)) {
                return true;
            }
            return false;
        }

        public final String getBankAccount() {
            return this.bankAccount;
        }

        public final String getRecipientName() {
            return this.recipientName;
        }

        public int hashCode() {
            // Combines both hashes with the multiplier 31 so that equal instances hash alike; for
            // example, a name hash of 1 and an account hash of 2 give 33.
            return (this.recipientName.hashCode() * 31) + this.bankAccount.hashCode();
        }

        public String toString() {
            return "NavigateToShowRecipient(recipientName=" + this.recipientName + ", bankAccount=" + this.bankAccount + ')';
        }
    }

    /**
     * Singleton like Completed, compared by identity.
     */
    public static final class Success implements AuthenticationState {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
