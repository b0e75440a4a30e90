/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagDOn extends ConfigConstant<Boolean> {
    public static final FlagDOn INSTANCE = new FlagDOn();

    private FlagDOn() {
        super(boolean.class, StringLookup.decode(6355), true);
    }
}
