/*
 * Static helper assigning a Navigator straight to a TasksFragment's navigator field.
 */
package no.mivarex.features.inbox.tasks;

import navigation2.Navigator;

public abstract class TasksFragmentSetters {
  public static void setNavigator(TasksFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
