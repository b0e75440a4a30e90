package app.network;

import no.mivarex.common.environment.Environment;

import xx.a0_2;

import app.accounts2.DeviceRegistrationApi;

public abstract class ApiServiceFactory implements fe.a_2 {
    /**
     * Static entry for the device registration API. In MOCK it yields FakeFcmRegistryApi.
     */
    public static DeviceRegistrationApi createApiService(final ServiceModule serviceModule, final Environment environment, final a0_2 retrofit) {
       DeviceRegistrationApi api = (DeviceRegistrationApi) ae.d_2.d(serviceModule.provideApiService(environment, retrofit));
       return api;
    }
}
