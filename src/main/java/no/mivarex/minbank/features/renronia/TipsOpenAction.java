/*
 * A stateless singleton that opens the tip detail destination with shared-element transitions from
 * the tapped item's title and image views.
 */
package no.mivarex.minbank.features.renronia;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

import app.flow.screens.ResourceIds;

final class TipsOpenAction extends Lambda implements Function3 {
    public static final TipsOpenAction INSTANCE = new TipsOpenAction();

    TipsOpenAction() {
        super(3);
    }

    public final void navigateToTip(String tipId, View title, View image) {
        Intrinsics.checkNotNullParameter(tipId, StringLookup.get(15034));
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(image, "image");
        // Transition names are a prefix plus the tip id, so id "42" gives "tips_image42" and
        // "tips_title42". The destination has to use the same names for the transitions to match.
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(image, "tips_image" + tipId), TuplesKt.to(title, "tips_title" + tipId));
        // The NavController is found from the image view's hierarchy, and the tip id travels in
        // the arguments built by TipsFragment.Companion.createArguments.
        Navigation.findNavController(image).navigate(ResourceIds.tipsFragmentDestination, TipsFragment.Companion.createArguments(tipId), null, extras);
    }

    @Override
    public Object invoke(Object tipId, Object title, Object image) {
        navigateToTip((String) tipId, (View) title, (View) image);
        return Unit.INSTANCE;
    }
}
