/*
 * Binds a LinearLayout form with two text inputs and their layouts, title and subtitle text, a
 * nested two-image text section, a progress indicator, two buttons and a divider. inflate creates
 * registration_form and passes it to bind, which resolves eleven ids in a fixed order and throws
 * on the first that is missing. Several ids are shared with LoginFormBinding, so both layouts use
 * the same ids for their common parts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;

import app.ui.binding.TwoImageTextBinding2;

import strings.StringLookup;

public final class RegistrationFormBinding implements ViewBinding {
  private final LinearLayout root;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  public final CircularProgressIndicator progressIndicator;

  public final EufemiaTextView subtitleText;

  /**
   * Holds the view with id first_input, paired with emailLayout, which comes from
   * first_input_layout.
   */
  public final EufemiaEditText emailInput;

  public final TextInputLayout emailLayout;

  public final EufemiaTextView titleText;

  /**
   * Holds the view with id main_input, the same id LoginFormBinding stores as emailInput; renaming
   * that id in a shared layout affects both bindings.
   */
  public final EufemiaEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final TwoImageTextBinding2 section;

  public final View divider;

  private RegistrationFormBinding(LinearLayout root, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, EufemiaTextView titleText, EufemiaEditText emailInput,
      TextInputLayout emailLayout, EufemiaEditText passwordInput,
      TextInputLayout passwordLayout, TwoImageTextBinding2 section,
      CircularProgressIndicator progressIndicator, EufemiaTextView subtitleText, View divider) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.section = section;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static RegistrationFormBinding bind(View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on a break the variable holds the first
    // missing id. For example, a layout with first_input but no first_input_layout exits with id
    // set to R.id.first_input_layout and never checks main_input.
    missingId: {
      id = R.id.form_primary_button;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.form_secondary_button;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.form_title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.first_input;
      EufemiaEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.first_input_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.main_input;
      EufemiaEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.main_input_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.form_section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an incomplete form_section fails
      // inside TwoImageTextBinding2 even if progress_indicator or later views are also missing.
      TwoImageTextBinding2 sectionBinding = TwoImageTextBinding2.bind(section);
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.form_subtitle_text;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.form_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      return new RegistrationFormBinding((LinearLayout) rootView, primaryButton, secondaryButton, titleText, emailInput, emailLayout, passwordInput, passwordLayout, sectionBinding, progressIndicator, subtitleText, divider);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers that catch a specific type must catch that one.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(9498).concat(resourceName));
  }

  public static RegistrationFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned view as the LinearLayout root that bind casts;
    // passing parent still lets the inflater build suitable layout params for it.
    View root = inflater.inflate(R.layout.registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
