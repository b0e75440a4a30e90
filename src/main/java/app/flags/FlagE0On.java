/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagE0On extends ConfigConstant<Boolean> {
    public static final FlagE0On INSTANCE = new FlagE0On();

    private FlagE0On() {
        super(boolean.class, StringLookup.decode(13442), true);
    }
}
