/*
 * Checked exception that carries a message; the Kotlin non-null check rejects a null message after
 * super has run.
 */
package no.mivarex.minbank.features.security;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SecurityFeatureException extends Exception {
    public SecurityFeatureException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, StringLookup.get(2865));
    }
}
