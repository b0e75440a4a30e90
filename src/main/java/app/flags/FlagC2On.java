/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagC2On extends ConfigConstant<Boolean> {
    public static final FlagC2On INSTANCE = new FlagC2On();

    private FlagC2On() {
        super(boolean.class, StringLookup.decode(12943), true);
    }
}
