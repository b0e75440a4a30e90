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

/**
 * Gives every request a fresh trace id, identity data from NetworkSetup, and Accept-Language and
 * channel headers.
 */
public final class TraceIdInterceptor implements Interceptor {

    final IdentityLib identityLib;

    public TraceIdInterceptor(IdentityLib identityLib) {
        this.identityLib = identityLib;
    }


    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, StringLookup.a(12452));
        Request request = chain.q();
        NetworkSetup networkSetup = NetworkSetup.instance;
        Request.Builder builder = request.h();
        // A new random UUID is made for each intercepted request, so no two calls share a trace
        // id.
        String traceId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(traceId, "toString(...)");
        builder = networkSetup.applyIdentity(builder.a("X-DNBAPI-Trace-Id", traceId), this.identityLib);

        // Accept-Language comes from LocaleHelper with its default arguments. The channel header
        // is the fixed value MOBILBANK.
        Response response = chain.proceed(builder.a("Accept-Language", LocaleHelper.getAcceptLanguage$default(LocaleHelper.INSTANCE, null, 1, null)).j(request.g(), request.a()).a("x-dnb-channel", "MOBILBANK")
                .b());
        return response;
    }
}
