/*
 * Logger that writes every message to Timber at debug level under the given tag, ignoring the
 * priority argument.
 */
package pl.velrabex.util.logger

import timber.log.Timber

internal object TimedValueLogger : Logger {
    override fun log(priority: Int, tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }
}
