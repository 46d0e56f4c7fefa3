/*
 * Wraps a single user email, which Gson writes under the key email.
 */
package com.gc.androidbats.core.network.models.requests

import com.google.gson.annotations.SerializedName

data class MalkovichRequest(@SerializedName("email") val userEmail: String)
