/*
 * Orders damages newest first by swapping the arguments to compareValues, so time 10 comes before
 * 5.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.wenn.WennDamage

object TimeDescendingComparator : Comparator<WennDamage> {
    override fun compare(a: WennDamage, b: WennDamage): Int {
        return compareValues(b.time, a.time)
    }
}
