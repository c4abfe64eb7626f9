/*
 * Exposes one shared Symbol, DONE_VALUE, both as a constant field and through a matching static
 * getter.
 */
package com.garranor.flowext.internal;

import com.garranor.flowext.utils.Symbol;

import org.jetbrains.annotations.NotNull;

public final class SymbolsKt {

  @NotNull
  public static final Symbol DONE_VALUE = new Symbol("DONE_VALUE");

  @NotNull
  public static final Symbol getDONE_VALUE() {
    return DONE_VALUE;
  }
}
