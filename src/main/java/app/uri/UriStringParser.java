package app.uri;

import android.net.Uri;

import app.navigation.ArgumentResolver;

import strings.StringLookup;

import we.s_2;

public final class UriStringParser implements ArgumentResolver {
    @Override
    public String resolve(String uriString) {
        s_2.i(uriString, StringLookup.get(14313));
        // Uri.parse does no validation, so malformed text comes back in its string form.
        String uri = Uri.parse(uriString).toString();
        s_2.h(uri, "toString(...)");
        return uri;
    }
}
