/*
 * Function0 that supplies CreationExtras for view-model creation. It uses the optional producer
 * first and falls back to the host activity's default extras.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<CreationExtras>  extrasProducer;
    final Fragment fragment;

    @Override
    public final CreationExtras invoke() {
        // The producer is optional. Both a null producer and a null result from it lead to the
        // fallback.
        CreationExtras extras = (this.extrasProducer!=null ? this.extrasProducer.invoke():null );
        if (extras == null) {
            // The fallback uses the activity's extras, which matches the activity-scoped store and
            // factory used with this provider. requireActivity throws if the fragment is not
            // attached.
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, StringLookup.get(9264));
        }
        return extras;
    }
    public CreationExtrasProvider(Function0<CreationExtras> extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }
}
