/*
 * Declares a chainable builder whose setters each return this interface, so icon, text, padding,
 * click listener and content description calls can be strung together.
 */
package app.ui.models;

import android.view.View;

public interface ButtonModelBuilder3 {

    ButtonModelBuilder3 iconResource(Integer app);

    ButtonModelBuilder3 title(CharSequence text);

    ButtonModelBuilder3 subtitle(String text);

    ButtonModelBuilder3 padding(Number... margins);

    ButtonModelBuilder3 onClickListener(View.OnClickListener clickListener);

    ButtonModelBuilder3 iconRes(Integer drawableRes);

    ButtonModelBuilder3 label(String label);

    ButtonModelBuilder3 contentDescription(String action);
}
