/*
 * Singleton holding three fixed string keys, a general key, "button" and "title". The static
 * initializer sets them once, and instance getters read them.
 */
package ui.dialogs;

import androidx.annotation.NonNull;

import strings.StringLookup;

public final class PopUpKeys {

    /**
     * Created before the static block runs. The constructor touches none of the key fields, so the
     * getters still return the final values.
     */
    public static final PopUpKeys INSTANCE = new PopUpKeys();

    private PopUpKeys() {}

    @NonNull
    private static final String key;
    @NonNull
    private static final String buttonKey;
    @NonNull
    private static final String titleKey;

    @NonNull
    public final String getButtonKey() {
        return buttonKey;
    }


    @NonNull
    public final String getKey() {
        return key;
    }

    static {
        key = StringLookup.lookup(6313);
        buttonKey = "button";
        titleKey = "title";
    }

    @NonNull
    public final String getTitleKey() {
        return titleKey;
    }
}
