/*
 * Holds a shared log tag string as a public constant.
 */
package com.example.update.standalone;

import org.jetbrains.annotations.NotNull;

public final class CustomAppUpdateManagerKt {

   @NotNull
   public static final String TAG = "CustomAppUpdateManager";
}
