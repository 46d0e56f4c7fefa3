package app.shared.core.util

import app.util.nullIfBlank as utilNullIfBlank
import app.util.toJson as utilToJson

fun String.nullIfBlank(): String? = utilNullIfBlank()

fun Any.toJson(): String = utilToJson()
