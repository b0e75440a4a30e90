/*
 * Resolves an implementation object for an API interface class. Outside the MOCK environment it
 * asks the service factory for a creator for that class and takes either its service or its
 * fallback service; in MOCK it reads the class from the injected map. getApi and getApiUncached
 * both go through createApi and differ only in which service they take.
 */
package api;

import settings.EnvironmentSettings;

import java.util.Map;

import network.NetworkModule;

import no.mivarex.common.environment.Environment;

public final class ApiProviderImpl implements ApiProvider {
    private final EnvironmentSettings config;
    private final Map<Class<?>, ?> mockApiMap;
    private final NetworkModule.ServiceFactory serviceCreatorFactory;

    public ApiProviderImpl(EnvironmentSettings config, Map<Class<?>, ?> mockApiMap,
            NetworkModule.ServiceFactory serviceCreatorFactory) {
        this.config = config;
        this.mockApiMap = mockApiMap;
        this.serviceCreatorFactory = serviceCreatorFactory;
    }

    // In the mock environment the implementation comes from the mock map instead of the service creator.
    private Object createApi(Class<?> clazz, boolean cached) {
        Environment env = config.getEnvironment();
        // Accepts only interfaces with no super-interfaces; a concrete class, or an interface that
        // extends another one, throws here before any service or map lookup.
        if (!(clazz.isInterface() && clazz.getInterfaces().length == 0)) {
            throw new IllegalArgumentException(
                    "Provided clazz must be an interface and should not implement any other interface");
        }
        Object api;
        if (env != Environment.MOCK) {
            // A cached request uses createService and an uncached one uses createFallbackService.
            if (cached) {
                api = serviceCreatorFactory.createService(clazz).createService();
            } else {
                api = serviceCreatorFactory.createService(clazz).createFallbackService();
            }
        } else {
            api = mockApiMap.get(clazz);
        }
        // A null from either branch, such as a MOCK map with no entry for the class, becomes an
        // IllegalStateException.
        if (api == null) {
            throw new IllegalStateException("Could not find api implementation for " + clazz + " and environment "
                    + env);
        }
        return api;
    }

    @Override
    public Object getApi(Class<?> apiInterfaceClazz) {
        return createApi(apiInterfaceClazz, true);
    }

    @Override
    public Object getApiUncached(Class<?> apiInterfaceClazz) {
        return createApi(apiInterfaceClazz, false);
    }
}
