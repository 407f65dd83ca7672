/*
 * Downloads a clip into the app's audio folder, named by its title and the extension of its url.
 */
package com.alnetor.fnlyq.iaae.util

import android.app.Activity
import com.alnetor.fnlyq.iaae.App
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

class DownloadHelper {
    companion object {
        /**
         * onExists when the file is already there; otherwise it downloads off the main thread and
         * reports onSuccess(path) or onFail on the main thread, leaving no partial file.
         */
        fun download(activity: Activity, url: String, title: String, callback: DownloadCallback) {
            val file = File(App.getInstance().audioPath, title + url.substring(url.lastIndexOf('.')))
            if (file.exists()) {
                callback.onExists()
                return
            }
            thread {
                val saved = try {
                    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    true
                } catch (e: IOException) {
                    file.delete()
                    false
                }
                activity.runOnUiThread { if (saved) callback.onSuccess(file.path) else callback.onFail() }
            }
        }
    }
}
