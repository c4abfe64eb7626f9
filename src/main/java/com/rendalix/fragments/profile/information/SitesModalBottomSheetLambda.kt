package com.rendalix.fragments.profile.information

import com.rendalix.test.Site

class SitesModalBottomSheetLambda() : Function1<Site, Any?> {
  @Suppress("UNUSED_PARAMETER")
  constructor(unused: Int) : this()

  /**
   * The key of a site's row in SitesModalBottomSheet: its id.
   */
  override fun invoke(site: Site): Any? {
    return site.id
  }
}
