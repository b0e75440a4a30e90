/*
 * Supplies a TransactionDetailsView for dependency injection by delegating to
 * TagFactory.createTagHandler.
 */
package tagging;

import app.resources.ResourceProvider;
import app.store.ItemStateStore;
import tags.TagRepository;
import transactions.view.TransactionDetailsView;

public abstract class TagProvider implements dagger.internal.Factory {
	public static TransactionDetailsView provide(
			TagFactory factory,
			ResourceProvider resourceProvider,
			TagRepository transactionTagRepository,
			ItemStateStore featureTogglingService
	) {
		// Dagger's checkNotNullFromProvides throws if the factory returns null and otherwise
		// returns the same object.
		return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createTagHandler(resourceProvider, transactionTagRepository, featureTogglingService));
	}

}
