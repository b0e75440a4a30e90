/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagE5On extends ConfigConstant<Boolean> {
    public static final FlagE5On INSTANCE = new FlagE5On();

    private FlagE5On() {
        super(boolean.class, StringLookup.decode(13478), true);
    }
}
