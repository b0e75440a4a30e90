/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagEOn extends ConfigConstant<Boolean> {
    public static final FlagEOn INSTANCE = new FlagEOn();

    private FlagEOn() {
        super(boolean.class, StringLookup.decode(6366), true);
    }
}
