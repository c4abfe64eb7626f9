package com.rendalix.test.form_lib.core;

import androidx.compose.runtime.Stable;

import com.google.errorprone.annotations.Keep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

@Keep
@Stable
public abstract class Form {
    public static final int $stable = 0;

    public Form() {
    }

    @NotNull
    public abstract Iterable<Validatable<?, ?>> getValidatables();

    /**
     * Returns true only if every validatable passes. A form with no validatables is valid.
     */
    public final boolean validate() {
        Timber.Forest.d("Validating form");
        Iterable validatables = getValidatables();
        // Every validatable is validated first so that all errors get saved
        Collection results = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(validatables, 10)));
        Iterator validatableIterator = validatables.iterator();
        while (validatableIterator.hasNext()) {
            Validatable<?, ?> validatable = (Validatable<?, ?>)validatableIterator.next();
            results.add(validatable.validateAndSaveError());
        }
        List result = (List)results;
        // Starts true, so an empty result list leaves the form valid.
        boolean isValid = true;
        if (!result.isEmpty()) {
            Iterator resultIterator = result.iterator();
            while (resultIterator.hasNext()) {
                boolean valid = (Boolean)resultIterator.next();
                if (!valid) {
                    isValid = false;
                    break;
                }
            }
        }
        Timber.Forest.d("Form is valid: " + isValid);
        return isValid;
    }

    /**
     * Calls reset on each validatable in iteration order; the form holds no state of its own.
     */
    public final void reset() {
        Iterator iterator = getValidatables().iterator();
        while (iterator.hasNext()) {
            Validatable it = (Validatable<?, ?>)iterator.next();
            it.reset();
        }
    }

    /**
     * Calls clearError on each validatable without validating again.
     */
    public final void clearErrors() {
        Iterator iterator = getValidatables().iterator();
        while (iterator.hasNext()) {
            Validatable it = (Validatable<?, ?>)iterator.next();
            it.clearError();
        }
    }

    public Form(int i) {
    }
}
