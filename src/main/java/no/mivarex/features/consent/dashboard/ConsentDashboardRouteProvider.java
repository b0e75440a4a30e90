package no.mivarex.features.consent.dashboard;

import fe.Factory;

import ae.Preconditions;

/**
 * The route is the dashboard name passed through Preconditions.d and cast back to String.
 */
public abstract class ConsentDashboardRouteProvider implements Factory {
  public static String getRoute() {
    Object obj = Preconditions.d(ConsentDashboardName.getName());
    return (String) (obj);
  }
}
