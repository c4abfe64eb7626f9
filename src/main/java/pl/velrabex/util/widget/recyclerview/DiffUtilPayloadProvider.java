/*
 * Supplies a nullable change payload for an old and new item pair.
 */
package pl.velrabex.util.widget.recyclerview;

import org.jetbrains.annotations.Nullable;

public interface DiffUtilPayloadProvider<T> {

    @Nullable
    Object getChangePayload(T oldItem, T newItem);

}
