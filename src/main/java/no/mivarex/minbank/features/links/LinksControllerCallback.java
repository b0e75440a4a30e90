/*
 * Reacts to the outcome of opening a link for LinksController: a retry snackbar when there is no
 * link, an activity start for an intent, navigation for an error code, or a reload on dismissal.
 */
package no.mivarex.minbank.features.links;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import no.mivarex.minbank.util.popup.SnackBarData;

import strings.StringLookup;

import app.constants2.StringRes;

import ui.popup.DialogConfig;
import ui.popup.PopUpPresenter;
import ui.popup.TextParcel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every path requests a fresh link load, so a used or failed link is replaced.
 */
public final class LinksControllerCallback implements LinkHandler.LinkListener {
    /**
     * The owning controller; its fragment and view model are reached through the controller's
     * access$ helpers on each call.
     */
    final LinksController this$0;

    LinksControllerCallback(LinksController controller) {
        this$0 = controller;
    }

    @Override
    public void onNoLink() {
        // Fragment.getString fails when the fragment has no context, so the snackbar is built only
        // while the fragment has an activity.
        if (LinksController.access$getFragment(this$0).getActivity() != null) {
            LinksController controller = this$0;
            PopUpPresenter presenter = PopUpPresenter.INSTANCE;
            Fragment fragment = LinksController.access$getFragment(controller);
            String message = LinksController.access$getFragment(controller).getString(StringRes.error_general);
            String expression = StringLookup.get(6427);
            Intrinsics.checkNotNullExpressionValue(message, expression);
            String actionText = LinksController.access$getFragment(controller).getString(StringRes.retry_to_load_links);
            Intrinsics.checkNotNullExpressionValue(actionText, expression);
            TextParcel action = new TextParcel(actionText);
            presenter.showInFragment(fragment, new SnackBarData(null, message, null, null, 1, false, action, null, 173, null),
                    new DialogConfig());
        }
        // The refresh runs even when no snackbar was shown.
        LinksController.access$getLinksViewModel(this$0).refreshLinks();
    }

    @Override
    public void onIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            // The refresh happens before startActivity, so it runs even when no app can handle the
            // intent.
            LinksController.access$getLinksViewModel(this$0).refreshLinks();
            // startActivity throws ActivityNotFoundException when no installed app resolves the
            // intent, and the catch below turns that into a snackbar instead of a crash.
            LinksController.access$getFragment(this$0).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The refresh above has already run, so this branch only reports the failure.
            PopUpPresenter presenter = PopUpPresenter.INSTANCE;
            Fragment fragment = LinksController.access$getFragment(this$0);
            String message = LinksController.access$getFragment(this$0).getString(StringRes.open_phone_app);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            String actionText = LinksController.access$getFragment(this$0).getString(StringRes.TransKO);
            Intrinsics.checkNotNullExpressionValue(actionText, "getString(...)");
            TextParcel action = new TextParcel(actionText);
            presenter.showInFragment(fragment, new SnackBarData(null, message, null, null, -2, false, action, null, 173, null),
                    new DialogConfig());
        }
    }

    @Override
    public void onErrorCode(int id) {
        // The refresh comes first, so it is requested even when the navigation below throws.
        LinksController.access$getLinksViewModel(this$0).refreshLinks();
        // The id is used as a navigation destination on the fragment's nav controller. An unknown
        // id fails in navigate.
        NavHostFragment.findNavController(LinksController.access$getFragment(this$0)).navigate(id);
    }

    @Override
    public void onDismiss() {
        // Dismissal does nothing else: no snackbar and no navigation, only the reload.
        LinksController.access$getLinksViewModel(this$0).refreshLinks();
    }
}
