package app.quasalio;

import a2.d_2;

import androidx.fragment.app.Fragment;

import app.constants.IntConstants;
import app.constants2.DrawableIds;
import app.constants2.StringIds;

import bottomsheet.OptionsBottomSheet;
import bottomsheet.SheetItem;

import ge.h0_2;

import h.a_2;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs;
import no.mivarex.minbank.models.PaymentStep;
import no.mivarex.minbank.models.dto.PaymentType;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

public abstract class PaymentMethodChooser {
    /**
     * The returned callback takes the option value and opens the invoice scanner payment flow with
     * it.
     */
    private static final l_2 createNavigationCallback(final Fragment fragment) {
        final class NavigateToInvoiceScanner extends u_2 implements l_2 {
            NavigateToInvoiceScanner() {
                super(1);
            }

            @Override
            public Object b0(Object o) {
                invoke(((Number) o).intValue());
                return h0_2.a;
            }

            public final void invoke(int i) {
                // The option value becomes the first InvoiceScannerNavArgs argument; the payment
                // type is always PAYMENT and the step always INVOICE_SCANNER.
                d_2.a(fragment).Z(MinbankNavDirections.Companion.actionToPayment$default(MinbankNavDirections.Companion, PaymentType.PAYMENT, null, null, PaymentStep.INVOICE_SCANNER, null, null, null, new InvoiceScannerNavArgs(i, null, null, 6, null), 118, null));
            }
        }
        return new NavigateToInvoiceScanner();
    }

    /**
     * When bit 0 of the mask is set, the passed callback is replaced with
     * createNavigationCallback(fragment). The obj argument is ignored.
     */
    public static void showPaymentTypeChooser$default(Fragment fragment, l_2 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            function1 = createNavigationCallback(fragment);
        }
        showPaymentTypeChooser(fragment, function1);
    }

    /**
     * Shows a two-option sheet, and the chosen option's value is passed to function1.
     */
    public static final void showPaymentTypeChooser(final Fragment fragment, final l_2 function1) {
        s_2.i(fragment, StringLookup.get(1485));
        s_2.i(function1, "navigateToInvoiceScanner");
        final class FirstOptionClick extends u_2 implements l_2 {
            FirstOptionClick() {
                super(1);
            }

            @Override
            public Object b0(Object o) {
                invoke((OptionsBottomSheet) o);
                return h0_2.a;
            }

            public final void invoke(OptionsBottomSheet sheet) {
                s_2.i(sheet, StringLookup.get(11523));
                // The first option always sends 1. The callback runs before sheet.d2().
                function1.b0(1);
                sheet.d2();
            }
        }
        final class SecondOptionClick extends u_2 implements l_2 {
            SecondOptionClick() {
                super(1);
            }

            @Override
            public Object b0(Object o) {
                invoke((OptionsBottomSheet) o);
                return h0_2.a;
            }

            public final void invoke(OptionsBottomSheet sheet) {
                s_2.i(sheet, StringLookup.get(11518));
                // The second option always sends 0, the reverse of its position in the list.
                function1.b0(0);
                sheet.d2();
            }
        }
        // Item order here decides display order; the sheet is registered under the
        // OptionsBottomSheet simple class name.
        OptionsBottomSheet.Companion.newInstance(he.s_2.o(new SheetItem(a_2.b(fragment.A1(), DrawableIds.ic_payment_chooser_first_option), fragment.getString(StringIds.payment_chooser_first_option), IntConstants.sheetItemColor, new FirstOptionClick()), new SheetItem(a_2.b(fragment.A1(), DrawableIds.ic_payment_chooser_second_option), fragment.getString(StringIds.payment_chooser_second_option), IntConstants.sheetItemColor, new SecondOptionClick()))).r2(fragment.q(), OptionsBottomSheet.class.getSimpleName());
    }
}
