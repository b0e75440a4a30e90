/*
 * Maps each consent type to the action string that identifies it, and looks up a type from that
 * string.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

enum class ConsentType(val action: String) {
    ACCOUNT_INFORMATION_SINGLE(action = "ciam.approval.ais"),
    ACCOUNT_INFORMATION_RECURRING(action = "ciam.approval.ais.recurring"),
    PAYMENT_SINGLE(action = "ciam.approval.transaction"),
    PAYMENT_RECURRING(action = "ciam.approval.transaction.recurring"),
    PAYMENT_RECURRING_DELETE(action = "ciam.approval.transaction.recurring.delete"),
    AUTHORIZE_ACCESS(action = "ciam.approval.login");

    companion object {
        /** Returns the type with the given action, or null if none matches. */
        fun fromAction(action: String): ConsentType? {
            // Matching is exact and case-sensitive, and because every action is distinct, at most
            // one type can match.
            return values().firstOrNull { it.action == action }
        }
    }
}
