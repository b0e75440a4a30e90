/*
 * Builds the transaction tags component: it checks that all three dependencies are non-null, then
 * constructs a TransactionTagsViewModel and returns it typed as TransactionDetailsView.
 */
package tagging;

import app.resources.ResourceProvider;
import app.store.ItemStateStore;
import tags.TagRepository;
import transactions.view.TransactionDetailsView;
import transactions.view.TransactionTagsViewModel;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TagFactory {

	public final TransactionDetailsView createTagHandler(
			ResourceProvider resourceProvider,
			TagRepository transactionTagRepository,
			ItemStateStore featureTogglingService
	) {
		// Any null argument throws here, before anything is constructed.
		Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(3791));
		Intrinsics.checkNotNullParameter(transactionTagRepository, "transactionTagRepository");
		Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");

		// The constructor takes the repository first and the resource provider second, which is
		// the reverse of this method's first two parameters.
		return new TransactionTagsViewModel(transactionTagRepository, resourceProvider, featureTogglingService);
	}
}
