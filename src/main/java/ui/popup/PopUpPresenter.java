/*
 * Shows pop-ups described by PopUpData objects and reports the user's response through a
 * PopUpCallback. The entry points choose the display form from the concrete data type. Dialogs go
 * through navigation plus a fragment result listener keyed by the pop-up id. Snackbars are
 * attached to a chosen view with an action handler and a dismiss callback. Toasts are shown with
 * no callback. Activities accept snackbar data only, and every report carries the pop-up id, so
 * one callback can serve several pop-ups.
 */
package ui.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.DefaultDialogFragment;
import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.util.CustomSnackbar;
import no.mivarex.minbank.util.popup.DialogData;
import no.mivarex.minbank.util.popup.PopUpActionType;
import no.mivarex.minbank.util.popup.PopUpData;
import no.mivarex.minbank.util.popup.SnackBarData;
import no.mivarex.minbank.util.popup.ToastMessageData;

import kotlin.sequences.SequencesKt;

import strings.StringLookup;

import androidx.navigation.NavDirections;

public final class PopUpPresenter {

    /**
     * Both fields refer to the same object; every method is static, so the object holds no state.
     */
    public static final PopUpPresenter instance = new PopUpPresenter();
    public static final PopUpPresenter INSTANCE = instance;

    private PopUpPresenter() {}

    public static void showInActivity(@NonNull Activity activity,
                                     @NonNull PopUpData popUpData,
                                     @NonNull PopUpCallback popUpCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(popUpData, "popUpData");
        Intrinsics.checkNotNullParameter(popUpCallback, "popUpCallback");

        // Any other PopUpData subtype, dialog and toast data included, fails here with
        // IllegalArgumentException before anything is shown.
        if (!(popUpData instanceof SnackBarData)) {
            throw new IllegalArgumentException("Only SnackbarData is supported for activities.");
        }

        showSnackbarInActivity(activity, (SnackBarData) popUpData, popUpCallback);
    }

    public static void showInFragment(@NonNull Fragment fragment,
                                     @NonNull PopUpData popUpData,
                                     @NonNull PopUpCallback popUpCallback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(popUpData, "popUpData");
        Intrinsics.checkNotNullParameter(popUpCallback, "popUpCallback");

        // Dispatch is by runtime type, checked in this order. A PopUpData of any other type falls
        // through all three branches, and nothing is shown or reported.
        if (popUpData instanceof DialogData) {
            showDialog(fragment, (DialogData) popUpData, popUpCallback);
        } else if (popUpData instanceof SnackBarData) {
            showSnackbarInFragment(fragment, (SnackBarData) popUpData, popUpCallback);
        } else if (popUpData instanceof ToastMessageData) {
            showToast(fragment, (ToastMessageData) popUpData);
        }
    }

    public static void showDialog(@NonNull Fragment fragment, @NonNull DialogData popUpData, @NonNull PopUpCallback popUpCallback) {
        // The listener is registered under the pop-up id before navigating, so a result the dialog
        // posts under that key reaches DialogResultCallback, and the request key it passes on is
        // that id.
        FragmentKt.setFragmentResultListener(fragment, popUpData.getPopUpId(), new PopUpPresenter.DialogResultCallback(popUpCallback));

        // The navigation action is built from the dialog data itself.
        NavDirections action = MinbankNavDirections.Companion.defaultDialog(popUpData);

        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(action);
    }

    private static void showSnackbarInActivity(@NonNull Activity activity,
                                              @NonNull SnackBarData popUpData, @NonNull PopUpCallback popUpCallback) {
        View view;
        // With a view id, the view must exist in the activity: checkNotNull throws if findViewById
        // finds nothing.
        if (popUpData.getViewId() != null) {
            view = activity.findViewById(popUpData.getViewId());
            Intrinsics.checkNotNull(view);
        } else {
            // Without a view id, the snackbar anchors to the first child of the window's content
            // container, or to null when that container has no children.
            View contentView = activity.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, StringLookup.lookup(13642));
            view = SequencesKt.firstOrNull(ViewGroupKt.getChildren((ViewGroup) contentView));
        }

        showSnackbar(view, popUpData, popUpCallback);
    }

    private static void showSnackbarInFragment(@NonNull Fragment fragment,
                                              @NonNull SnackBarData popUpData, @NonNull PopUpCallback popUpCallback) {
        View view;
        // The view id is used only while the fragment is attached to an activity. Otherwise, or
        // with no id, the fragment's own root view is used, and requireView throws if that view
        // does not exist.
        if ((popUpData.getViewId() != null) && (fragment.getActivity() != null)) {
            view = fragment.requireActivity().findViewById(popUpData.getViewId());
        } else {
            view = fragment.requireView();
        }

        // Throws when a given id did not resolve to a view in the activity.
        Intrinsics.checkNotNull(view);
        showSnackbar(view, popUpData, popUpCallback);
    }

    private static void showSnackbar(@NonNull View view,
                                    @NonNull SnackBarData popUpData,
                                    @NonNull PopUpCallback popUpCallback) {
        // Message, display length and cancellability come straight from the data; the settings
        // below are applied only when present.
        CustomSnackbar snackbar = CustomSnackbar.Companion.createWithText(
            view,
            popUpData.getMessage(),
            popUpData.getLength(),
            popUpData.getCancellable()
        );
        TextParcel pp = popUpData.getPositiveButton();
        // An action button is added only when a positive button with text exists; tapping it
        // reports POSITIVE.
        String actionText = pp != null ? pp.getText() : null;
        if (actionText != null) {
            snackbar.setAction(actionText, (v) -> onSnackbarAction(popUpCallback, popUpData, v));
        }

        if (popUpData.getIconRes() != null) {
            // The icon colour is left at its default, null.
            snackbar.showIcon(popUpData.getIconRes(), null);
        }
        // When both an icon resource and a button icon are set, showIcon is called twice, with the
        // button icon last.
        if (popUpData.getButtonIcon() != null) {
            snackbar.showIcon(popUpData.getButtonIcon(), null);
        }
        if (popUpData.getMessageColor() != null) {
            snackbar.setMessageColor(popUpData.getMessageColor());
        }
        if (popUpData.getActionTitle() != null) {
            snackbar.setActionTitleColor(popUpData.getActionTitle());
        }

        // The dismiss callback is attached before show, so every dismissal after display reaches
        // popUpCallback.
        instance.addSnackbarCallback(snackbar, popUpData, popUpCallback);
        snackbar.show();
    }

    private static void addSnackbarCallback(@NonNull CustomSnackbar snackbar,
                                           @NonNull SnackBarData popUpData,
                                           @NonNull PopUpCallback popUpCallback) {
        PopUpPresenter.SnackbarDismissCallback callback =
            new PopUpPresenter.SnackbarDismissCallback(popUpCallback, popUpData);
        snackbar.addCallback(callback);
    }

    /**
     * The clicked view is ignored; only the pop-up id and POSITIVE are reported.
     */
    private static final void onSnackbarAction(@NonNull PopUpCallback popUpCallback,
                                               @NonNull SnackBarData popUpData, View v) {
        Intrinsics.checkNotNullParameter(popUpCallback, "$popUpCallback");
        Intrinsics.checkNotNullParameter(popUpData, "$popUpData");

        popUpCallback.onPopUpAction(
            popUpData.getPopUpId(),
            PopUpActionType.POSITIVE
        );
    }

    /**
     * Toasts report nothing back, so no callback is taken; the length value goes to Toast.makeText
     * unchanged.
     */
    private static void showToast(@NonNull Fragment fragment, @NonNull ToastMessageData toastData) {
        Toast.makeText(
            fragment.getContext(),
            toastData.getMessage(),
            toastData.getToastLength()
        ).show();
    }

    /**
     * Turns a dismissal of the snackbar into a DISMISS_BY_SWIPE_EVENT or DISMISS report for the
     * pop-up it was created for.
     */
    public static final class SnackbarDismissCallback extends BaseTransientBottomBar.BaseCallback {

        private final PopUpCallback popUpCallback;
        private final SnackBarData popUpData;

        SnackbarDismissCallback(@NonNull PopUpCallback popUpCallback, @NonNull SnackBarData popUpData) {
            super();
            this.popUpCallback = popUpCallback;
            this.popUpData = popUpData;
        }

        @Override
        public void onDismissed(Object transientBottomBar, int event) {
            // The cast expects a CustomSnackbar, the only kind of bar this callback is attached to
            // in addSnackbarCallback.
            onSnackbarDismissed((CustomSnackbar) transientBottomBar, event);
        }

        public void onSnackbarDismissed(CustomSnackbar transientBottomBar, int event) {
            super.onDismissed(transientBottomBar, event);
            PopUpActionType actionType;
            // Event 0 is a dismissal by swipe
            if (event == 0) {
                actionType = PopUpActionType.DISMISS_BY_SWIPE_EVENT;
            } else {
                // Every other dismiss event, such as a timeout, an action click or a dismiss from
                // code, is reported as DISMISS.
                actionType = PopUpActionType.DISMISS;
            }
            this.popUpCallback.onPopUpAction(this.popUpData.getPopUpId(), actionType);
        }
    }

    /**
     * Fragment-result listener in Kotlin function form: arity 2 matches the (requestKey, bundle)
     * pair, and invoke returns Unit as Kotlin expects.
     */
    static final class DialogResultCallback extends Lambda implements Function2 {

        private final PopUpCallback popUpCallback;

        DialogResultCallback(@NonNull PopUpCallback popUpCallback) {
            super(2);
            this.popUpCallback = popUpCallback;
        }

        @Override
        public Object invoke(Object requestKey, Object bundle) {
            onDialogResult((String) requestKey, (Bundle) bundle);
            return Unit.INSTANCE;
        }

        public final void onDialogResult(@NonNull String requestKey, @NonNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(requestKey, StringLookup.lookup(4625));
            Intrinsics.checkNotNullParameter(bundle, "bundle");

            DefaultDialogFragment.DialogResultData dialogResultData =
                DefaultDialogFragment.DialogResultData.Companion.fromBundle(bundle);

            // A bundle that does not decode into dialog result data is ignored, so no report is
            // made for it.
            if (dialogResultData != null) {
                this.popUpCallback.onPopUpAction(requestKey, dialogResultData.getClickedActionType());
            }
        }
    }

}
