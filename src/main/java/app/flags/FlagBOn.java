/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagBOn extends ConfigConstant<Boolean> {
    public static final FlagBOn INSTANCE = new FlagBOn();

    private FlagBOn() {
        super(boolean.class, StringLookup.decode(6285), true);
    }
}
