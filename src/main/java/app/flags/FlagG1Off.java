/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagG1Off extends ConfigConstant<Boolean> {
    public static final FlagG1Off INSTANCE = new FlagG1Off();

    private FlagG1Off() {
        super(boolean.class, StringLookup.decode(13924), false);
    }
}
