package app.payments.entry;

import app.auth.config.AccountsSettingsComponent;
import app.auth.config.AuthenticationConfig;
import app.auth.config.FeatureFlags;
import app.auth.config.FirebaseConfig;
import app.auth.config.PaymentsNavigator;
import app.config2.ConfigProvider;

/**
 * Entry point exposing these components alongside everything ConfigProvider already supplies. Each
 * getter yields its declared return type.
 */
public interface PaymentsEntryPoint extends ConfigProvider {
    AccountsSettingsComponent getAccountsSettings();

    PaymentsNavigator getPaymentsRepository();

    FirebaseConfig getNavigator();

    FeatureFlags getFeatureFlags();

    /** The profile menu's name for the feature flags. */
    default FeatureFlags getFeatureConfig() {
        return getFeatureFlags();
    }

    AuthenticationConfig getAnalytics();

    Flavor getFlavor();

    PinningConfig getPinningConfig();

    AppVariant appVariant();

    /** The app's new links (the savings overview's); off unless the configuration turns them on. */
    default NewLinksConfig getNewLinksConfig() {
        return new NewLinksConfig(false);
    }

    /** The settings under the name the vehicle loan conditions read them. */
    default app.config2.Settings getConfig() {
        return getSettings();
    }

    /** The mobile bank's config (the customer-service links); off unless the configuration turns it on. */
    default MobilebankLinksConfig getMobilebankConfig() {
        return new MobilebankLinksConfig(false);
    }
}
