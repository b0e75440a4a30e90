package app.navigation2;

import android.net.Uri;

import strings.StringLookup;

import we.Intrinsics;

import y1.NavController;

/**
 * Each method appends the id as one path segment to a fixed deep link base and navigates to it.
 */
public final class DetailsNavigator {
    public final void navigateToInsuranceDetails(NavController navController, String agreementId) {
        Intrinsics.i(navController, StringLookup.lookup(6251));
        Intrinsics.i(agreementId, "agreementId");
        // appendPath encodes the id, so a slash or space stays inside one segment. For example,
        // "AB 12" becomes ".../insuranceDetails/AB%2012".
        Uri uri = Uri
                .parse("app://deeplinks.example/insuranceDetails/")
                .buildUpon()
                .appendPath(agreementId)
                .build();
        navController.navigate(uri);
    }

    public final void navigateToWellarelLetters(NavController navController, String letterId) {
        Intrinsics.i(navController, "navController");
        Intrinsics.i(letterId, "letterId");
        Uri uri = Uri
                .parse("app://deeplinks.example/prequalificationletters/")
                .buildUpon()
                .appendPath(letterId)
                .build();
        navController.navigate(uri);
    }

    public final void navigateToVehicleDetails(NavController navController, String vehicleRegistrationNumber) {
        Intrinsics.i(navController, "navController");
        Intrinsics.i(vehicleRegistrationNumber, "vehicleRegistrationNumber");
        Uri uri = Uri
                .parse("app://deeplinks.example/vehicleDetails/")
                .buildUpon()
                .appendPath(vehicleRegistrationNumber)
                .build();
        navController.navigate(uri);
    }

    public final void navigateToVehicleLoanDetails(NavController navController, String loanAccountNumber) {
        Intrinsics.i(navController, "navController");
        Intrinsics.i(loanAccountNumber, "loanAccountNumber");
        Uri uri = Uri
                .parse("app://deeplinks.example/vehicleLoanDetails/")
                .buildUpon()
                .appendPath(loanAccountNumber)
                .build();
        navController.navigate(uri);
    }

    /**
     * Uses the vehicleLoanDetailsOld route, which is separate from navigateToVehicleLoanDetails
     * even though both take a loan account number.
     */
    public final void navigateToLegacyVehicleLoanDetails(NavController navController, String loanAccountNumber) {
        Intrinsics.i(navController, "navController");
        Intrinsics.i(loanAccountNumber, "loanAccountNumber");
        Uri uri = Uri
                .parse("app://deeplinks.example/vehicleLoanDetailsOld/")
                .buildUpon()
                .appendPath(loanAccountNumber)
                .build();
        navController.navigate(uri);
    }
}
