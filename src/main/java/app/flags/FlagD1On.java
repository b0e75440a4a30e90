/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagD1On extends ConfigConstant<Boolean> {
    public static final FlagD1On INSTANCE = new FlagD1On();

    private FlagD1On() {
        super(boolean.class, StringLookup.decode(13221), true);
    }
}
