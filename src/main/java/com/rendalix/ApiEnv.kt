/*
 * Maps a SupportedRegion to an API URL by asking Secrets, passing the key held by Factory. The
 * constructor is private, so ApiEnv objects can only come from Factory.build.
 */
package com.rendalix

import com.rendalix.go.Secrets

class ApiEnv private constructor(
    val region: SupportedRegion,
    val apiUrl: String
) {
    companion object {
        /**
         * Lives in the companion, so every Factory shares this one Secrets instance.
         */
        private val secrets = Secrets()
    }

    class Factory(
        private val key: String
    ) {
        fun build(region: SupportedRegion): ApiEnv {
            // This when is used as a value and has no else branch. Adding a SupportedRegion
            // constant therefore stops compilation until it gets its own branch here.
            val urlString = when(region) {
                SupportedRegion.AT -> {
                    secrets.getApiEnvAt(key)
                }
                SupportedRegion.DE -> {
                    secrets.getApiEnvDe(key)
                }
                SupportedRegion.DEV -> {
                    secrets.getApiEnvDev(key)
                }
                SupportedRegion.DEV2 -> {
                    secrets.getApiEnvDev2(key)
                }
                SupportedRegion.ES -> {
                    secrets.getApiEnvEs(key)
                }
                SupportedRegion.FR -> {
                    secrets.getApiEnvFr(key)
                }
                SupportedRegion.Enterprise -> {
                    secrets.getApiEnvEnterprise(key)
                }
                SupportedRegion.DK -> {
                    secrets.getApiEnvDk(key)
                }
            }

            return ApiEnv(region, urlString)
        }
    }
}
