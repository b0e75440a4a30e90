/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagA4On extends ConfigConstant<Boolean> {
    public static final FlagA4On INSTANCE = new FlagA4On();

    private FlagA4On() {
        super(boolean.class, StringLookup.decode(12215), true);
    }
}
