/*
 * Catches only Exception, so Errors still propagate. A block that returns null cannot be told
 * apart from one that threw.
 */
package app.util

/**
 * Runs the block and gives its result, or null when it throws (an unknown enum name, a missing
 * value, ...).
 */
fun <T> runOrNull(block: () -> T): T? =
    try {
        block()
    } catch (e: Exception) {
        null
    }
