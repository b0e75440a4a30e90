package app.ui.models;

import android.view.View;

import app.card.epoxy.EpoxyMoney;

/**
 * Setters return the builder so calls chain.
 */
public interface ButtonModelBuilder2 {

  ButtonModelBuilder2 setTitle(CharSequence text);

  ButtonModelBuilder2 setTitle(String secondary);

  ButtonModelBuilder2 setDescriptionState(String secondary);

  ButtonModelBuilder2 clickListener(View.OnClickListener listener);

  /**
   * Takes a boxed Integer, so null can be passed, unlike the int icon setters elsewhere.
   */
  ButtonModelBuilder2 iconRes(Integer resIn);

  ButtonModelBuilder2 date(String tag);

  ButtonModelBuilder2 amount(EpoxyMoney money);

  ButtonModelBuilder2 linkUrl(String label);

  ButtonModelBuilder2 warningText(String hint);

  ButtonModelBuilder2 setContentDescription(String contentDescription);

  ButtonModelBuilder2 infoText(String iconDescription);

  ButtonModelBuilder2 positive(boolean enabled);

  ButtonModelBuilder2 errorText(String caption);
}
