package app.network;

import no.mivarex.common.environment.Environment;

import xx.a0_2;

import app.accounts2.BalanceAndInvoiceApi;

public abstract class MobilebankApiServiceFactory implements fe.a_2 {
    /**
     * Static entry for the balance and invoice API. In MOCK this is BalanceWidgetRepository.
     */
    public static BalanceAndInvoiceApi createApiService(final MobilebankModule mobilebankModule, final Environment environment, final a0_2 retrofit) {
       BalanceAndInvoiceApi api = (BalanceAndInvoiceApi) ae.d_2.d(mobilebankModule.provideApiService(environment, retrofit));
       return api;
    }
}
