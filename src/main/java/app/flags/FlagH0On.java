/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagH0On extends ConfigConstant<Boolean> {
    public static final FlagH0On INSTANCE = new FlagH0On();

    private FlagH0On() {
        super(boolean.class, StringLookup.decode(14263), true);
    }
}
