/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagG0On extends ConfigConstant<Boolean> {
    public static final FlagG0On INSTANCE = new FlagG0On();

    private FlagG0On() {
        super(boolean.class, StringLookup.decode(13916), true);
    }
}
