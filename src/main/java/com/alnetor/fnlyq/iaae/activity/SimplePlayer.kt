/*
 * Plays a video file of the media folders under its name.
 */
package com.alnetor.fnlyq.iaae.activity

import android.app.Activity
import com.alnetor.fnlyq.iaae.R
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity
import com.xiao.nicevideoplayer.NoneVideoPlayerController
import kotlinx.android.synthetic.main.activity_player.*
import org.jetbrains.anko.startActivity

class SimplePlayer : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_player

    override fun initView() {
        // The title comes from the "name" extra that start puts in.
        initBackBar(topBar, intent.getStringExtra("name"))
        player.setController(NoneVideoPlayerController(this))
        player.setUpStart(intent.getStringExtra("path"))
    }

    companion object {
        fun start(activity: Activity?, name: String?, path: String?) {
            // A null activity starts nothing, and the name and path go as extras under the keys
            // that initView reads.
            activity?.startActivity<SimplePlayer>("name" to name, "path" to path)
        }
    }
}
