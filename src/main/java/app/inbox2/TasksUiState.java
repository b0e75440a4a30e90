/*
 * Immutable state for the tasks section, holding a title, a links holder and an enabled flag.
 * Construction rejects a null title or links. Equality and hashing cover all three values, and the
 * flag adds 1 to the hash when enabled.
 */
package app.inbox2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import phone.ValueHolder;

import strings.StringLookup;

/** @noinspection ClassCanBeRecord*/
public final class TasksUiState {

    @NotNull
    private final String title;

    /**
     * Compared with its own equals, so whether two TasksUiState values match depends on how
     * ValueHolder defines equality.
     */
    @NotNull
    private final ValueHolder links;

    private final boolean enabled;

    public TasksUiState(@NotNull String title, @NotNull ValueHolder links, boolean enabled) {
        Intrinsics.checkNotNullParameter(title, StringLookup.a(4217));
        Intrinsics.checkNotNullParameter(links, "links");
        this.title = title;
        this.links = links;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @NotNull
    public final ValueHolder getLinks() {
        return links;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TasksUiState)) return false;
        TasksUiState that = (TasksUiState) o;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(links, that.links)) return false;
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + links.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "TasksUiState(title=" + title + ", links=" + links + ", enabled=" + enabled + ")";
    }
}
