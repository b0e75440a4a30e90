/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagA2Off extends ConfigConstant<Boolean> {
    public static final FlagA2Off INSTANCE = new FlagA2Off();

    private FlagA2Off() {
        super(boolean.class, StringLookup.decode(12191), false);
    }
}
