package api;

/**
 * Resolves an API interface class to an implementation, either cached or uncached.
 */
public interface ApiProvider {
    Object getApi(Class<?> apiInterfaceClazz);

    Object getApiUncached(Class<?> apiInterfaceClazz);
}
