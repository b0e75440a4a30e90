package app.consent4;

import app.liveevent.IntentFilterDataHolder;

import no.mivarex.minbank.features.consent.ConsentFetchFragment;

public abstract class ConsentFetchFragmentFieldInjector {
    public static void injectPresenter(ConsentFetchFragment fragment, IntentFilterDataHolder injectedField) {
        // Plain assignment with no null check; a null argument leaves the field null.
        fragment.intentFilterDataHolder = injectedField;
    }
}
