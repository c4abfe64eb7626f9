package com.rendalix.go.security

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import java.security.Security
import org.conscrypt.Conscrypt

/**
 * Installs Conscrypt as the security provider if the platform API is 28 or lower.
 */
class ConscryptProviderInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Position 1 ranks Conscrypt ahead of every installed provider, but only on API 28 and
            // below.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
