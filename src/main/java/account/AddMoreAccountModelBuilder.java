package account;

import functions.ClickListener;

/**
 * Chainable builder. Each setter returns the builder.
 */
public interface AddMoreAccountModelBuilder {
    AddMoreAccountModelBuilder setId(CharSequence key);
    AddMoreAccountModelBuilder iconResource(Integer icon);
    AddMoreAccountModelBuilder clickListener(ClickListener clickListener);
}
