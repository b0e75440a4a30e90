/*
 * Returns one fixed-key StringLookup entry; FrontPageAltStringFactory adds a not-null check around
 * it.
 */
package no.mivarex.minbank.features.settings.frontpage;

import strings.StringLookup;

public abstract class FrontPageAltStrings {
    public static String value() {
        return StringLookup.get(14566);
    }
}
