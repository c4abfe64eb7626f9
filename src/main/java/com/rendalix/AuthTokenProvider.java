package com.rendalix;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A custom interface to provide auth token string */
public interface AuthTokenProvider {

  /** Retrieves the auth token string */
  @Nullable
  public String getAuthToken();

  /**
   * Retrieves the authorization header bearer token string
   *
   * @return A String representing the authorization header bearer token string
   */
  @Nullable
  public String getBearerToken();

  /**
   * Default body for getBearerToken, taking the receiving provider as $this.
   */
  public static final class DefaultImpls {

    /**
     * Retrieves the authorization header bearer token string
     */
    @Nullable
    public static String getBearerToken(@NotNull final AuthTokenProvider $this) {
      final String token = $this.getAuthToken();
      // A missing token yields null rather than "Bearer null"; token "abc" gives "Bearer abc".
      return token != null ? "Bearer " + token : null;
    }
  }
}
