package app.settings.injection;

import android.content.SharedPreferences;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.payment.PaymentSettingsFragment;
import no.mivarex.minbank.models.cache.CacheService;

/**
 * Static setters that assign injected values directly onto fragment fields, replacing whatever
 * each field held before.
 */
public abstract class PaymentSettingsFieldSetter {
    /**
     * set/store the provided arguments into the provided delegate object
     */
    public static void setSharedPreferences(PaymentSettingsFragment delegate, SharedPreferences arg) {
        // The fields are assigned from another package, so they must stay public.
        delegate.sharedPreferences = arg;

    }

    /**
     * set/store the provided arguments into the provided delegate object
     */
    public static void setCacheService(PaymentSettingsFragment delegate, CacheService arg) {
        delegate.cacheService = arg;

    }

    /**
     * set/store the provided arguments into the provided delegate object
     */
    public static void setDetailsListController(PaymentSettingsFragment delegate, DetailsListController arg) {
        delegate.detailsListController = arg;

    }
}
