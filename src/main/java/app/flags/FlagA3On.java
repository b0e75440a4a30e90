/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagA3On extends ConfigConstant<Boolean> {
    public static final FlagA3On INSTANCE = new FlagA3On();

    private FlagA3On() {
        super(boolean.class, StringLookup.decode(12205), true);
    }
}
