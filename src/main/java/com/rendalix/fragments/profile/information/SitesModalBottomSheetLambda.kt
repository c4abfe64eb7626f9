package com.rendalix.fragments.profile.information

import com.rendalix.test.Site

class SitesModalBottomSheetLambda() : Function1<Site, Any?> {
  @Suppress("UNUSED_PARAMETER")
  constructor(unused: Int) : this()

  /**
   * Passes the site straight to that function and returns its result unchanged.
   */
  override fun invoke(site: Site): Any? {
    return `SitesModalBottomSheet$lambda$10$lambda$9`(site)
  }
}
