package no.mivarex.features.consent.dashboard;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * The route is the dashboard name passed through Preconditions.d and cast back to String.
 */
public abstract class ConsentDashboardRouteProvider implements Factory {
  public static String getRoute() {
    Object obj = Preconditions.checkNotNullFromProvides(ConsentDashboardName.getName());
    return (String) (obj);
  }
}
