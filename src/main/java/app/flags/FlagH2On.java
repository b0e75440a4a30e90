/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagH2On extends ConfigConstant<Boolean> {
    public static final FlagH2On INSTANCE = new FlagH2On();

    private FlagH2On() {
        super(boolean.class, StringLookup.decode(14285), true);
    }
}
