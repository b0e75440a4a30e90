/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagA1Off extends ConfigConstant<Boolean> {
    public static final FlagA1Off INSTANCE = new FlagA1Off();

    private FlagA1Off() {
        super(boolean.class, StringLookup.decode(12178), false);
    }
}
