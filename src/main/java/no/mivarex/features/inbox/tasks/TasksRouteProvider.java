package no.mivarex.features.inbox.tasks;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * The route is the tasks name passed through Preconditions.d and cast back to String.
 */
public abstract class TasksRouteProvider implements Factory {
  public static String getRoute() {
    Object obj = Preconditions.checkNotNullFromProvides(TasksRouteName.getName());
    return (String) (obj);
  }
}
