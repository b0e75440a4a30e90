package api;

import config.EnvironmentProvider;

import java.util.Map;

import network.ServiceCreator;

import no.mivarex.common.environment.Environment;

public final class ApiProviderImpl implements ApiProvider {
    private final EnvironmentProvider config;
    private final Map<Class<?>, ?> mockApiMap;
    private final ServiceCreator.Factory serviceCreatorFactory;

    public ApiProviderImpl(EnvironmentProvider config, Map<Class<?>, ?> mockApiMap,
            ServiceCreator.Factory serviceCreatorFactory) {
        this.config = config;
        this.mockApiMap = mockApiMap;
        this.serviceCreatorFactory = serviceCreatorFactory;
    }

    // In the mock environment the implementation comes from the mock map instead of the service creator.
    private Object createApi(Class<?> clazz, boolean cached) {
        Environment env = config.getEnvironment();
        // Rejects classes and sub-interfaces before any lookup, in every environment. For example,
        // an interface that extends another interface fails here.
        if (!(clazz.isInterface() && clazz.getInterfaces().length == 0)) {
            throw new IllegalArgumentException(
                    "Provided clazz must be an interface and should not implement any other interface");
        }
        Object api;
        // The cached flag only selects the service-creator call; in MOCK it is ignored.
        if (env != Environment.MOCK) {
            if (cached) {
                api = serviceCreatorFactory.create(clazz).getService();
            } else {
                api = serviceCreatorFactory.create(clazz).getServiceUncached();
            }
        } else {
            // The lookup uses the exact interface class as the key. A missing entry gives null,
            // which is handled below.
            api = mockApiMap.get(clazz);
        }
        // A null from either path becomes an IllegalStateException that names both the class and
        // the environment.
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
