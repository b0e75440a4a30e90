/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagA0On extends ConfigConstant<Boolean> {
    public static final FlagA0On INSTANCE = new FlagA0On();

    private FlagA0On() {
        super(boolean.class, StringLookup.decode(12174), true);
    }
}
