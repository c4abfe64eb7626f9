/*
 * Conditional forms of also, apply and let: each runs its block only when the predicate holds,
 * given either as a Boolean or as a lambda that is evaluated once per call. alsoIf and applyIf
 * always return the receiver.
 */
@file:JvmName("StandardKt")

package pl.velrabex.util

inline fun <T> T.alsoIf(predicate: () -> Boolean, block: (T) -> Unit): T {
	when (predicate()) {
		true -> block(this)
		false -> Unit
	}

	return this
}

inline fun <T> T.applyIf(predicate: () -> Boolean, block: T.() -> Unit): T {
	when (predicate()) {
		true -> block()
		false -> Unit
	}

	return this
}

/**
 * The result is the block's value when the predicate holds and the unchanged receiver otherwise,
 * so 5.letIf({ true }) { it * 2 } gives 10 and with false gives 5.
 */
inline fun <T> T.letIf(predicate: () -> Boolean, block: (T) -> T): T {
	return when (predicate()) {
		true -> block(this)
		false -> this
	}
}

inline fun <T> T.alsoIf(predicate: Boolean, block: (T) -> Unit): T {
	when (predicate) {
		true -> block(this)
		false -> {}
	}

	return this
}

inline fun <T> T.applyIf(predicate: Boolean, block: T.() -> Unit): T {
	when (predicate) {
		true -> block()
		false -> Unit
	}

	return this
}

inline fun <T> T.letIf(predicate: Boolean, block: (T) -> T): T {
	return when (predicate) {
		true -> block(this)
		false -> this
	}
}
