/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagGOn extends ConfigConstant<Boolean> {
    public static final FlagGOn INSTANCE = new FlagGOn();

    private FlagGOn() {
        super(boolean.class, StringLookup.decode(6339), true);
    }
}
