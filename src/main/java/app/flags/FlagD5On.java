/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagD5On extends ConfigConstant<Boolean> {
    public static final FlagD5On INSTANCE = new FlagD5On();

    private FlagD5On() {
        super(boolean.class, StringLookup.decode(13263), true);
    }
}
