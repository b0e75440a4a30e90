/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagC4Off extends ConfigConstant<Boolean> {
    public static final FlagC4Off INSTANCE = new FlagC4Off();

    private FlagC4Off() {
        super(boolean.class, StringLookup.decode(12952), false);
    }
}
