/*
 * Turns a base URL and an API class into a ready instance of that class.
 */
package com.rendalix.di;

import org.jetbrains.annotations.NotNull;

public interface ApiFactory<T> {
    public T get(@NotNull String baseUrl, @NotNull Class<T> apiClass);
}
