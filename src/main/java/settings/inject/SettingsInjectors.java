/*
 * Static field setters used by members injection to fill a SettingsFragment's injected fields;
 * each one writes a dependency straight into the receiver.
 */
package settings.inject;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.SettingsFragment;

import app.store.ItemStateStore;

public abstract class SettingsInjectors {
   public static void setDetailsController(SettingsFragment receiver, DetailsListController detailController) {
      receiver.detailsListController = detailController;
   }

   /**
    * Stores the ItemStateStore in the featureTogglingService field.
    */
   public static void setSettingsListener(SettingsFragment receiver, ItemStateStore settingsBuilder) {
      receiver.featureTogglingService = settingsBuilder;
   }
}
