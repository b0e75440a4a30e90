/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagB1Off extends ConfigConstant<Boolean> {
    public static final FlagB1Off INSTANCE = new FlagB1Off();

    private FlagB1Off() {
        super(boolean.class, StringLookup.decode(12786), false);
    }
}
