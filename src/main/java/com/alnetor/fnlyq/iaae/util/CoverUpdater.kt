/*
 * Frames of a video for the cover screen's strip.
 */
package com.alnetor.fnlyq.iaae.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import kotlin.concurrent.thread

object CoverUpdater {
    /** Width of the frames handed on, in pixels: the strip shows them small. */
    private const val FRAME_WIDTH = 160

    /**
     * Hands onFrame one frame for each second of the video (at 0 s, 1 s, ...), in order, from a
     * background thread.
     */
    fun extractFrames(path: String?, onFrame: (Bitmap) -> Unit) {
        thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
                for (second in 0 until (duration + 999) / 1000) {
                    val frame = retriever.getFrameAtTime(second * 1_000_000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    onFrame(Bitmap.createScaledBitmap(frame, FRAME_WIDTH, FRAME_WIDTH * frame.height / frame.width, true))
                }
            } catch (e: RuntimeException) {
                Log.e("CoverUpdater", "no frames from $path", e)
            } finally {
                retriever.release()
            }
        }
    }
}
