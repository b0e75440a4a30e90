/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagG2Off extends ConfigConstant<Boolean> {
    public static final FlagG2Off INSTANCE = new FlagG2Off();

    private FlagG2Off() {
        super(boolean.class, StringLookup.decode(13932), false);
    }
}
