/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagE1Off extends ConfigConstant<Boolean> {
    public static final FlagE1Off INSTANCE = new FlagE1Off();

    private FlagE1Off() {
        super(boolean.class, StringLookup.decode(13451), false);
    }
}
