package pl.velrabex.util.kotlin;

import kotlin.PublishedApi;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;

@PublishedApi
public final class ResultBindingImpl<E> implements ResultBinding<E> {

    public ResultBindingImpl() {
    }

    public ResultBindingImpl(int unused) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V bind(@NotNull Object value) {
        // value is an unwrapped Result; a failure is rethrown wrapped in BindException without
        // being declared, even when the cause is a checked exception.
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(value);
        if (exceptionOrNull != null) {
            throw ResultBindingImpl.<RuntimeException>sneakyThrow(new BindException(exceptionOrNull));
        } else {
            // On success the same object is cast without a check, so a wrong V fails later, where
            // the caller uses it.
            return (V) value;
        }
    }

    // Rethrows the given throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
