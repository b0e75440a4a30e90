/*
 * Returns the ConsentFetchKeys key, and Dagger's checkNotNullFromProvides throws if it is null.
 */
package app.consent4;

public abstract class ConsentFetchKeyProvider implements dagger.internal.Factory {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ConsentFetchKeys.getKey());
    }
}
