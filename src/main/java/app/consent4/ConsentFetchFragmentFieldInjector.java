package app.consent4;

import app.liveevent.ConsentController2;

import no.mivarex.minbank.features.consent.ConsentFetchFragment;

public abstract class ConsentFetchFragmentFieldInjector {
    public static void injectPresenter(ConsentFetchFragment fragment, ConsentController2 injectedField) {
        // Plain assignment with no null check; a null argument leaves the field null.
        fragment.intentFilterDataHolder = injectedField;
    }
}
