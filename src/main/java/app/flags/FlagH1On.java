/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagH1On extends ConfigConstant<Boolean> {
    public static final FlagH1On INSTANCE = new FlagH1On();

    private FlagH1On() {
        super(boolean.class, StringLookup.decode(14271), true);
    }
}
