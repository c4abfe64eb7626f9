package pl.velrabex.util.kotlin;

import org.jetbrains.annotations.NotNull;

/**
 * V is picked by the caller and value is untyped, so nothing checks the match.
 */
public interface ResultBinding<E> {

    <V> V bind(@NotNull Object value);

}
