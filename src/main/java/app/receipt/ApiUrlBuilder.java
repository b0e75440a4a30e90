package app.receipt;

import kotlin.text.StringsKt;

import app.payments.entry.PaymentsEntryPoint;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/** Builds absolute API URLs from the application's base configuration. */
public final class ApiUrlBuilder {
    private final PaymentsEntryPoint config;

    public ApiUrlBuilder(PaymentsEntryPoint paymentsConfiguration) {
        Intrinsics.checkNotNullParameter(paymentsConfiguration, StringLookup.get(4365));
        this.config = paymentsConfiguration;
    }

    /**
     * Returns the configured base URL followed by the path after StringsKt.removePrefix(path, "/"). The base
     * URL is read on every call, not cached.
     */
    public final String buildUrl(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return config.getAccountsSettings().getBaseUrl() + StringsKt.removePrefix(path, "/");
    }
}
