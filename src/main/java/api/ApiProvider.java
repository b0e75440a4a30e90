package api;

/**
 * Resolves an API interface class to an implementation, either cached or uncached.
 */
public interface ApiProvider {
    Object getApi(Class<?> apiInterfaceClazz);

    Object getApiUncached(Class<?> apiInterfaceClazz);

    /** The typed form repositories call: the cached API for the interface class. */
    @SuppressWarnings("unchecked")
    default <T> T create(Class<T> apiInterfaceClazz) {
        return (T) getApi(apiInterfaceClazz);
    }
}
