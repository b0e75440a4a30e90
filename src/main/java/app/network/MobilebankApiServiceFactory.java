/*
 * Static entry for dependency injection that gets the balance and invoice API from
 * MobilebankModule.provideApiService and rejects a null result with a NullPointerException.
 */
package app.network;

import no.mivarex.common.environment.Environment;

import retrofit2.Retrofit;

import app.accounts2.BalanceAndInvoiceApi;

public abstract class MobilebankApiServiceFactory implements dagger.internal.Factory {
    public static BalanceAndInvoiceApi createApiService(final MobilebankModule mobilebankModule, final Environment environment, final Retrofit retrofit) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(mobilebankModule.provideApiService(environment, retrofit));
    }
}
