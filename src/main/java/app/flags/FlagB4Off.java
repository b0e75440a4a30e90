/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagB4Off extends ConfigConstant<Boolean> {
    public static final FlagB4Off INSTANCE = new FlagB4Off();

    private FlagB4Off() {
        super(boolean.class, StringLookup.decode(12518), false);
    }
}
