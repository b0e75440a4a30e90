package app.budget;

import ae.d_2;
import fe.a_2;

public abstract class DecryptedKeys implements a_2 {

    /**
     * Whatever d_2.d returns must be a String, or the cast throws.
     */
    public static String getDecryptedKey() {
        return (String) d_2.d(StringKeys.getKey());
    }
}
