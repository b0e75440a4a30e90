/*
 * Builds implementations of one service type from one of two Retrofit instances. Each instance is
 * held through a dagger Lazy, so it is produced only when a service is first created from it.
 * createService uses the main instance and createFallbackService the fallback, both for the class
 * given at construction.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import strings.StringLookup;

import dagger.Lazy;

public final class RetrofitServiceFactory {

    private final Lazy<Retrofit> fallbackRetrofit;
    private final Lazy<Retrofit> retrofit;
    private final Class<?> serviceClass;

    public RetrofitServiceFactory(Lazy<Retrofit> fallbackRetrofit, Lazy<Retrofit> retrofit, Class clazz) {
        Intrinsics.checkNotNullParameter(fallbackRetrofit, StringLookup.get(4095));
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.fallbackRetrofit = fallbackRetrofit;
        this.retrofit = retrofit;
        this.serviceClass = clazz;
    }

    public final Object createService() {
        Object create = this.retrofit.get().create(this.serviceClass);
        // Throws if create returned null, so callers always get a non-null result; it is typed as
        // Object and must be cast to the service class.
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public final Object createFallbackService() {
        Object create = this.fallbackRetrofit.get().create(this.serviceClass);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }
}
