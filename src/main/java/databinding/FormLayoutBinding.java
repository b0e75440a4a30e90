/*
 * Binds the form layout's views to typed fields. bind takes a root that the caller has already
 * inflated, looks up each of the ten views by id in a fixed order, and returns a binding only when
 * all of them are found. The fields are final and set once in the private constructor, so they
 * stay tied to that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.R;
import strings.StringLookup;

/**
 * The view binding of layout form_layout (the unsecured-loan form, InfoFragment), written from its
 * caller as view binding generates it: one field per view that the form uses, looked up by its id.
 */
public final class FormLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are its descendants, found by findChildViewById.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView valueText;

  @NonNull
  public final EufemiaTextView hintText;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final Slider slider;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EufemiaButton button;

  /**
   * button2 and button3 are ImageButtons, while button is an EufemiaButton; if the layout's view
   * has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageButton button3;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls hold back brief flashes of the spinner.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private FormLayoutBinding(@NonNull View rootView, @NonNull EufemiaTextView titleText,
      @NonNull EufemiaTextView valueText, @NonNull EufemiaTextView hintText,
      @NonNull EufemiaTextView subtitleText, @NonNull Slider slider, @NonNull RadioGroup radioGroup,
      @NonNull EufemiaButton button, @NonNull ImageButton button2, @NonNull ImageButton button3,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.slider = slider;
    this.radioGroup = radioGroup;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Lookups nest in field order, and id is reassigned before each one. On the first null it
    // still holds the id of the view not found, e.g. R.id.slider when the four texts exist but the
    // slider does not.
    int id = R.id.titleText;
    EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.valueText;
      EufemiaTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText != null) {
        id = R.id.hintText;
        EufemiaTextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText != null) {
          id = R.id.subtitleText;
          EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText != null) {
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider != null) {
              id = R.id.radioGroup;
              RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
              if (radioGroup != null) {
                id = R.id.button;
                EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                  id = R.id.button2;
                  ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
                  if (button2 != null) {
                    id = R.id.button3;
                    ImageButton button3 = ViewBindings.findChildViewById(rootView, id);
                    if (button3 != null) {
                      id = R.id.progressBar;
                      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                      if (progressBar != null) {
                        // Reached only when all ten lookups returned a view.
                        return new FormLayoutBinding(rootView, titleText, valueText, hintText,
                            subtitleText, slider, radioGroup, button, button2, button3, progressBar);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any null lookup falls through to here. The message prefix comes from StringLookup, followed
    // by the resource name of the missing id, and the whole is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3328).concat(missingId));
  }
}
