/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagH3On extends ConfigConstant<Boolean> {
    public static final FlagH3On INSTANCE = new FlagH3On();

    private FlagH3On() {
        super(boolean.class, StringLookup.decode(14294), true);
    }
}
