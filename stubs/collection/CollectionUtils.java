package collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Own type for the Kotlin list helpers that the sequence package names and extends (the Kotlin
 * facade class is final); the work is handed on to the Kotlin standard library.
 */
public class CollectionUtils {
    /** Returns the list as a read-only list, shared empty or single-element lists where it can. */
    public static <T> List<T> optimizeList(List<T> list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
