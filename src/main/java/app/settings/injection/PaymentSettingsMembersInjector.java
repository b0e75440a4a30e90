/*
 * Injection contract that fills a PaymentSettingsFragment's dependencies through inject.
 */
package app.settings.injection;

import no.mivarex.minbank.features.settings.payment.PaymentSettingsFragment;

public interface PaymentSettingsMembersInjector {
    void inject(PaymentSettingsFragment fragment);
}
