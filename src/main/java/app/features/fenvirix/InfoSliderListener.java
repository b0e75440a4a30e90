package app.features.fenvirix;

import com.google.android.material.slider.a_2;
import com.google.android.material.slider.d_2;

import no.mivarex.minbank.features.fenvirix.taltezo.InfoFragment;

/**
 * Forwards slider callbacks to InfoFragment.onSliderValueChange and holds a strong reference to
 * the fragment.
 */
public final class InfoSliderListener implements a_2 {
   public final InfoFragment fragment;

   public InfoSliderListener(InfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(Object slider, float value, boolean userEvent) {
      this.onSliderChanged((d_2) slider, value, userEvent);
   }

   public final void onSliderChanged(d_2 slider, float value, boolean userEvent) {
      InfoFragment.onSliderValueChange(this.fragment, slider, value, userEvent);
   }
}
