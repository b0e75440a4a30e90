package no.mivarex.minbank.features.security;

import we.s_2;

import strings.StringLookup;

/**
 * A checked exception, so callers must catch or declare it. The message is passed to Exception
 * unchanged.
 */
public final class SecurityFeatureException extends Exception {
    public SecurityFeatureException(String msg) {
        super(msg);
        s_2.i(msg, StringLookup.get(2865));
    }
}
