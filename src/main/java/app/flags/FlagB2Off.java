/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagB2Off extends ConfigConstant<Boolean> {
    public static final FlagB2Off INSTANCE = new FlagB2Off();

    private FlagB2Off() {
        super(boolean.class, StringLookup.decode(12788), false);
    }
}
