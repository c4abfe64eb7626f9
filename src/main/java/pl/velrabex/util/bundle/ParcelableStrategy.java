/*
 * Declares typed reads of Parcelable values and lists from Intent extras and Bundle entries; each
 * method takes the target Class so the result is typed as T or an ArrayList of T, and every method
 * may return null.
 */
package pl.velrabex.util.bundle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ParcelableStrategy {

    @Nullable
    <T extends Parcelable> ArrayList<T> getIntentParcelableArrayListExtra(@NotNull Intent intent, @NotNull String name, @NotNull Class<T> clazz);

    @Nullable
    <T extends Parcelable> T getIntentParcelableExtra(@NotNull Intent intent, @NotNull String name, @NotNull Class<T> clazz);

    @Nullable
    <T extends Parcelable> T getBundleParcelableCompat(@NotNull Bundle bundle, @NotNull String key, @NotNull Class<T> clazz);

    @Nullable
    <T extends Parcelable> ArrayList<T> getBundleParcelableArrayList(@NotNull Bundle bundle, @NotNull String key, @NotNull Class<T> clazz);

    /**
     * Takes the same arguments and return type as getIntentParcelableArrayListExtra.
     */
    @Nullable
    <T extends Parcelable> ArrayList<T> getIntentParcelableArrayListExtraCompat(@NotNull Intent intent, @NotNull String name, @NotNull Class<T> clazz);

    /**
     * Mirrors getBundleParcelableArrayList in arguments and return type.
     */
    @Nullable
    <T extends Parcelable> ArrayList<T> getBundleParcelableArrayListCompat(@NotNull Bundle bundle, @NotNull String key, @NotNull Class<T> clazz);

}
