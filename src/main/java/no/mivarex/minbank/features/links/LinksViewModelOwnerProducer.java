/*
 * Zero-argument producer that returns the fragment it was built with; LinksController uses it as
 * the root of the owner chain for its view model.
 */
package no.mivarex.minbank.features.links;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LinksViewModelOwnerProducer extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public LinksViewModelOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
