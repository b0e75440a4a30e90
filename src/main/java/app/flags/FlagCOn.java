/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagCOn extends ConfigConstant<Boolean> {
    public static final FlagCOn INSTANCE = new FlagCOn();

    private FlagCOn() {
        super(boolean.class, StringLookup.decode(6296), true);
    }
}
