/*
 * Binds one optional description string into a text view. DescriptionHolder finds the view once in
 * bindView, and bind copies the text into it when the text is set.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;

import app.ui.binding.LinearTextBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class TextDescriptionModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

  /**
   * Null until setDescriptionText is called.
   */
  private String text;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_description_section;
  }

  public void bind(DescriptionHolder holder) {
    Intrinsics.checkNotNullParameter(holder, StringLookup.a(2685));
    // A null text skips setText, so the view keeps whatever text it already shows.
    if (text != null) {
      holder.getDescriptionView().setText(text);
    }
  }

  public final String getDescriptionText() {
    return text;
  }

  /**
   * Only stores the value, which reaches the screen at the next bind.
   */
  public final void setDescriptionText(String text) {
    this.text = text;
  }

  @Override
  public void bind(Object holder) {
    // The untyped entry points cast to DescriptionHolder, and any other holder type throws
    // ClassCastException.
    bind((DescriptionHolder) holder);
  }

  @Override
  public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
    bind((DescriptionHolder) holder);
  }

  public final class DescriptionHolder extends com.airbnb.epoxy.EpoxyHolder {

    public TextView descriptionView;

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.a(2784));
      // The binding's text view is stored once per holder as descriptionView.
      EufemiaTextView tvDescription = LinearTextBinding.bind(itemView).text;
      Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
      setDescriptionView(tvDescription);
    }

    /**
     * Until bindView(View) has stored a view, control goes to Intrinsics.throwUninitializedPropertyAccessException with the label.
     */
    public final TextView getDescriptionView() {
      TextView textView = descriptionView;
      if (textView != null) {
        return textView;
      }
      Intrinsics.throwUninitializedPropertyAccessException("descriptionText");
      return null;
    }

    public final void setDescriptionView(TextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.descriptionView = textView;
    }
  }
}
