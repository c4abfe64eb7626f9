/*
 * Declares native string getters, each taking a package name, whose bodies live in the native
 * library "secrets". That library is loaded once, when the class is first initialized.
 */
package com.rendalix.go

class Secrets {
    external fun getApiEnvDev(packageName: String): String
    external fun getApiEnvEs(packageName: String): String
    external fun getApiEnvDe(packageName: String): String
    external fun getApiEnvDk(packageName: String): String
    external fun getApiEnvDev2(packageName: String): String
    external fun getApiEnvEnterprise(packageName: String): String
    external fun getApiEnvAt(packageName: String): String
    external fun getApiEnvFr(packageName: String): String
    external fun getAgPlateApiAuth(packageName: String): String
    external fun getOpenAlprKey(packageName: String): String


    companion object {
        /**
         * Runs before any external method of Secrets can be called, so each call finds its native
         * binding already loaded.
         */
        init {
            System.loadLibrary("secrets")
        }
    }
}
