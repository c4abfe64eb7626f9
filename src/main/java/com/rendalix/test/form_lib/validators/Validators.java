package com.rendalix.test.form_lib.validators;

import org.jetbrains.annotations.NotNull;

public interface Validators {
    @NotNull
    Companion Companion_2 = Companion.$$INSTANCE;

    final class Companion {
        /**
         * Shared instance; the int argument of this constructor is ignored.
         */
        public static final Companion $$INSTANCE = new Companion(0);

        public Companion() {}

        public Companion(int i) {}
    }
}
