package app.core.common.util

import app.util.BridgeFactory
import com.gc.androidbats.repository.models.basic.Stream

/**
 * True when the stream was scored with a scoring engine of version 4 or older.
 */
fun Stream.isSabertoothUpToV4(): Boolean = BridgeFactory.isSabertoothUpToV4(this)
