/*
 * Builder calls for the key-based id, the icon and the click callback.
 */
package account;

import kotlin.jvm.functions.Function0;

public interface AddMoreAccountModelBuilder {
    AddMoreAccountModelBuilder setId(CharSequence key);
    AddMoreAccountModelBuilder iconResource(Integer icon);
    AddMoreAccountModelBuilder clickListener(Function0 clickListener);
}
