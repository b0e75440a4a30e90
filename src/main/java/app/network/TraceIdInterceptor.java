/*
 * OkHttp interceptor that HttpClientConfigurer adds first to the auth client. For each request it
 * copies the request into a builder and adds a random trace-id header. NetworkSetup.addDigitalSign
 * then amends that builder using identityLib. Finally it adds an Accept-Language header from
 * LocaleHelper and a fixed channel header, and sends the rebuilt request.
 */
package app.network;

import java.util.UUID;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.minbank.common.util.LocaleHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TraceIdInterceptor implements Interceptor {

    final IdentityLib identityLib;

    public TraceIdInterceptor(IdentityLib identityLib) {
        this.identityLib = identityLib;
    }


    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, StringLookup.a(12452));
        Request request = chain.request();
        NetworkSetup networkSetup = NetworkSetup.INSTANCE;
        Request.Builder builder = request.newBuilder();
        // A new random UUID is made on every pass through this interceptor, so a request sent
        // again gets a different trace id.
        String traceId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(traceId, "toString(...)");
        // The trace id is added before addDigitalSign runs, so the builder the signer receives
        // already carries it.
        builder = networkSetup.addDigitalSign(builder.addHeader("X-DNBAPI-Trace-Id", traceId), this.identityLib);

        // method re-sets the original method and body. addHeader appends, so any header of the
        // same name already on the request is kept alongside the new one.
        Response response = chain.proceed(builder.addHeader("Accept-Language", LocaleHelper.formatLocaleDefaults(LocaleHelper.INSTANCE, null, 1, null)).method(request.method(), request.body()).addHeader("x-dnb-channel", "MOBILBANK")
                .build());
        return response;
    }
}
