/*
 * Names the subscription anomaly reasons as seven constants, including DEFAULT.
 */
package no.mivarex.minbank.models.aws

enum class SubscriptionAnomalyReasons {
    PERMANENTLY_STOPPED,

    FROZEN,

    DELAYED,

    BACKEND_DETECTED,

    USER_HIDDEN,

    FREQUENCY_CHANGE,

    DEFAULT
}
