/*
 * Top-level Kotlin receiver functions that forward to static helpers without adding any logic.
 * Call sites can write text.nullIfBlank() or view.setVisibleOrGone(flag) instead of calling the
 * helper objects directly.
 */
package app.util

import android.view.View

/**
 * Kotlin receiver forms of the helpers in StringExtensionsKt, ViewExtensionsKt and JsonUtilsKt.
 */
fun String.nullIfBlank(): String? = StringExtensionsKt.nullIfBlank(this)

fun String.isValidEmail(): Boolean = ViewExtensionsKt.isValidEmail(this)

fun View.setVisibleOrGone(isVisible: Boolean) = ViewExtensionsKt.setVisibleOrGone(this, isVisible)

fun Any.toJson(): String = JsonUtilsKt.toJson(this)

/**
 * The search text as the lower-cased words a list filters and highlights by.
 */
fun String.toFilter(): List<String> = SpanHelper.splitWords(this)
