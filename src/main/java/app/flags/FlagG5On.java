/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagG5On extends ConfigConstant<Boolean> {
    public static final FlagG5On INSTANCE = new FlagG5On();

    private FlagG5On() {
        super(boolean.class, StringLookup.decode(13956), true);
    }
}
