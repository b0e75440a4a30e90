/*
 * Binds a LinearLayout form with title and subtitle text, one text input and its layout, a nested
 * two-image text section, a progress indicator, two buttons and a divider. inflate builds the
 * login_form layout and passes it to bind, which checks nine child ids in order and throws on the
 * first missing one. The binding only keeps references and holds no form state of its own.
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

public final class LoginFormBinding implements ViewBinding {
  private final LinearLayout root;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  public final CircularProgressIndicator progressIndicator;

  public final EufemiaTextView subtitleText;

  /**
   * Holds the view with id main_input; RegistrationFormBinding binds that same id to its
   * passwordInput field and uses first_input for its emailInput.
   */
  public final EufemiaEditText emailInput;

  public final TextInputLayout emailLayout;

  public final EufemiaTextView titleText;

  /**
   * A nested binding over the form_section view, not a view itself; its children are reached
   * through that binding's own fields.
   */
  public final TwoImageTextBinding2 passwordSection;

  public final View divider;

  private LoginFormBinding(LinearLayout root, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, EufemiaTextView titleText, EufemiaEditText emailInput,
      TextInputLayout emailLayout, TwoImageTextBinding2 passwordSection,
      CircularProgressIndicator progressIndicator, EufemiaTextView subtitleText, View divider) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordSection = passwordSection;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LoginFormBinding bind(View rootView) {
    int id;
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
      id = R.id.main_input;
      EufemiaEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.main_input_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.form_section;
      // The section is first found as a plain View because only its id is known here.
      // TwoImageTextBinding2.bind then resolves its inner children, and any failure in that call
      // propagates unchanged before progress_indicator is checked.
      View passwordSection = ViewBindings.findChildViewById(rootView, id);
      if (passwordSection == null) {
        break missingId;
      }
      TwoImageTextBinding2 passwordSectionBinding = TwoImageTextBinding2.bind(passwordSection);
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
      return new LoginFormBinding((LinearLayout) rootView, primaryButton, secondaryButton, titleText, emailInput, emailLayout, passwordSectionBinding, progressIndicator, subtitleText, divider);
    }
    // The message uses the resource name rather than the raw integer, so a failure reads like
    // package:id/form_divider instead of a generated number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(9840).concat(resourceName));
  }

  public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view equal to the inflated layout.
    // With attachToRoot true the inflater would return parent instead, and bind would cast the
    // wrong view to LinearLayout.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
