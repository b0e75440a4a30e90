/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagAOn extends ConfigConstant<Boolean> {
    public static final FlagAOn INSTANCE = new FlagAOn();

    private FlagAOn() {
        super(boolean.class, StringLookup.decode(6315), true);
    }
}
