/*
 * A Hilt-injected fragment whose only behavior of its own is reporting ServiceType.BUFFER as its
 * service type; newInstance builds one with no arguments.
 */
package com.rendalix.fragments.services.buffer

import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BufferServiceFragment : Hilt_BufferServiceFragment() {
    override val serviceType = ServiceType.BUFFER

    companion object {
        fun newInstance(): BufferServiceFragment = BufferServiceFragment()
    }
}
