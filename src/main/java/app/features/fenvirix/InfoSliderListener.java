/*
 * Forwards Material Slider value changes to InfoFragment. onValueChange passes the slider, the
 * value and the user-event flag unchanged to onSliderChanged. That method calls the static
 * InfoFragment.onSliderValueChange with the fragment given at construction.
 */
package app.features.fenvirix;

import com.google.android.material.slider.Slider;

import no.mivarex.minbank.features.fenvirix.taltezo.InfoFragment;

public final class InfoSliderListener implements Slider.OnChangeListener {
   public final InfoFragment fragment;

   public InfoSliderListener(InfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean userEvent) {
      this.onSliderChanged(slider, value, userEvent);
   }

   public final void onSliderChanged(Slider slider, float value, boolean userEvent) {
      InfoFragment.onSliderValueChange(this.fragment, slider, value, userEvent);
   }
}
