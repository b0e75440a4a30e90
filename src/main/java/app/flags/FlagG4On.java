/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagG4On extends ConfigConstant<Boolean> {
    public static final FlagG4On INSTANCE = new FlagG4On();

    private FlagG4On() {
        super(boolean.class, StringLookup.decode(13946), true);
    }
}
