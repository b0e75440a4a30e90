package app.quasalio;

import strings.StringLookup;

public abstract class QuasaLioKeys {
    /**
     * Key for this feature, passed into QuasaLioLabels.label.
     */
    public static String key() {
        return StringLookup.get(1455);
    }
}
