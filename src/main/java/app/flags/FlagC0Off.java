/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagC0Off extends ConfigConstant<Boolean> {
    public static final FlagC0Off INSTANCE = new FlagC0Off();

    private FlagC0Off() {
        super(boolean.class, StringLookup.decode(12935), false);
    }
}
