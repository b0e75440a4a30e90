/*
 * Declares a chaining builder that sets a status model's network status, title and description.
 */
package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.NetworkStatus;

public interface StatusModelBuilder {

    StatusModelBuilder setNetworkStatus(NetworkStatus networkStatus);

    StatusModelBuilder setTitle(CharSequence title);

    StatusModelBuilder setDescription(String description);
}
