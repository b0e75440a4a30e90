package no.mivarex.minbank.features.payments.international.activation;

import strings.StringLookup;

/**
 * Key string for the international payment activation feature.
 */
public abstract class ActivationRouteKey {
    /** Returns the key string for activation. */
    public static String getRouteKey() {
        // The key text comes from the string table; ActivationRoute wraps this call.
        return StringLookup.get(12140);
    }
}
