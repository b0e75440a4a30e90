/*
 * A single shared instance passing boolean.class, StringLookup.get(2614) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleW4 extends ConfigConstant {
    public static final ToggleW4 INSTANCE = new ToggleW4();

    private ToggleW4() {
        super(boolean.class, StringLookup.get(2614), Boolean.TRUE);
    }
}
