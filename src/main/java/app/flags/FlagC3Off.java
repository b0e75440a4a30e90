/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagC3Off extends ConfigConstant<Boolean> {
    public static final FlagC3Off INSTANCE = new FlagC3Off();

    private FlagC3Off() {
        super(boolean.class, StringLookup.decode(12945), false);
    }
}
