package app.ui.models;

import android.view.View;

import app.card.epoxy.EpoxyMoney;

/**
 * Setters return the builder so calls chain.
 */
public interface ButtonModelBuilder2 {

  ButtonModelBuilder2 setText(CharSequence text);

  ButtonModelBuilder2 setSecondaryText(String secondary);

  ButtonModelBuilder2 setSubtitle(String secondary);

  ButtonModelBuilder2 setOnClickListener(View.OnClickListener listener);

  /**
   * Takes a boxed Integer, so null can be passed, unlike the int icon setters elsewhere.
   */
  ButtonModelBuilder2 setIconRes(Integer resIn);

  ButtonModelBuilder2 setTag(String tag);

  ButtonModelBuilder2 setMoney(EpoxyMoney money);

  ButtonModelBuilder2 setLabel(String label);

  ButtonModelBuilder2 setHint(String hint);

  ButtonModelBuilder2 setContentDescription(String contentDescription);

  ButtonModelBuilder2 setIconDescription(String iconDescription);

  ButtonModelBuilder2 setEnabled(boolean enabled);

  ButtonModelBuilder2 setCaption(String caption);
}
