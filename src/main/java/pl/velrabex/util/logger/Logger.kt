/*
 * A single-method logging contract; as a fun interface it can be implemented by a lambda.
 */
package pl.velrabex.util.logger

fun interface Logger {

    /**
     * The numeric priority, tag and message are all required.
     */
    fun log(priority: Int, tag: String, msg: String)

}
