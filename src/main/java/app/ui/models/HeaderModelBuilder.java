package app.ui.models;

import callbacks.ClickListener;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface HeaderModelBuilder {
    HeaderModelBuilder setTitle(CharSequence charSequence);

    HeaderModelBuilder setSubtitle(String value);

    HeaderModelBuilder setRightText(String value);

    HeaderModelBuilder setOnClickListener(ClickListener value);
}
