/*
 * Base Epoxy model for a section header made of optional highlighted text, an action button, a
 * spinner and separators, drawn on a ProgressButtonBinding. Properties are written through plain
 * setters and read only at bind time. bind calls bindHeader, which binds the text (and with it the
 * accessibility labels), then the button, background, separators and spinner, and sets the header
 * margins last. HeaderHolder must have bindView run before any of its getters are used. unbind
 * clears the button's click listener, so a recycled view keeps no callback from this model.
 */
package app.epoxy;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.AccessibilityUtils;
import app.ui.TextHighlighter;
import app.ui.ViewExtensionsKt;

import binding.ProgressButtonBinding;

import app.flow.screens.LayoutIds;

import strings.StringLookup;

public abstract class HeaderModelBase extends EpoxyModelWithHolder<HeaderModelBase.HeaderHolder> {
  /**
   * The default text comes from StringLookup; null or an empty string hides the header text view
   * instead.
   */
  private String headerText = StringLookup.lookup(13175);
  /**
   * The background and both separators show unless switched off; the spinner starts hidden.
   */
  private boolean showBackground = true;
  private boolean showTopSeparator = true;
  private boolean showBottomSeparator = true;
  private boolean showSpinner;
  private String infoText;
  /**
   * When true, bindMargins keeps the layout's side margins; when false, the top margin is forced
   * to 32dp.
   */
  private boolean useMarginsFromLayout;
  private String headerContentDescription;
  // Buttons
  private String buttonText;
  private String buttonContentDescription;
  private String buttonTooltip;
  /**
   * Click callback; while it is null, bindButton shows the button but does not set its enabled
   * state or click handler.
   */
  private Function0<Unit> buttonListener;

  public HeaderModelBase() {
    super();
  }

  /**
   * Every subclass inflates the same header layout unless it overrides this.
   */
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.HEADER;
  }

  /**
   * A null or empty header hides the text view and shows the middle separator in its place.
   * Otherwise the text is wrapped in a SpannableString so that infoText, when not blank, can be
   * highlighted inside it with the subhead style before the text is set.
   */
  private void bindHeaderText(HeaderHolder holder) {
    if (headerText == null
            || headerText.length() == 0
            ? true
            : false) {
      holder.getHeaderTextView().setVisibility(View.GONE);
      holder.getViewWithoutTitle().setVisibility(View.VISIBLE);
    } else {
      SpannableString headerSpannableText = SpannableString.valueOf(headerText);
      if (!(infoText == null
              || StringsKt.isBlank(infoText)
              ? true
              : false)) {
        TextHighlighter textHighlighter = TextHighlighter.INSTANCE;
        Context context = holder.getHeaderTextView().getContext();
        textHighlighter.highlightText(context, headerSpannableText, infoText, EufemiaTextView.EufemiaTextStyle.SUBHEAD);
      }
      holder.getHeaderTextView().setVisibility(View.VISIBLE);
      holder.getViewWithoutTitle().setVisibility(View.GONE);
      holder.getHeaderTextView().setText(headerSpannableText);
      // Content descriptions, the heading flag and the button labels are applied only in this
      // branch, so a header without text gets none of them.
      bindContentDescriptions(holder);
    }
  }

  /**
   * A null buttonText hides the button. Otherwise the button shows the text and is enabled only
   * when a listener exists.
   */
  private void bindButton(HeaderHolder holder) {
    if (buttonText != null) {
      holder.getButton().setVisibility(View.VISIBLE);
      holder.getButton().setText(buttonText);
      final Function0<Unit> listener = buttonListener;
      if (listener != null) {
        holder.getButton().setEnabled(true);
        holder.getButton().setOnClickListener(view -> onButtonClick(listener, view));
      }
    } else
      holder.getButton().setVisibility(View.GONE);
  }

  /**
   * The clicked view is ignored; the click only invokes the listener captured when the button was
   * bound.
   */
  private static final void onButtonClick(Function0 listener, View it) {
    listener.invoke();
  }

  /**
   * Rewrites the header text margins on every bind. Layout params that are not MarginLayoutParams
   * read as 0 for every side.
   */
  private void bindMargins(HeaderHolder holder) {
    TextView txtHeader;
    // In this branch start, end and bottom keep their current values, and the top margin is set to
    // the current bottom margin.
    if (useMarginsFromLayout) {
      txtHeader = holder.getHeaderTextView();
      ViewGroup.MarginLayoutParams marginLayoutParams = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;
      int startMargin = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
      ViewGroup.MarginLayoutParams marginLayoutParams0 = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;
      int topMargin = marginLayoutParams0 != null ? marginLayoutParams0.bottomMargin : 0;
      ViewGroup.MarginLayoutParams marginLayoutParams1 = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;
      int endMargin = marginLayoutParams1 != null ? marginLayoutParams1.rightMargin : 0;
      ViewGroup.MarginLayoutParams marginLayoutParams2 = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;
      int bottomMargin = marginLayoutParams2 != null ? marginLayoutParams2.bottomMargin : 0;
      ViewExtensionsKt.setMargins2(txtHeader, startMargin, topMargin, endMargin, bottomMargin);
    } else {
      txtHeader = holder.getHeaderTextView();
      ViewGroup.MarginLayoutParams marginLayoutParams = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;
      int startMargin = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
      // The top margin is fixed at 32dp; at density 1.5 that is 48 px, and any fraction is dropped
      // by dpToPx.
      int spaceTopPx = DimensionUtils.dpToPx(32);
      ViewGroup.MarginLayoutParams marginLayoutParams0 = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;

      int endMargin = marginLayoutParams0 != null ? marginLayoutParams0.rightMargin : 0;
      ViewGroup.MarginLayoutParams marginLayoutParams2 = txtHeader.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) txtHeader.getLayoutParams() : null;
      int bottomMargin = marginLayoutParams2 != null ? marginLayoutParams2.bottomMargin : 0;
      ViewExtensionsKt.setMargins2(
              txtHeader,
              startMargin,
              spaceTopPx,
              endMargin,
              bottomMargin
      );
    }
  }

  /**
   * A null description or tooltip leaves whatever the view already has. The header text is always
   * marked as an accessibility heading, and the tooltip is passed to
   * AccessibilityUtils.setAccessibilityLabel for the button.
   */
  private void bindContentDescriptions(HeaderHolder holder) {
    String string = headerContentDescription;
    if (string != null) {
      holder.getHeaderTextView().setContentDescription(string);
    }
    ViewCompat.setAccessibilityHeading(holder.getHeaderTextView(), true);
    String string2 = buttonContentDescription;
    if (string2 != null) {
      holder.getButton().setContentDescription(string2);
    }
    String string3 = buttonTooltip;
    if (string3 != null) {
      AccessibilityUtils.setAccessibilityLabel(holder.getButton(), string3);
    }
  }

  public final String getHeaderText() {
    return this.headerText;
  }

  /**
   * These setters, each ending in 2, write the field without onMutation, so no Epoxy mutation
   * check runs; new values take effect on the next bind.
   */
  public final void setHeaderText2(String string) {
    this.headerText = string;
  }

  public final boolean getShowBackground() {
    return this.showBackground;
  }

  public final void setShowBackground2(boolean z) {
    this.showBackground = z;
  }

  public final boolean getShowTopSeparator() {
    return this.showTopSeparator;
  }

  public final void setShowTopSeparator2(boolean z) {
    this.showTopSeparator = z;
  }

  public final boolean getShowBottomSeparator() {
    return this.showBottomSeparator;
  }

  public final void setShowBottomSeparator2(boolean z) {
    this.showBottomSeparator = z;
  }

  public final boolean getShowSpinner() {
    return this.showSpinner;
  }

  public final void setShowSpinner2(boolean z) {
    this.showSpinner = z;
  }

  public final String getInfoText() {
    return this.infoText;
  }

  public final void setInfoText2(String string) {
    this.infoText = string;
  }

  public final boolean getUseMarginsFromLayout() {
    return this.useMarginsFromLayout;
  }

  public final void setUseMarginsFromLayout2(boolean z) {
    this.useMarginsFromLayout = z;
  }

  public final String getHeaderContentDescription() {
    return this.headerContentDescription;
  }

  public final void setHeaderContentDescription2(String string) {
    this.headerContentDescription = string;
  }

  public final String getButtonContentDescription() {
    return this.buttonContentDescription;
  }

  public final void setButtonContentDescription2(String string) {
    this.buttonContentDescription = string;
  }

  public final String getButtonTooltip() {
    return this.buttonTooltip;
  }

  public final void setButtonTooltip2(String string) {
    this.buttonTooltip = string;
  }

  public final Function0<Unit> getButtonListener() {
    return this.buttonListener;
  }

  public final void setButtonListener2(Function0<Unit> listener) {
    this.buttonListener = listener;
  }

  public final String getButtonText() {
    return this.buttonText;
  }

  public final void setButtonText2(String string) {
    this.buttonText = string;
  }

  /**
   * Order matters only in that margins are applied last, after the text has been bound. The
   * background is touched only when showBackground is false, where it is cleared; the separators
   * and spinner are set in both states.
   */
  public void bindHeader(HeaderHolder holder) {
    this.bindHeaderText(holder);
    this.bindButton(holder);
    if (!this.showBackground) {
      holder.getRoot().setBackground(null);
    }
    if (!this.showTopSeparator) {
      holder.getTopSeparator().setVisibility(View.GONE);
    } else {
      holder.getTopSeparator().setVisibility(View.VISIBLE);
    }
    holder.getSpinner().setVisibility(showSpinner ? View.VISIBLE : View.GONE);
    holder.getBottomSeparator().setVisibility((showBottomSeparator ? View.VISIBLE : View.GONE));
    this.bindMargins(holder);
  }

  /**
   * Drops the click listener so a recycled view cannot invoke this model's callback.
   */
  public void unbind(HeaderHolder holder) {
    holder.getButton().setOnClickListener(null);
  }

  // EpoxyModel Required Functions
  @Override
  public void bind(HeaderHolder HeaderHolder) {
    // Epoxy calls this on each bind; all the work is in bindHeader so that subclasses can reuse or
    // extend it.
    bindHeader(HeaderHolder);
  }

  /**
   * Gives named access to the header views; the getters read the binding that bindView creates.
   */
  public final class HeaderHolder extends EpoxyHolder {
    private ProgressButtonBinding binding;

    public HeaderHolder() {
    }

    @Override
    protected void bindView(View view) {
      // Until this runs, binding is null and any getter would throw a NullPointerException.
      ProgressButtonBinding bind = ProgressButtonBinding.bind(view);
      binding = bind;
    }

    public final View getBottomSeparator() {
      return binding.separatorBottom;
    }

    public final TextView getHeaderTextView() {
      return binding.messageView;
    }

    public final View getRoot() {
      return binding.getRoot();
    }

    public final ProgressBar getSpinner() {
      return binding.progressBar;
    }

    public final View getTopSeparator() {
      return binding.separatorTop;
    }

    public final EufemiaButton getButton() {
      return binding.submitButton;
    }

    /**
     * Returns the middle separator, which bindHeaderText shows when there is no header text.
     */
    public final View getViewWithoutTitle() {
      return binding.separatorMiddle;
    }
  }
}
