/*
 * Defines the tasks screen's states. Success carries the unsigned task list and two int values,
 * error carries int title and message values plus a string code, and loading and idle are
 * singletons. Success and error compare and hash by all of their fields. Loading and idle do not
 * override equals, so they compare by identity, which holds because each has only its INSTANCE.
 */
package no.mivarex.features.inbox.tasks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface TasksState {
  final class TasksSuccessState implements TasksState {
    private final List unsignedTasks;
    private final int listHeader;
    private final int readAndSignButtonTitle;

    /**
     * Only the list goes through Intrinsics.checkNotNullParameter. The two int fields are stored as given.
     */
    public TasksSuccessState(List unsignedTasks, int listHeader, int readAndSignButtonTitle) {
      // Only the list is null-checked. The two ints are stored as given, with no range check.
      Intrinsics.checkNotNullParameter(unsignedTasks, StringLookup.get(10676));
      this.unsignedTasks = unsignedTasks;
      this.listHeader = listHeader;
      this.readAndSignButtonTitle = readAndSignButtonTitle;
    }

    public final List getUnsignedTasks() {
      return this.unsignedTasks;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TasksSuccessState)) {
        return false;
      }
      TasksSuccessState tasksSuccessState = (TasksSuccessState) other;
      if (!Intrinsics.areEqual(this.unsignedTasks, tasksSuccessState.unsignedTasks)) {
        return false;
      }
      // The list is compared first, then the header and the button title, as plain ints.
      if (this.listHeader != tasksSuccessState.listHeader) {
        return false;
      }
      if (this.readAndSignButtonTitle != tasksSuccessState.readAndSignButtonTitle) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // For example, a list hash of 0, header 4 and button title 5 give (0*31+4)*31+5 = 129, since
      // Integer.hashCode returns the value itself.
      return (this.unsignedTasks.hashCode() * 31 + Integer.hashCode(this.listHeader)) * 31 + Integer.hashCode(this.readAndSignButtonTitle);
    }

    public String toString() {
      return "Success(unsignedTasks=" + this.unsignedTasks + ", listHeader=" + this.listHeader + ", readAndSignButtonTitle=" + this.readAndSignButtonTitle + ")";
    }
  }

  /**
   * It has no equals, hashCode or toString of its own, so the Object defaults apply to the single
   * INSTANCE.
   */
  final class TasksLoadingState implements TasksState {
    public static final TasksLoadingState INSTANCE = new TasksLoadingState();

    private TasksLoadingState() {
    }
  }

  final class TasksErrorState implements TasksState {
    private final String code;
    private final int message;
    private final int title;

    public TasksErrorState(int title, int message, String code) {
      // Only code is null-checked; title and message are ints and cannot be null.
      Intrinsics.checkNotNullParameter(code, StringLookup.get(10751));
      this.title = title;
      this.message = message;
      this.code = code;
    }

    public final String getCode() {
      return this.code;
    }

    public final int getMessage() {
      return this.message;
    }

    public final int getTitle() {
      return this.title;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TasksErrorState)) {
        return false;
      }
      TasksErrorState tasksErrorState = (TasksErrorState) other;
      if (this.title != tasksErrorState.title) {
        return false;
      }
      if (this.message != tasksErrorState.message) {
        return false;
      }
      if (!Intrinsics.areEqual(this.code, tasksErrorState.code)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // For example, title 1, message 2 and a code hash of 3 give (1*31+2)*31+3 = 1026.
      return (Integer.hashCode(this.title) * 31 + Integer.hashCode(this.message)) * 31 + this.code.hashCode();
    }

    public String toString() {
      return "Error(title=" + this.title + ", message=" + this.message + ", code=" + this.code + ")";
    }
  }

  /**
   * Like loading, it is a singleton relying on Object identity for equality.
   */
  final class TasksIdleState implements TasksState {
    public static final TasksIdleState INSTANCE = new TasksIdleState();

    private TasksIdleState() {
    }
  }
}
