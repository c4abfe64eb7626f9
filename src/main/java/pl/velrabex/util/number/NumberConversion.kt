/*
 * Parses the string as a Double and returns any thrown exception as a failure Result instead of
 * throwing it.
 */
package pl.velrabex.util.number

fun String.toDoubleCatching(): Result<Double> {
    return try {
        Result.success(toDouble())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
