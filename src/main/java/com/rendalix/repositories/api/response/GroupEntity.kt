/*
 * Base contract that DamageGroupEntity extends, requiring just an enabled flag.
 */
package com.rendalix.repositories.api.response

interface GroupEntity {
    /**
     * Every group, including damage groups, carries this flag.
     */
    val enabled: Boolean
}
