/*
 * Plays a picked video, lets the user choose an image as its cover, and writes a new MP4 with that
 * image attached as a poster. A strip of extracted frames in a horizontal scroll view is kept in
 * step with playback in both directions. The player's state callbacks start and stop
 * ProgressHandler, which scrolls the strip, and a finished user scroll seeks the player. Saving
 * runs an ffmpeg stream copy in the background, and its callback stores the result in the album
 * and closes the screen.
 */
package com.alnetor.fnlyq.iaae.activity.function

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.alnetor.fnlyq.iaae.App
import com.alnetor.fnlyq.iaae.R
import com.alnetor.fnlyq.iaae.util.CoverUpdater
import com.alnetor.fnlyq.iaae.util.FileNames
import com.alnetor.fnlyq.iaae.view.MyHorizontalScrollView
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NoneVideoPlayerController
import com.xiao.nicevideoplayer.PlayerTime
import kotlinx.android.synthetic.main.activity_fun_photo.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.base.core.app.util.TimeUtils
import lib.ui.common.util.DisplayUtils
import org.jetbrains.anko.startActivity

/**
 * Edit a cover image for a picked video — preview/scrub the video and set a
 * poster image via ffmpeg.
 */
class PhotoCoverActivity : BaseActivity() {

    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Whole seconds of the last scrub target: a 2500 ms seek stores 2.
     */
    private var playPosition = 0
    /**
     * Bitmaps in the same order as the frame views added to ll_beautify_frame.
     */
    private val frames = ArrayList<Bitmap>()
    /**
     * False while the strip is being scrolled or flung, so ProgressHandler stops moving it against
     * the user; true again once the scroll is idle.
     */
    private var progressActive = true

    private val progressHandler = ProgressHandler()

    /* volume before muting, restored on unmute */
    private var savedVolume = 0

    override fun getLayoutId(): Int = R.layout.activity_fun_photo

    /**
     * Wires the player, the cover picker, the volume buttons and the frame strip; the player's
     * controller must be set before setUpStart so its callbacks reach this screen.
     */
    override fun initView() {
        initTopBar(topBar,"LivePhoto")
        if (shouldShowAd())
            showBannerAd(bannerView,bannerView2)
        video_filter_player.setController(createPlayerController())
        video_filter_player.setUpStart(videoPath)
        qib_play.setOnClickListener {
            // Pausing shows the chosen cover over the video. Resuming hides it and makes the
            // player's restart() call one second later through postDelayed on the button.
            if (video_filter_player.isPlaying || video_filter_player.isBufferingPlaying) {
                video_filter_player.pause()
                img.visibility = View.VISIBLE
            } else {
                img.visibility = View.GONE
                qib_play.postDelayed({
                    video_filter_player.restart()
                }, 1000)
            }
        }

        // Registered once here and reused by every tap on add_cover; a cancelled pick leaves
        // imagePath unchanged.
        val coverPicker = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                imagePath = result.firstPath
                img.visibility = View.VISIBLE
                Glide.with(mediaHost).load(imagePath).into(img)
            }
        }
        add_cover.setOnClickListener {
              coverPicker.launch(
                  MediaPickerParameter()
                      .image()
                      .statusThemeDark()
                      .pageColor(Color.parseColor("#232323")))
        }

        setupVolumeButtons()
        setupTimeline()
    }

    /* mute / unmute for the player, with the off/on icon+tint swap */
    private fun setupVolumeButtons() {
        val themeColor: Int = ContextCompat.getColor(this, R.color.colorPrimary)
        // A muted start would leave nothing to restore, so half the maximum is used instead (max
        // 15 gives 7).
        savedVolume = video_filter_player.volume
        if (savedVolume == 0) {
            savedVolume = video_filter_player.maxVolume / 2
            applyDrawableTint(qtv_mute, R.mipmap.ic_beautify_mute, themeColor)
        } else {
            applyDrawableTint(qtv_voice, R.mipmap.ic_beautify_voice, themeColor)
        }
        // Only acts when sound is on, and remembers the current level first so unmute brings it
        // back.
        qtv_mute.setOnClickListener {
            val currentVolume: Int = video_filter_player.volume
            if (currentVolume != 0) {
                savedVolume = currentVolume
                video_filter_player.volume = 0
                applyDrawableTint(qtv_mute, R.mipmap.ic_beautify_mute, themeColor)
                applyDrawableTint(qtv_voice, R.mipmap.ic_beautify_voice, Color.WHITE)
            }
        }
        // Does nothing when the volume already equals the saved level, which avoids redundant tint
        // swaps.
        qtv_voice.setOnClickListener {
            if (video_filter_player.volume != savedVolume) {
                video_filter_player.volume = savedVolume
                applyDrawableTint(qtv_mute, R.mipmap.ic_beautify_mute, Color.WHITE)
                applyDrawableTint(qtv_voice, R.mipmap.ic_beautify_voice, themeColor)
            }
        }
    }

    /**
     * Puts the tinted icon above the text and gives the text the same colour.
     */
    private fun applyDrawableTint(view: TextView, iconRes: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(this, iconRes)
        // setCompoundDrawables uses the drawable's bounds as given, so without explicit bounds the
        // icon would not be drawn.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable?.setTint(color)
        view.setCompoundDrawables(null, drawable, null, null)
        view.setTextColor(color)
    }

    /* frame strip that drives the playback scrubber via the scroll position */
    private fun setupTimeline() {
        hsv_beautify.setScrollViewListener(object : MyHorizontalScrollView.ScrollViewListener {
            override fun onScrollChanged(whichType: MyHorizontalScrollView.ScrollType?, currentX: Int) {
                progressActive = when (whichType) {
                    MyHorizontalScrollView.ScrollType.IDLE -> {
                        // Every 50 dp of scroll counts as one second: with 50 dp = 150 px, an
                        // offset of 300 px seeks to 2000 ms.
                        val target = (currentX * 1.0 / DisplayUtils.dp2px(this@PhotoCoverActivity, 50) * 1000).toLong()
                        playPosition = (target / 1000).toInt()
                        video_filter_player.seekTo(target)
                        tv_time.text = PlayerTime.format(target) + "/" + PlayerTime.format(video_filter_player.duration)
                        true
                    }
                    else -> false
                }
            }
        })


        // Half a screen of right padding lets the strip scroll past its last frame.
        ll_beautify_frame.setPadding(0,0,DisplayUtils.getScreenWidth(this)/2,0)
        // post moves each view insertion onto the UI thread's queue, so frames appear one by one
        // in arrival order.
        CoverUpdater.extractFrames(videoPath) {bitmap ->
            ll_beautify_frame.post {
                addFrameView(bitmap)
            }
        }
    }

    private fun addFrameView(bitmap: Bitmap) {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_baeutify, ll_beautify_frame, false)
        inflate.findViewById<ImageView>(R.id.iv_item).setImageBitmap(bitmap)
        // Computed before addView, so the first frame is labelled 1 s, the second 2 s, and so on.
        val duration = (ll_beautify_frame.childCount + 1) * 1000L
        val textView = inflate.findViewById<TextView>(R.id.tv_item)
        textView.text = TimeUtils.formatDuration(duration)
        ll_beautify_frame.addView(inflate)
        frames.add(bitmap)
    }

    /**
     * Each message scrolls the strip to the playback position and sends another while the player's
     * condition holds, so messages repeat only during playback.
     */
    private inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (progressActive) {
                val position = video_filter_player.currentPosition
                // The inverse of the scrub mapping: 2500 ms with 50 dp = 150 px scrolls to 375 px.
                val offset = position / 1000.0 * DisplayUtils.dp2px(mContext, 50)
                hsv_beautify.smoothScrollTo(offset.toInt(), 0)
            }
            if (video_filter_player.isPlaying || video_filter_player.isBufferingPlaying) {
                tick()
            }
        }
        fun tick() {
            sendEmptyMessage(0)
        }
    }

    private fun createPlayerController(): NoneVideoPlayerController {
        return object : NoneVideoPlayerController(this) {
            override fun updateProgress() {
                tv_time.text = PlayerTime.format(mNiceVideoPlayer.currentPosition) + "/" + PlayerTime.format(mNiceVideoPlayer.duration)
            }

            /**
             * Every branch that restarts the loop first clears pending messages, so only one tick
             * chain runs at a time.
             */
            override fun onPlayStateChanged(playState: Int) {
                when(playState) {
                    NiceVideoPlayer.STATE_ERROR, NiceVideoPlayer.STATE_COMPLETED -> {
                        qib_play.setImageResource(R.mipmap.ic_play)
                        progressHandler.removeMessages(0)
                        cancelUpdateProgressTimer()
                    }
                    NiceVideoPlayer.STATE_PLAYING, NiceVideoPlayer.STATE_BUFFERING_PLAYING -> {
                        qib_play.setImageResource(R.mipmap.ic_pause)
                        progressHandler.removeMessages(0)
                        progressHandler.tick()
                    }
                    NiceVideoPlayer.STATE_PAUSED, NiceVideoPlayer.STATE_BUFFERING_PAUSED -> {
                        qib_play.setImageResource(R.mipmap.ic_play)
                        progressHandler.removeMessages(0)
                    }
                    NiceVideoPlayer.STATE_PREPARED -> {
                        startUpdateProgressTimer()
                    }
                    // Stores the video dimensions and fits fl_beautify inside its current size
                    // while keeping the aspect ratio.
                    NiceVideoPlayer.VIDEO_SIZE_KNOWN -> {
                        val layoutParams = fl_beautify.layoutParams
                        val videoRatio = video_filter_player.videoWidth / video_filter_player.videoHeight.toFloat()
                        videoWidth = video_filter_player.videoWidth
                        videoHeight = video_filter_player.videoHeight
                        sizeReady = true
                        val layoutRatio = fl_beautify.width / fl_beautify.height.toFloat()
                        // A video wider than the box fills its width: 1920x1080 (1.78) in
                        // 1080x1200 (0.9) becomes 1080x607.
                        if (videoRatio > layoutRatio) {
                            layoutParams.width = fl_beautify.width
                            layoutParams.height = (fl_beautify.width / videoRatio).toInt()
                        } else {
                            layoutParams.width = (videoRatio * fl_beautify.height).toInt()
                            layoutParams.height = fl_beautify.height
                        }
                        fl_beautify.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Without a picked image it only shows a tip; otherwise it pauses playback and shows loading
     * while ffmpeg runs off the main thread.
     */
    override fun doSave() {
        if (imagePath != null) {
            if (video_filter_player.isPlaying || video_filter_player.isBufferingPlaying) {
                video_filter_player.pause()
            }
            showLoading("")
            // The timestamp in the name keeps each save from overwriting the previous output in
            // the cache directory.
            val outPoint = "${App.getContext().getCacheDirPath()}/video_${FileNames.timeStamp()}.mp4"
            Log.d("89757","图片: $imagePath")
            GlobalScope.launch {
                // Maps input 1, the image, before input 0, the video, so the image becomes output
                // stream 0. It then marks that stream as the attached picture and copies all
                // streams without re-encoding; -y overwrites an existing file. Each path is one
                // argument, so a path with a space in it stays whole.
                val command = arrayOf("ffmpeg", "-i", videoPath, "-i", imagePath, "-map", "1", "-map", "0", "-c", "copy", "-disposition:0", "attached_pic", "-y", outPoint)
                FFmpegCommand.runCmd(command, createCallback("视频封面", outPoint))
            }
        }else showNormalTip(topBar,"未修改")
    }

    private var sizeReady = false
    private var imagePath: String? = null

    private fun createCallback(
        title: String, path: String?
    ): CommonCallBack {
        return object : CommonCallBack() {
            override fun onStart() {
                Log.d("FFmpegCmd","onStart")
            }

            /**
             * UI work is moved onto the main thread because ffmpeg reports from elsewhere; the
             * output is saved to the album only when a path was given, and the screen then closes.
             */
            override fun onComplete() {
                Log.d("FFmpegCmd","onComplete")
                runOnUiThread {
                    resetUi()
                    if (path != null) {
                        TimeUtils.saveVideoToAlbum(mediaHost, path)
                        showToast("封面修改完成")
                        finish()
                    }
                }
            }

            override fun onProgress(progress: Int, pts: Long) {
            }

            /**
             * Shows an error toast and clears the loading UI, leaving the screen open so the user
             * can try again.
             */
            override fun onError(errorCode: Int, msg: String) {
                runOnUiThread {
                    showToast("格式不支持或该视频已经是所转格式")
                    resetUi()
                }
                Log.d("FFmpegCmd","onError")
            }

            override fun onCancel() {
                Log.d("FFmpegCmd","Cancel")
            }
        }
    }

    companion object {
        /**
         * Passes the video path as the "videoPath" extra; a null context starts nothing.
         */
        fun launch(context: Context?, path: String) {
            context?.startActivity<PhotoCoverActivity>("videoPath" to path)
        }
    }

    /**
     * Stops playback when the screen leaves the foreground so the video does not keep playing in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        video_filter_player.pause()
    }
}
