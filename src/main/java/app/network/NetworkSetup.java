/*
 * Builds the app's HTTP stack: configureClient adds certificate pins and three interceptors to a
 * given OkHttpClient.Builder, and buildRestClient wraps any client in Retrofit with three response
 * converters. AuthHeaderInterceptor is added first, so it runs first on each request. It applies
 * the caller's auth transform, then sets stage, trace, idempotency, API key, user agent, language,
 * channel and crash-id headers. The HttpLoggingInterceptor passed in runs next, then
 * LoggingInterceptor. LoggingInterceptor logs method, path, status, elapsed milliseconds and the
 * trace id to Logger and Crashlytics. The private helpers are reached from the interceptor through
 * the shared INSTANCE.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.payments.entry.PaymentsEntryPoint;

import app.accounts2.InputStreamConverterFactory;
import app.accounts2.NullOnEmptyConverterFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.IllegalBlockSizeException;

import com.squareup.moshi.Moshi;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import log.Logger;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.minbank.common.util.AppInfo;
import no.mivarex.minbank.common.util.LocaleHelper;
import no.mivarex.minbank.common.util.UserAgentBuilder;
import no.mivarex.minbank.models.aws.DnbStage;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.constants2.StringIds;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.session.SessionManager;

import settings.DevSettings;

import strings.StringLookup;

public final class NetworkSetup {
    /**
     * Single shared instance; the nested interceptor calls the private helpers through it, and the
     * helpers keep no state of their own.
     */
    public static final NetworkSetup INSTANCE = new NetworkSetup();

    /** Adds the stored crash id as a header when one is available. */
    private Request.Builder addCrashIdHeader(Request.Builder builder, SharedPreferences sharedPreferences) {
        String crashId = getCrashId(sharedPreferences);
        // getCrashId returns an empty string when the key is absent, so the length check normally
        // skips the header; the null check covers a null read.
        if (crashId != null && crashId.length() != 0) {
            // header() replaces any header of the same name already on the builder rather than
            // adding a second one.
            builder.header(StringLookup.get(1958), crashId);
        }
        return builder;
    }

    /**
     * Applies the caller's transform and returns the transformed builder; on
     * IllegalBlockSizeException it logs and returns the builder it was given, so the request
     * proceeds without failing.
     */
    private Request.Builder addAuthHeader(Request.Builder builder, SessionManager authService, Function1<Request.Builder, Request.Builder> addAuthHeader) {
        try {
            // Lets the checked exception thrown by the transform be caught here.
            if (false) {
                throw (IllegalBlockSizeException) null;
            }
            Request.Builder authorized = addAuthHeader.invoke(builder);
            // The session timestamp is refreshed only after the transform returns without
            // throwing.
            authService.updateTimestamp();
            // Assigned last so that a failure leaves the returned builder as the one passed in.
            builder = authorized;
        } catch (IllegalBlockSizeException e) {
            Logger.INSTANCE.error(e, "Could not parse data...");
        }
        return builder;
    }

    private String getCrashId(SharedPreferences sharedPreferences) {
        // Reads the stored crash id, falling back to an empty string when the key has never been
        // written.
        return sharedPreferences.getString("preference_key_crash_id", "");
    }

    private String getStage(DevSettings devSettings) {
        // Sends the enum constant's name as the stage header value: INTERNAL when the dev setting
        // is on, LIVE otherwise.
        return devSettings.useInternalStage() ? DnbStage.INTERNAL.name() : DnbStage.LIVE.name();
    }

    public final Request.Builder addDigitalSign(Request.Builder builder, IdentityLib identityLib) {
        // Delegates to the identity library's stored identity to add its bearer header, and
        // returns whatever builder that call returns.
        return identityLib.getStoredIdentity().addBearerHeader(builder);
    }

    public final Retrofit buildRestClient(OkHttpClient httpClient, Moshi moshi, String baseUrl) {
        // Retrofit asks converter factories in the order added, so the PDF InputStream factory and
        // the empty-body factory get first refusal, and Moshi, which accepts any type, must stay
        // last as the fallback.
        Retrofit restClient = new Retrofit.Builder()
                .addConverterFactory(new InputStreamConverterFactory(MediaType.Companion.get("application/pdf")))
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(httpClient).baseUrl(baseUrl).build();
        return restClient;
    }

    public final Interceptor getLoggingInterceptor() {
        // Returns the one shared LoggingInterceptor, so every configured client reuses the same
        // stateless instance.
        return LoggingInterceptor.INSTANCE;
    }

    public final OkHttpClient configureClient(Context context, SessionManager authService,
            PaymentsEntryPoint mobilebankConfig, DevSettings devSettings, OkHttpClient.Builder httpClient,
            SharedPreferences sharedPreferences, HttpLoggingInterceptor httpLoggingInterceptor,
            Function1<Request.Builder, Request.Builder> addAuthHeader) {
        // Each pair from the pinning config gives a host pattern (first) and a bare hash (second);
        // for example ("*.example.com", "abc=") becomes pattern "*.example.com" with pin
        // "sha256/abc=".
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // Pins each configured host to its SHA-256 key hash.
        Iterator iterator = ((Iterable) mobilebankConfig.getPinningConfig().getPins()).iterator();
        while (iterator.hasNext()) {
            // A fresh one-element array for each pair because add takes a varargs pin list;
            // several pairs for one pattern add several pins for it.
            String[] pins = new String[1];
            Pair pair = (Pair) iterator.next();
            String pattern = (String) pair.getFirst();
            pins[0] = "sha256/" + pair.getSecond();
            pinnerBuilder.add(pattern, pins);
        }
        // With an empty pin list the built pinner holds no pins and restricts no host.
        httpClient.certificatePinner(pinnerBuilder.build());
        // Interceptors run in the order added, so both logging interceptors see the final headers,
        // including the trace id that LoggingInterceptor reads back.
        httpClient.addInterceptor(new AuthHeaderInterceptor(context, authService, addAuthHeader, devSettings,
                mobilebankConfig, sharedPreferences));
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.addInterceptor(getLoggingInterceptor());
        return httpClient.build();
    }

    private NetworkSetup() {}

    /**
     * Holds everything needed to decorate requests, so each intercept call can rebuild the headers
     * without touching shared state.
     */
    public static final class AuthHeaderInterceptor implements Interceptor {
        final Context appContext;
        final SessionManager authService;
        final Function1<Request.Builder, Request.Builder> addAuthHeader;
        final DevSettings devSettings;
        final PaymentsEntryPoint mobilebankConfig;
        final SharedPreferences sharedPreferences;

        public AuthHeaderInterceptor(Context appContext, SessionManager authService, Function1<Request.Builder, Request.Builder> addAuthHeader,
                DevSettings devSettings, PaymentsEntryPoint mobilebankConfig, SharedPreferences sharedPreferences) {
            this.appContext = appContext;
            this.authService = authService;
            this.addAuthHeader = addAuthHeader;
            this.devSettings = devSettings;
            this.mobilebankConfig = mobilebankConfig;
            this.sharedPreferences = sharedPreferences;
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) {
            Request request = chain.request();
            UserAgentBuilder userAgentBuilder = UserAgentBuilder.INSTANCE;
            Context context = appContext;
            // The user agent is rebuilt on every request from the client name resource and the
            // current app version name.
            String clientName = context.getString(StringIds.userAgentClientName);
            String desiredUserAgent = userAgentBuilder.buildUserAgent(context, clientName,
                    AppInfo.INSTANCE.getVersionName(appContext));
            // One random UUID per request is written under both trace header names, and
            // LoggingInterceptor reads the X-prefixed one back.
            String traceId = UUID.randomUUID().toString();
            NetworkSetup module = NetworkSetup.INSTANCE;
            // The auth transform runs before the fixed headers, so a header of the same name set
            // by the transform is replaced by the values below.
            Request.Builder builder = module.addAuthHeader(request.newBuilder(), authService, addAuthHeader)
                    .header("x-dnb-stage", module.getStage(devSettings))
                    .header("X-DNBAPI-Trace-Id", traceId)
                    .header("DNBAPI-Trace-Id", traceId);
            // Independent random UUID per request, unrelated to the trace id.
            String idempotencyKey = UUID.randomUUID().toString();
            return chain.proceed(module.addCrashIdHeader(
                    builder.header("x-dnbapi-idempotency-key", idempotencyKey)
                    .header("x-api-key", mobilebankConfig.getAccountsSettings().getApiKey())
                    .header("User-Agent", desiredUserAgent)
                    .header("Accept-Language",
                            LocaleHelper.formatLocaleDefaults(LocaleHelper.INSTANCE, null, 1, null))
                    .header("x-dnb-channel", "MOBILBANK"), sharedPreferences)
                    .method(request.method(), request.body()).build());
        }
    }

    /**
     * Logs a start line before and an end line after each exchange, using the trace id set earlier
     * in the chain.
     */
    static final class LoggingInterceptor implements Interceptor {
        public static final LoggingInterceptor INSTANCE = new LoggingInterceptor();

        @Override
        public final Response intercept(Interceptor.Chain chain) {
            // Looked up once per request and used only as the message when a Crashlytics call
            // throws.
            String message = StringLookup.get(10019);
            Request request = chain.request();
            // Null when no earlier interceptor set the header, in which case the log text reads
            // "TraceId=null".
            String traceId = request.header("X-DNBAPI-Trace-Id");
            String method = request.method();
            String url = request.url().encodedPath();
            String start = "--> " + method + ", urlPath=" + url + ", TraceId=" + traceId;
            Logger.INSTANCE.log(start);
            // A Crashlytics failure is logged and swallowed, so logging never stops the request.
            try {
                FirebaseCrashlytics.getInstance().log(start);
            } catch (Exception e) {
                Logger.INSTANCE.error(e, message);
            }
            long t1 = System.nanoTime();
            Response response;
            try {
                // A failed exchange is logged as a warning and rethrown unchanged, so callers see
                // the same exception.
                response = chain.proceed(request);
            } catch (Exception e) {
                Logger.INSTANCE.warning(e, "<-- HTTP Failed");
                throw e;
            }
            // toMillis truncates, so 1,500,000 ns of elapsed time logs as ms=1.
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);
            // Logs only the encoded path, so query strings never reach the logs.
            String completed = "<-- " + response.code() + ", urlPath=" + url + ", ms=" + ms + ", TraceId=" + traceId;
            Logger.INSTANCE.log(completed);
            try {
                FirebaseCrashlytics.getInstance().log(completed);
            } catch (Exception e) {
                Logger.INSTANCE.error(e, message);
            }
            return response;
        }
    }
}
