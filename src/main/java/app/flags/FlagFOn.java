/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagFOn extends ConfigConstant<Boolean> {
    public static final FlagFOn INSTANCE = new FlagFOn();

    private FlagFOn() {
        super(boolean.class, StringLookup.decode(6325), true);
    }
}
