/*
 * Shows a bottom sheet with two payment-method options and turns the pick into an integer passed
 * to a callback. open calls the $default overload with bit 1 set, which substitutes a callback
 * built by createNavigationCallback. That callback navigates the fragment's NavController into the
 * payment flow graph at the invoice-scanner step, carrying the integer in InvoiceScannerNavArgs.
 */
package app.quasalio;

import androidx.navigation.fragment.FragmentKt;

import androidx.fragment.app.Fragment;

import app.constants.IntConstants;
import resourceids.DrawableIds;
import app.constants2.StringIds;

import bottomsheet.OptionsBottomSheet;
import bottomsheet.SheetItem;

import kotlin.Unit;

import androidx.appcompat.content.res.AppCompatResources;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs;
import no.mivarex.minbank.models.PaymentStep;
import no.mivarex.minbank.models.dto.PaymentType;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PaymentMethodChooser {
    private static final Function1 createNavigationCallback(final Fragment fragment) {
        // Arity-1 lambda whose Object invoke unboxes the Number argument and forwards it to the
        // int overload. A non-Number argument throws ClassCastException.
        final class NavigateToInvoiceScanner extends Lambda implements Function1 {
            NavigateToInvoiceScanner() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i) {
                // Payment type PAYMENT and step INVOICE_SCANNER are fixed, the chosen integer goes
                // into InvoiceScannerNavArgs, and the remaining optional arguments are null.
                FragmentKt.findNavController(fragment).navigate(MinbankNavDirections.Companion.paymentFlowNavGraph(PaymentType.PAYMENT, null, null, PaymentStep.INVOICE_SCANNER, null, null, null, new InvoiceScannerNavArgs(i)));
            }
        }
        return new NavigateToInvoiceScanner();
    }

    /**
     * The Payments tab's entry: the chooser whose choice opens the invoice scanner.
     */
    public static void open(Fragment fragment) {
        showPaymentTypeChooser$default(fragment, null, 1, null);
    }

    public static void showPaymentTypeChooser$default(Fragment fragment, Function1 function1, int i, Object obj) {
        // Bit 1 of the mask means the default is used. When it is set, any callback passed in is
        // discarded and replaced with the navigation callback. When it is clear, the given
        // callback is used as is, and the Object parameter is ignored either way.
        if ((i & 1) != 0) {
            function1 = createNavigationCallback(fragment);
        }
        showPaymentTypeChooser(fragment, function1);
    }

    /**
     * Shows a two-option sheet, and the chosen option's value is passed to navigateToInvoiceScanner.
     */
    public static final void showPaymentTypeChooser(final Fragment fragment, final Function1 navigateToInvoiceScanner) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(1485));
        Intrinsics.checkNotNullParameter(navigateToInvoiceScanner, "navigateToInvoiceScanner");
        final class FirstOptionClick extends Lambda<Object> implements Function1<Object, Object> {
            FirstOptionClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((OptionsBottomSheet) o);
                return Unit.INSTANCE;
            }

            public final void invoke(OptionsBottomSheet sheet) {
                Intrinsics.checkNotNullParameter(sheet, StringLookup.get(11523));
                // The first option always sends 1. The callback runs before sheet.dismiss().
                navigateToInvoiceScanner.invoke(1);
                sheet.dismiss();
            }
        }
        final class SecondOptionClick extends Lambda<Object> implements Function1<Object, Object> {
            SecondOptionClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((OptionsBottomSheet) o);
                return Unit.INSTANCE;
            }

            public final void invoke(OptionsBottomSheet sheet) {
                Intrinsics.checkNotNullParameter(sheet, StringLookup.get(11518));
                // Same as the first option except that it sends 0.
                navigateToInvoiceScanner.invoke(0);
                sheet.dismiss();
            }
        }
        // Both items share one color and resolve their drawable from the fragment's context, so
        // requireContext throws if the fragment is not attached. The sheet is shown on the parent
        // fragment manager, tagged with OptionsBottomSheet's simple class name.
        OptionsBottomSheet.Companion.newInstance(kotlin.collections.CollectionsKt.listOf(new SheetItem(AppCompatResources.getDrawable(fragment.requireContext(), DrawableIds.ic_payment_chooser_first_option), fragment.getString(StringIds.payment_chooser_first_option), IntConstants.sheetItemColor, new FirstOptionClick()), new SheetItem(AppCompatResources.getDrawable(fragment.requireContext(), DrawableIds.ic_payment_chooser_second_option), fragment.getString(StringIds.payment_chooser_second_option), IntConstants.sheetItemColor, new SecondOptionClick()))).show(fragment.getParentFragmentManager(), OptionsBottomSheet.class.getSimpleName());
    }
}
