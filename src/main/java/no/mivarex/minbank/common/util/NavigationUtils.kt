package no.mivarex.minbank.common.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

object NavigationUtils {

  /**
   * This method is a workaround to set start destination ID in code when navigating to nested graph
   * To be used as navDirections for the navController
   *
   * @param navController current navController
   * @param nestedGraphId the ID of the graph we want to navigate to
   * @param startDestinationNestedGraph the initial start destination ID we want to set
   * @param navDirections provide the direction to defined nested graph
   * */
  fun navigateWithStartId(
    navController: NavController,
    nestedGraphId: Int,
    startDestinationNestedGraph: Int,
    navDirections: NavDirections
  ): NavController {
    // Throws if the id is not found or names a destination that is not a graph.
    val nestedGraph = navController.graph.findNode(nestedGraphId) as NavGraph
    val oldStartDestinationOfNestedGraphId = nestedGraph.startDestinationId
    // The new start applies only to this navigate call. Restoring it afterwards keeps later
    // entries into the nested graph at its declared start.
    nestedGraph.setStartDestination(startDestinationNestedGraph)
    navController.navigate(navDirections)
    nestedGraph.setStartDestination(oldStartDestinationOfNestedGraphId)
    return navController
  }

  // The names the spending overview calls these by.
  val instance get() = this

  fun navigateSafely(navController: NavController, direction: NavDirections, currentDestinationId: Int) =
    navController.navigateIfCurrent(direction, currentDestinationId)

  /**
   * Navigates only when [direction]'s action can be taken from the current destination (so a second
   * tap while the screen changes does nothing), with [transition]'s options. Written from its callers.
   */
  fun navigateIfCurrent(navController: NavController, direction: NavDirections, transition: navigation.NavigationTransition) {
    if (navController.currentDestination?.getAction(direction.actionId) == null) return
    navController.navigate(direction, transition.navOptions)
  }

  fun marketUrl(packageName: String) = "market://details?id=$packageName"

  /** The same, under the name the account details call. */
  fun navigateSafe(navController: NavController, direction: NavDirections, currentDestinationId: Int) =
    navigateSafely(navController, direction, currentDestinationId)

  fun NavController.navigateIfCurrent(
    direction: NavDirections,
    currentDestinationId: Int,
  ): Boolean {
    // Navigates only from the given destination. Returns false without navigating when another
    // destination, or none, is current.
    return if (currentDestination?.id == currentDestinationId) {
      navigate(direction)
      true
    } else {
      false
    }
  }

  enum class DnbPath(val value: String) {
    LOANS("/loans"),
    CARD("/cards"),
    PAYMENTS("/payments"),
    PROFILE("/profile"),
    ACCOUNTS("/accounts"),
    SETTINGS("/settings"),
    RECEIPTS("/receipts"),
    TIPS("/tips"),
    UNSECURED_LOAN_SIGNING_DONE("/signingDone"),
    EXTERNAL_ACCOUNT_PROVIDER_AUTH("/externalproviderauthsuccess"),
    OVERVIEW("/EMPTY_PATH"),
    PUSH("/push"),
    DIRECT_DEBIT("/direct-debit"),
    OPEN_ACCOUNT("/open-account"),
    STANDING_ORDER("/standing-order"),
    REPLACE_CARD("/replace-card"),
    EINVOICES("/einvoices"),
    LOGOUT("/logout"),
    REPLACE_CREDIT_CARD("/replace-credit-card"),
    SHOW_PIN("/show-pin"),
    ORDER_NEW_CARD("/order-new-card"),
    OPEN_ACCOUNT_FULL_LIST("/open-account-full-list"),
    CHANGE_MORTGAGE("/change-mortgage"),
    MORTGAGE_CALCULATOR("/mortgage-calculator"),
    MOVE_MORTGAGE_LOAN("/move-mortgage-loan"),
    APPLY_MORTGAGE_LOAN("/apply-mortgage-loan"),
    APPLY_PREQULIFICATION_LETTER("/apply-pre-qualification-letter"),
    CHECK_INSURANCE_PRICES("/check-insurance-prices"),
    APPLY_CAR_LOAN("/apply-car-loan"),
    DELETE_BANKID_MOBILE("/delete-bankid-mobile"),
  }

  enum class CiamPath(val value: String) {
    MINBANK_APP_LINKS("/app-links/minbank"),
  }

  enum class DnbScheme(val value: String) {
    APP("app"),
    HTTPS("https")
  }
}
