package com.rendalix;

import org.jetbrains.annotations.NotNull;

/** A repo to provide Android device information */
public interface AndroidDeviceInfoRepo {

  /**
   * Retrieves information about the Android device.
   *
   * @return A {@link String} representing device information.
   */
  @NotNull
  public String getDeviceInfo();
}
