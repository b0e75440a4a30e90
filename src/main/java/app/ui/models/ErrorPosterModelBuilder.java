/*
 * The error row's settable values: title, message, button text, click listener, icon, top margin
 * and three id forms.
 */
package app.ui.models;

import android.view.View;

/**
 * Chained setters of ErrorPosterModel; each returns the builder.
 */
public interface ErrorPosterModelBuilder {
    ErrorPosterModelBuilder buttonText(String str);
    ErrorPosterModelBuilder icon(Integer num);
    ErrorPosterModelBuilder id(long j);
    ErrorPosterModelBuilder id(CharSequence charSequence);
    ErrorPosterModelBuilder id(Number... numberArr);
    /**
     * Takes Integer rather than int, so null can be passed.
     */
    ErrorPosterModelBuilder marginTop(Integer num);
    ErrorPosterModelBuilder message(String str);
    ErrorPosterModelBuilder onClickListener(View.OnClickListener onClickListener);
    ErrorPosterModelBuilder title(String str);
}
