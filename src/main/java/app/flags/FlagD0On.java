/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagD0On extends ConfigConstant<Boolean> {
    public static final FlagD0On INSTANCE = new FlagD0On();

    private FlagD0On() {
        super(boolean.class, StringLookup.decode(13208), true);
    }
}
