package app.auth.redirect;

import android.net.Uri;

import app.navigation.ArgumentResolver;

import strings.StringLookup;

import we.s_2;

/**
 * Adds the provider type and account identifier to a base URL as query parameters.
 */
public final class ProviderUrlBuilder implements ArgumentResolver {

    private final String providerType;

    private final String accountIdentifier;

    public ProviderUrlBuilder(String providerType, String accountIdentifier) {
        s_2.i(providerType, StringLookup.get(11358));
        s_2.i(accountIdentifier, "accountIdentifier");
        this.providerType = providerType;
        this.accountIdentifier = accountIdentifier;
    }

    @Override
    public String resolve(String baseUrl) {
        s_2.i(baseUrl, "baseUrl");
        String uri = Uri.parse(baseUrl).buildUpon().appendQueryParameter("providerType", this.providerType).appendQueryParameter("accountIdentifier", this.accountIdentifier).toString();
        s_2.h(uri, "toString(...)");
        return uri;
    }
}
