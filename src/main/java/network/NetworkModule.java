/*
 * Builds the shared networking pieces handed out by the Dagger provider classes: a Moshi builder
 * with custom scalar and enum adapters, an OkHttp builder with fixed timeouts, and a logging
 * interceptor whose verbosity follows the dev settings. Each create method returns a new object on
 * every call, so callers share no state through this class.
 */
package network;

import app.service.RetrofitServiceFactory;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.api.adapter.BigDecimalAdapter;
import no.mivarex.common.data.api.adapter.LocalDateAdapter;
import no.mivarex.common.data.api.adapter.ZonedDateAdapter;
import no.mivarex.common.data.entity.response.products.ProductEligibilityResponse;
import no.mivarex.common.data.entity.response.products.ProductsResponse;
import no.mivarex.common.data.entity.type.consent.ConsentStatus;
import no.mivarex.common.data.entity.type.consent.ReservationStatus;
import no.mivarex.common.data.entity.type.equities.EquityAccountType;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import settings.DevSettings;

import strings.StringLookup;

public final class NetworkModule {
    /**
     * Maps a service class to a RetrofitServiceFactory.
     */
    public interface ServiceFactory {
        RetrofitServiceFactory createService(Class<?> cls);
    }

    /**
     * Receives each line the interceptor emits and writes it to Timber at debug level under the
     * "OkHttp" tag.
     */
    private static final void logOkHttp(String message) {
        Intrinsics.checkNotNullParameter(message, StringLookup.get(5451));
        timber.log.Timber.tag("OkHttp").d(message);
    }

    public final Moshi.Builder createGson() {
        // withUnknownFallback makes an unrecognised JSON value decode to the given constant
        // instead of failing; the eligibility status falls back to NOT_ELIGIBLE, the other four
        // enums to UNKNOWN.
        Moshi.Builder add = new Moshi.Builder().add(new BigDecimalAdapter()).add(new LocalDateAdapter()).add(new ZonedDateAdapter()).add(EquityAccountType.class, EnumJsonAdapter.create(EquityAccountType.class).withUnknownFallback(EquityAccountType.UNKNOWN)).add(ProductsResponse.EligibilityStatus.class, EnumJsonAdapter.create(ProductsResponse.EligibilityStatus.class).withUnknownFallback(ProductsResponse.EligibilityStatus.NOT_ELIGIBLE)).add(ProductEligibilityResponse.NextStepType.class, EnumJsonAdapter.create(ProductEligibilityResponse.NextStepType.class).withUnknownFallback(ProductEligibilityResponse.NextStepType.UNKNOWN)).add(ConsentStatus.class, EnumJsonAdapter.create(ConsentStatus.class).withUnknownFallback(ConsentStatus.UNKNOWN)).add(ReservationStatus.class, EnumJsonAdapter.create(ReservationStatus.class).withUnknownFallback(ReservationStatus.UNKNOWN));
        Intrinsics.checkNotNullExpressionValue(add, "add(...)");
        return add;
    }

    public final OkHttpClient.Builder createOkHttpBuilder() {
        // Connect, read and write timeouts are each 60 seconds; the result is a builder, not a
        // client, so any further configuration is left to the caller.
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
    }

    public final HttpLoggingInterceptor createLoggingInterceptor(DevSettings devSettings) {
        Intrinsics.checkNotNullParameter(devSettings, "devSettings");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(body -> logOkHttp(body));
        // With logging off, the level stays at the interceptor's default of NONE and nothing is
        // logged; BODY logs headers and bodies.
        if (devSettings.isLoggingEnabled()) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return httpLoggingInterceptor;
    }
}
