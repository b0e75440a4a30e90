/*
 * Resolves a base URL into one that carries the provider type and account identifier given at
 * construction. Both are appended as query parameters through Android's Uri builder.
 */
package app.auth.redirect;

import android.net.Uri;

import app.navigation.ArgumentResolver;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderUrlBuilder implements ArgumentResolver {

    private final String providerType;

    private final String accountIdentifier;

    public ProviderUrlBuilder(String providerType, String accountIdentifier) {
        Intrinsics.checkNotNullParameter(providerType, StringLookup.get(11358));
        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        this.providerType = providerType;
        this.accountIdentifier = accountIdentifier;
    }

    @Override
    public String resolve(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // appendQueryParameter encodes each value. With no existing query the result ends in
        // ?providerType=…&accountIdentifier=…; otherwise both pairs follow the existing ones after
        // &.
        String uri = Uri.parse(baseUrl).buildUpon().appendQueryParameter("providerType", this.providerType).appendQueryParameter("accountIdentifier", this.accountIdentifier).toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        return uri;
    }
}
