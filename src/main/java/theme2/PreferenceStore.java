/*
 * Key-value contract for reading, with defaults, and writing int and string preferences.
 */
package theme2;

public interface PreferenceStore {

    int getInt(String key, int defValue);

    String getString(String key, String defValue);

    void putInt(String key, int value);

    void putString(String key, String value);
}
