/*
 * Static entry for dependency injection that gets the device registration API from
 * ServiceModule.provideApiService. Preconditions.checkNotNullFromProvides makes a null result
 * throw a NullPointerException instead of being returned.
 */
package app.network;

import no.mivarex.common.environment.Environment;

import retrofit2.Retrofit;

import app.accounts2.DeviceRegistrationApi;

public abstract class ApiServiceFactory implements dagger.internal.Factory {
    public static DeviceRegistrationApi createApiService(final ServiceModule serviceModule, final Environment environment, final Retrofit retrofit) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideApiService(environment, retrofit));
    }
}
