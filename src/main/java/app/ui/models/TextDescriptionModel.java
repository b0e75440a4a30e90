package app.ui.models;

import android.view.View;
import android.widget.TextView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.R;

import app.ui.binding.LinearTextBinding;

import we.Intrinsics;

import strings.StringLookup;

public abstract class TextDescriptionModel extends com.airbnb.epoxy.x_2 {

  private String text;

  @Override
  protected int P5() {
    return R.layout.item_description_section;
  }

  /**
   * A null text leaves the view's current text in place, so a recycled view can keep text from an
   * earlier model.
   */
  public void bind(DescriptionHolder holder) {
    Intrinsics.i(holder, StringLookup.a(2685));
    if (text != null) {
      holder.getDescriptionView().setText(text);
    }
  }

  public final String getText() {
    return text;
  }

  public final void setText(String text) {
    this.text = text;
  }

  @Override
  public void L5(Object holder) {
    bind((DescriptionHolder) holder);
  }

  @Override
  public void q6(com.airbnb.epoxy.s_2 holder) {
    bind((DescriptionHolder) holder);
  }

  public final class DescriptionHolder extends com.airbnb.epoxy.s_2 {

    public TextView descriptionView;

    @Override
    protected void a(View itemView) {
      // Looks up tvDescription through the binding and stores it. getDescriptionView depends on
      // this running first.
      Intrinsics.i(itemView, StringLookup.a(2784));
      EufemiaTextView tvDescription = LinearTextBinding.bind(itemView).tvDescription;
      Intrinsics.h(tvDescription, "tvDescription");
      setDescriptionView(tvDescription);
    }

    /**
     * Until a(View) has stored a view, control goes to Intrinsics.A with the label.
     */
    public final TextView getDescriptionView() {
      TextView textView = descriptionView;
      if (textView != null) {
        return textView;
      }
      Intrinsics.A("descriptionText");
      return null;
    }

    public final void setDescriptionView(TextView textView) {
      Intrinsics.i(textView, "<set-?>");
      this.descriptionView = textView;
    }
  }
}
