/*
 * Dagger module that chooses data-layer implementations: the profile source depends on the
 * environment, and the key-value store depends on a developer setting. Parameters are null-checked
 * first.
 */
package modules;

import android.content.Context;

import app.customer.CustomerService;
import no.mivarex.common.environment.Environment;
import settings.DevSettings;
import keyvalue.KeyValueStore;
import keyvalue.KeyValueStoreFactory;
import profile.MockProfileSource;
import profile.ProfileSource;
import profile.ProfileSourceImpl;
import storage.DefaultKeyValueStore;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class DataModule {
    public final ProfileSource provideProfileSource(Environment env, CustomerService profileRepository) {
        Intrinsics.checkNotNullParameter(env, StringLookup.get(243));
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        // MOCK gets a mock source built without the repository; every other environment wraps the
        // given customer service.
        switch (env) {
            case MOCK:
                return new MockProfileSource();
            default:
                return new ProfileSourceImpl(profileRepository);
        }
    }

    public final KeyValueStore provideKeyValueStore(Context context, DevSettings devSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(devSettings, "devSettings");
        // With the developer setting on, the factory-made store is used and must not be null;
        // otherwise a default store over the context is built.
        if (devSettings.isEnabled()) {
            KeyValueStore createStore = KeyValueStoreFactory.create(context);
            Intrinsics.checkNotNull(createStore);
            return createStore;
        }
        return new DefaultKeyValueStore(context);
    }
}
