/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagB0Off extends ConfigConstant<Boolean> {
    public static final FlagB0Off INSTANCE = new FlagB0Off();

    private FlagB0Off() {
        super(boolean.class, StringLookup.decode(12779), false);
    }
}
