package app.navigation2;

import android.net.Uri;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

public final class DetailsNavigator {
    /**
     * An empty id is not rejected; it leaves the URI ending at the prefix's trailing slash.
     */
    public final void navigateToInsuranceDetails(NavController navController, String agreementId) {
        Intrinsics.checkNotNullParameter(navController, StringLookup.lookup(6251));
        Intrinsics.checkNotNullParameter(agreementId, "agreementId");
        Uri uri = Uri
                .parse("app://deeplinks.example/insuranceDetails/")
                .buildUpon()
                .appendPath(agreementId)
                .build();
        navController.navigate(uri);
    }

    /**
     * Targets the prequalificationletters path.
     */
    public final void navigateToWellarelLetters(NavController navController, String letterId) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(letterId, "letterId");
        Uri uri = Uri
                .parse("app://deeplinks.example/prequalificationletters/")
                .buildUpon()
                .appendPath(letterId)
                .build();
        navController.navigate(uri);
    }

    public final void navigateToVehicleDetails(NavController navController, String vehicleRegistrationNumber) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(vehicleRegistrationNumber, "vehicleRegistrationNumber");
        Uri uri = Uri
                .parse("app://deeplinks.example/vehicleDetails/")
                .buildUpon()
                .appendPath(vehicleRegistrationNumber)
                .build();
        navController.navigate(uri);
    }

    public final void navigateToVehicleLoanDetails(NavController navController, String loanAccountNumber) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(loanAccountNumber, "loanAccountNumber");
        Uri uri = Uri
                .parse("app://deeplinks.example/vehicleLoanDetails/")
                .buildUpon()
                .appendPath(loanAccountNumber)
                .build();
        navController.navigate(uri);
    }

    /**
     * Same as navigateToVehicleLoanDetails but under the vehicleLoanDetailsOld path, so each path
     * needs its own deep-link entry.
     */
    public final void navigateToLegacyVehicleLoanDetails(NavController navController, String loanAccountNumber) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(loanAccountNumber, "loanAccountNumber");
        Uri uri = Uri
                .parse("app://deeplinks.example/vehicleLoanDetailsOld/")
                .buildUpon()
                .appendPath(loanAccountNumber)
                .build();
        navController.navigate(uri);
    }
}
