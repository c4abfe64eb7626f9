package com.garranor.flowext.utils;

import com.garranor.flowext.DelicateFlowExtApi;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class NULL_VALUEKt {

  /**
   * A special value used to emulate nullable values.
   */
  @JvmField
  @NotNull
  public static final Symbol NULL_VALUE = new Symbol("NULL_VALUE");

  /**
   * Internal stand-in for {@code null}.
   */
  @JvmField
  @NotNull
  public static final Symbol INTERNAL_NULL_VALUE = new Symbol("INTERNAL_NULL_VALUE");

  /**
   * Empty holder carrying the DelicateFlowExtApi marker for NULL_VALUE; it has no runtime
   * behaviour.
   */
  @DelicateFlowExtApi
  public static void getNULL_VALUE$annotations() {
  }
}
