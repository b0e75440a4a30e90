/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagA5On extends ConfigConstant<Boolean> {
    public static final FlagA5On INSTANCE = new FlagA5On();

    private FlagA5On() {
        super(boolean.class, StringLookup.decode(12227), true);
    }
}
