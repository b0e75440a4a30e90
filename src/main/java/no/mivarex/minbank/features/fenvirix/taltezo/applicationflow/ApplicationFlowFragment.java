/*
 * Runs each step of the finance application over a TalteZoViewModel held in the nav graph's
 * back-stack entry. Every step reads the selected field index and the field list from that model
 * for its header, labels and step counter. The Next button calls proceedToNextStep, which either
 * shows a snackbar or moves on through navigateToNextStep; that method picks a navigation action
 * from the model's state. Back presses go to handleBackPress, which steps the selection back and
 * pops the stack. Cancel and failure states go to handleCancellationStatus, which shows a
 * confirmation dialog built by showDialog, or resets the model and leaves through the exit action.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.navigation.fragment.FragmentKt;

import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;

import app.flow.screens.FormsFlowScreen;
import app.flow.screens.ResourceIds;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoCancellationStatus;
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoViewModel;
import no.mivarex.minbank.models.dto.TalteZoCreateAppDto;
import no.mivarex.minbank.models.dto.TalteZoFieldDto;
import no.mivarex.minbank.util.popup.SnackBarData;

import ui.binding.ButtonThreeTextBinding;

import ui.popup.DialogConfig;
import ui.popup.PopUpPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Arrays;

import logging.LoggerExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Base for the steps of the consumer finance application. Every step shares one
 * TalteZoViewModel, scoped to the nav graph's back-stack entry, so field selection and
 * application state carry across screens.
 */
public abstract class ApplicationFlowFragment extends FormsFlowScreen {
    /**
     * Nothing is created until getViewModel() is first called, and that first call needs a
     * NavController, so findNavController fails if the view model is read before the fragment is
     * in a navigation host.
     */
    private final Lazy navigationState$delegate;

    public ApplicationFlowFragment(int contentLayoutId) {
        super(contentLayoutId);
        // The graph id is captured here so that the producer classes below can look up the same
        // back-stack entry.
        final int navGraphId = ResourceIds.talteZoNavGraph;
        final class BackStackEntryProducer extends Lambda implements Function0 {
            BackStackEntryProducer() {
                super(0);
            }

            @Override
            public final NavBackStackEntry invoke() {
                return FragmentKt.findNavController(ApplicationFlowFragment.this).getBackStackEntry(navGraphId);
            }
        }
        // The back-stack entry is looked up once and shared by the store and extras producers, so
        // both use the same graph entry.
        final Lazy lazy = LazyKt.lazy(new BackStackEntryProducer());
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                // Using the graph entry's store rather than this fragment's keeps the view model
                // alive while the graph stays on the back stack. This is how a later step sees the
                // fields selected on earlier steps.
                return ((NavBackStackEntry) lazy.getValue()).getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                Function0 clickListener = null;
                if (clickListener != null) {
                    CreationExtras extras = (CreationExtras) clickListener.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                // Creation extras come from the graph's back-stack entry, which matches the store
                // the view model is kept in.
                return ((NavBackStackEntry) lazy.getValue()).getDefaultViewModelCreationExtras();
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Calls the concrete step's getDefaultViewModelProviderFactory, so an override
                // such as the Hilt one in a subclass decides how the model is built. A factory is
                // only used when the store does not already hold the model.
                ViewModelProvider.Factory factory = ApplicationFlowFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, StringLookup.get(3830));
                return factory;
            }
        }
        // createViewModelLazy defers the store, extras and factory producers until the first
        // getValue.
        final Lazy navGraphViewModels = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TalteZoViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
        this.navigationState$delegate = navGraphViewModels;
    }

    /**
     * Used as the negative-button listener. The AlertDialog closes itself on a button click, so
     * pressing that button just returns to the current step.
     */
    private static final void showAlert$lambda$7(DialogInterface dialog, int which) {
    }

    /**
     * hasFieldErrorState() chooses the path. When it is true, navigateToNextStep runs if a field
     * is selected, and the application ends with ERROR if the selected field is null. When it is
     * false, the step does not advance and the field-not-completed snackbar is shown.
     */
    public void proceedToNextStep() {
        hideKeyboard();
        TalteZoViewModel navigationState = getViewModel();
        if (navigationState.hasFieldErrorState()) {
            if (navigationState.getSelectedField() == null || !navigationState.hasFieldErrorState()) {
                handleCancellationStatus(TalteZoCancellationStatus.ERROR);
                return;
            } else {
                navigateToNextStep();
                return;
            }
        }
        // When getContext() returns null, no snackbar is shown and the step does not advance.
        Context context = getContext();
        if (context != null) {
            String string = context.getString(SlotConstants.fieldNotCompletedMessage);
            Intrinsics.checkNotNull(string);
            // The snackbar is anchored to the view with ResourceIds.snackBarAnchor, so it is
            // placed relative to that view.
            PopUpPresenter.instance.showInFragment(this, new SnackBarData(null, string, null, Integer.valueOf(ResourceIds.snackBarAnchor), 0, false, null, null, 229, null), new DialogConfig());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The dispatcher belongs to the activity, so the callback below is tied to this fragment's
        // view lifecycle and is removed when the view is destroyed.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        final class BackPressedHandler extends Lambda implements Function1 {
            BackPressedHandler() {
                super(1);
            }

            public final void onBackPressed(OnBackPressedCallback addCallback) {
                ApplicationFlowFragment applicationFlowFragment;
                Intrinsics.checkNotNullParameter(addCallback, StringLookup.get(3884));
                // Back is forwarded to the primary navigation fragment from getParentFragmentManager(), and only when it
                // is an ApplicationFlowFragment. Otherwise the enabled callback consumes the press
                // with no action.
                Fragment fragment = ApplicationFlowFragment.this.getParentFragmentManager().getPrimaryNavigationFragment();
                if (fragment instanceof ApplicationFlowFragment) {
                    applicationFlowFragment = (ApplicationFlowFragment) fragment;
                } else {
                    applicationFlowFragment = null;
                }
                if (applicationFlowFragment != null) {
                    applicationFlowFragment.handleBackPress();
                }
            }

            @Override
            public Object invoke(Object callback) {
                onBackPressed((OnBackPressedCallback) callback);
                return Unit.INSTANCE;
            }
        }
        // Registered as enabled (true), so while this view exists, back presses reach the handler
        // instead of the default back behaviour.
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, new BackPressedHandler());
        // With no created application DTO, the step ends with ERROR, which resets the model and
        // navigates to the exit action. setupHeader and setupViews still run on this view
        // afterwards.
        if (getViewModel().getCreateAppDto() == null) {
            handleCancellationStatus(TalteZoCancellationStatus.ERROR);
        }
        setupHeader();
        setupViews();
    }

    /**
     * visibility is a View visibility constant. Labels are filled from the selected field only
     * for VISIBLE (0), and left unchanged when there is no selected field.
     */
    public void setFieldVisibility(int visibility) {
        EufemiaTextView labelText = (EufemiaTextView) requireView().findViewById(ResourceIds.fieldLabelText);
        EufemiaTextView optionsText = (EufemiaTextView) requireView().findViewById(ResourceIds.fieldOptionsText);
        View spacer = requireView().findViewById(ResourceIds.fieldSpacer);
        if (visibility == View.VISIBLE) {
            TalteZoFieldDto selectedField = getViewModel().getSelectedField();
            if (selectedField != null) {
                labelText.setText(selectedField.getLabelText());
                optionsText.setText(selectedField.getOptions().getText());
            }
        }
        labelText.setVisibility(visibility);
        optionsText.setVisibility(visibility);
        spacer.setVisibility(visibility);
    }

    public void setupHeader() {
        // The selected index is zero-based, so 1 is added for display: an index of 2 with 5 fields
        // gives the arguments 3 and 5 for the step counter format.
        Object[] stepArgs = {Integer.valueOf(getViewModel().getSelectedFieldIndex() + 1), Integer.valueOf(getViewModel().getFields().size())};
        String template = getString(SlotConstants.stepCounterFormat);
        Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
        String format = String.format(template, Arrays.copyOf(stepArgs, stepArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The cancel icon leads to handleCancellationStatus with USER_CANCELLATION, which shows
        // the cancel confirmation dialog.
        setupToolbar2(format, AttributeIdsF.cancelIcon, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ApplicationFlowFragment.onCancelClicked$lambda$0(ApplicationFlowFragment.this, view);
            }
        });
        // Called after the toolbar is set, so the labels show the field that is currently
        // selected.
        setFieldVisibility(View.VISIBLE);
    }

    private final void setupViews() {
        // Same numbers as the toolbar title, written into stepCounterText in the layout.
        Object[] stepArgs = {Integer.valueOf(getViewModel().getSelectedFieldIndex() + 1), Integer.valueOf(getViewModel().getFields().size())};
        EufemiaTextView eufemiaTextView = (EufemiaTextView) requireView().findViewById(ResourceIds.stepCounterText);
        EufemiaButton eufemiaButton = (EufemiaButton) requireView().findViewById(ResourceIds.nextButton);
        String template = getString(SlotConstants.stepCounterFormat);
        Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
        String format = String.format(template, Arrays.copyOf(stepArgs, stepArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        eufemiaTextView.setText(format);
        // The Next button runs proceedToNextStep, which decides between advancing and showing the
        // incomplete-field snackbar.
        eufemiaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ApplicationFlowFragment.setupViews$lambda$1(ApplicationFlowFragment.this, view);
            }
        });
    }

    private static final void setupViews$lambda$1(ApplicationFlowFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.proceedToNextStep();
    }

    public static void showAlert$default(ApplicationFlowFragment applicationFlowFragment, String title, String message, DialogInterface.OnClickListener onClickListener, int positiveButtonRes, Integer negativeButtonRes, int i2, Object obj) {
        // A non-null final argument is rejected here; the callers in this class always pass null.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAlert");
        }
        // Bit 8 of i2 picks the default positive button and bit 16 the default negative one.
        // Callers pass 8, so negativeButtonRes is used as given, and a null one means no negative button.
        applicationFlowFragment.showDialog(title, message, onClickListener, (i2 & 8) != 0 ? SlotConstants.dialogPositiveButton : positiveButtonRes, (i2 & 16) != 0 ? Integer.valueOf(SlotConstants.dialogNegativeButton) : negativeButtonRes);
    }

    public final TalteZoViewModel getViewModel() {
        // The first call creates or fetches the model from the graph entry's store; later calls
        // return the same instance.
        return (TalteZoViewModel) this.navigationState$delegate.getValue();
    }

    /**
     * There are three cases, checked in order. If the application is approved, the approval and
     * confirmation are cleared and the stack is popped. If the selected field is the create-DTO
     * step and the credit decision is approved, the cancel dialog is shown instead of going back.
     * Otherwise the selection moves back one field and the stack is popped.
     */
    public void handleBackPress() {
        hideKeyboard();
        TalteZoViewModel viewModel = getViewModel();
        if (viewModel.isApproved()) {
            viewModel.setApproved(false);
            viewModel.clearConfirmation();
            FragmentKt.findNavController(this).popBackStack();
        } else if (viewModel.isSelectedFieldCreateDto() && viewModel.isCreditDecisionApproved()) {
            handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION);
        } else {
            // The selection moves back before the pop, so the earlier step reads the earlier field
            // when its view is created again.
            viewModel.selectPreviousField();
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    /**
     * Chooses one of four navigation actions. When all fields are valid, the action depends on
     * whether the credit decision is approved. Otherwise the create-DTO action is used if that
     * step is selected, and the next-field action if not.
     */
    private final void navigateToNextStep() {
        TalteZoViewModel viewModel = getViewModel();
        // The selection advances first, so the checks that follow and the next screen both see the
        // new field.
        viewModel.selectNextField();
        boolean areAllFieldsValid = viewModel.areAllFieldsValid();
        if (areAllFieldsValid && !viewModel.isCreditDecisionApproved()) {
            FragmentKt.findNavController(this).navigate(ResourceIds.actionAllFieldsValid);
        } else if (areAllFieldsValid && viewModel.isCreditDecisionApproved()) {
            FragmentKt.findNavController(this).navigate(ResourceIds.actionAllFieldsValidApproved);
        } else if (viewModel.isSelectedFieldCreateDto()) {
            FragmentKt.findNavController(this).navigate(ResourceIds.actionSelectedFieldCreateDto);
        } else {
            FragmentKt.findNavController(this).navigate(ResourceIds.actionNextField);
        }
    }

    /**
     * USER_CANCELLATION and NOT_SUPPORTED_FIELD only open a dialog, and leaving happens in that
     * dialog's positive-button listener. The other listed statuses leave at once, and any value
     * not listed does nothing.
     */
    public final void handleCancellationStatus(TalteZoCancellationStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        hideKeyboard();
        switch (status) {
            case USER_CANCELLATION:
                showErrorAlert();
                return;
            case NOT_SUPPORTED_FIELD:
                showNotSupportedAlert();
                return;
            // Manual handling resets the model and exits but, unlike DENIAL and ERROR, does not
            // ask to delete the application.
            case MANUAL_HANDLING_REQUIRED:
                getViewModel().resetState();
                FragmentKt.findNavController(this).navigate(ResourceIds.actionExitApplication);
                return;
            case DENIAL:
            case ERROR:
                // Asks the view model to delete the current application before its state is reset.
                clearApplicationId();
                getViewModel().resetState();
                FragmentKt.findNavController(this).navigate(ResourceIds.actionExitApplication);
                return;
            default:
                return;
        }
    }

    private final void clearApplicationId() {
        TalteZoViewModel viewModel = getViewModel();
        TalteZoCreateAppDto createAppDto = viewModel.getCreateAppDto();
        if (createAppDto != null) {
            // The id is passed as text, so an id of 42 becomes "42". If there is no create DTO,
            // nothing is deleted.
            viewModel.deleteApplication(String.valueOf(createAppDto.getApplicationId()));
        }
    }

    private static final void showErrorAlert$lambda$3(ApplicationFlowFragment this$0, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs when the cancel dialog's positive button is pressed. It logs a cancel event with
        // state after_start, deletes the application, resets the model and exits.
        LoggerExtensionsKt.logAnalyticEvent(this$0.getMultilogger(), LogEntry.AnalyticEvent.EventType.GENERAL, LogEntry.AnalyticEvent.EventAction.OTHER_ERROR, "consumer_loan_application", "cancel", MapsKt.mapOf(TuplesKt.to("state", "after_start")));
        this$0.clearApplicationId();
        this$0.getViewModel().resetState();
        FragmentKt.findNavController(this$0).navigate(ResourceIds.actionExitApplication);
    }

    private static final void showNotSupportedAlert$lambda$2(ApplicationFlowFragment this$0, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same exit sequence as the cancel dialog, but the analytics state is not_supported.
        LoggerExtensionsKt.logAnalyticEvent(this$0.getMultilogger(), LogEntry.AnalyticEvent.EventType.GENERAL, LogEntry.AnalyticEvent.EventAction.OTHER_ERROR, "consumer_loan_application", "cancel", MapsKt.mapOf(TuplesKt.to("state", "not_supported")));
        this$0.clearApplicationId();
        this$0.getViewModel().resetState();
        FragmentKt.findNavController(this$0).navigate(ResourceIds.actionExitApplication);
    }

    private final void showNotSupportedAlert() {
        String title = getString(SlotConstants.notSupportedTitle);
        String message = getString(SlotConstants.notSupportedMessage);
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(message);
        // The mask 8 keeps the default positive button, and with negativeButtonRes null the dialog
        // has no negative button and cannot be cancelled, so the positive action is the only way
        // out.
        showAlert$default(this, title, message, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ApplicationFlowFragment.showNotSupportedAlert$lambda$2(ApplicationFlowFragment.this, dialogInterface, which);
            }
        }, 0, null, 8, null);
    }

    private final void showErrorAlert() {
        String title = getString(SlotConstants.cancelApplicationTitle);
        String message = getString(SlotConstants.cancelApplicationMessage);
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(message);
        // A negative button is passed, so the user can close this dialog and stay in the
        // application; only the positive button cancels it.
        showAlert$default(this, title, message, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ApplicationFlowFragment.showErrorAlert$lambda$3(ApplicationFlowFragment.this, dialogInterface, which);
            }
        }, 0, Integer.valueOf(SlotConstants.dialogNegativeButton), 8, null);
    }

    public final void showDialog(String title, String message, DialogInterface.OnClickListener actionListener, int positiveButtonRes, Integer negativeButtonRes) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // The title and message go into an inflated three-text layout used as the dialog's custom
        // view, not into the dialog's own title.
        ButtonThreeTextBinding binding = ButtonThreeTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setView(binding.getRoot());
        AlertDialog.Builder positiveButton = builder.setPositiveButton(positiveButtonRes, actionListener);
        // Without a negative button the dialog is made non-cancelable, so back or an outside tap
        // cannot dismiss it and skip the positive action.
        if (negativeButtonRes == null) {
            positiveButton.setCancelable(false);
        } else {
            positiveButton.setNegativeButton(negativeButtonRes.intValue(), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    ApplicationFlowFragment.showAlert$lambda$7(dialogInterface, which);
                }
            });
        }
        // thirdText holds the title and secondText the message.
        binding.thirdText.setText(title);
        binding.secondText.setText(message);
        AlertDialog dialog = positiveButton.create();
        dialog.show();
    }

    private static final void onCancelClicked$lambda$0(ApplicationFlowFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringLookup.get(13122));
        // The toolbar cancel path goes through USER_CANCELLATION, so the user confirms before the
        // application is deleted.
        this$0.handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION);
    }
}
