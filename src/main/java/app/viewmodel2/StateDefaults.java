/*
 * Holds seven static defaults, each set to CollectionsKt.emptyList() when the class loads. None is
 * final, so code elsewhere can reassign them.
 */
package app.viewmodel2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StateDefaults {
    public static List emptyItems = CollectionsKt.emptyList();

    public static List emptyErrors = CollectionsKt.emptyList();

    public static List emptyPages = CollectionsKt.emptyList();

    public static List emptyFilters = CollectionsKt.emptyList();

    public static List emptyTags = CollectionsKt.emptyList();

    public static List emptyHistory = CollectionsKt.emptyList();

    public static List emptyResults = CollectionsKt.emptyList();
}
