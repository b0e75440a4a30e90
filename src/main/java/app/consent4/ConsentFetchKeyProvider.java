package app.consent4;

public abstract class ConsentFetchKeyProvider implements fe.a_2 {
    public static String getKey() {
        // The cast throws ClassCastException if the result is not a String.
        return (String) ae.d_2.d(ConsentFetchKeys.getKey());
    }
}
