package app.loans;

import strings.StringLookup;

public abstract class FenviRixKeys {
    /**
     * Key for this feature, passed into FenviRixLabels.label.
     */
    public static String key() {
        return StringLookup.get(9516);
    }
}
