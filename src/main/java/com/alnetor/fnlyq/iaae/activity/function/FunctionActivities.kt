/*
 * The editing screens that the video-edit hub and the tool menu open with the picked media. Their
 * editing is not part of the app: each opens under its own title, shows the names of the files it
 * was handed, and its save action only tells that nothing was changed.
 */
package com.alnetor.fnlyq.iaae.activity.function

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alnetor.fnlyq.iaae.R
import com.doris.media.picker.model.MediaModel
import kotlinx.android.synthetic.main.activity_text.*
import org.jetbrains.anko.startActivity
import java.io.File

abstract class FunctionActivity(private val screenTitle: String) : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_text

    override fun initView() {
        initTopBar(topBar, intent.getStringExtra("title") ?: screenTitle)
        text.text = paths().joinToString("\n") { File(it).name }
    }

    /** The files handed to the screen: the "path" extra. */
    protected open fun paths(): List<String> = listOfNotNull(intent.getStringExtra("path"))

    override fun doSave() = showNormalTip(topBar, "未修改")
}

/** The companion of a screen that takes one picked file: start(context, path). */
open class Starter<T : Activity>(private val screen: Class<T>) {
    /** Opens the screen with path as its "path" extra; a null context starts nothing. */
    fun start(context: Context?, path: String?) {
        context?.startActivity(Intent(context, screen).putExtra("path", path))
    }
}

class DivisionActivity : FunctionActivity("视频分割") {
    companion object : Starter<DivisionActivity>(DivisionActivity::class.java)
}

class CutActivity : FunctionActivity("视频剪切") {
    companion object : Starter<CutActivity>(CutActivity::class.java)
}

class CropActivity : FunctionActivity("视频裁剪") {
    companion object : Starter<CropActivity>(CropActivity::class.java)
}

class SplicingActivity : FunctionActivity("视频拼接") {
    companion object : Starter<SplicingActivity>(SplicingActivity::class.java)
}

class WatermarkActivity : FunctionActivity("视频水印") {
    companion object : Starter<WatermarkActivity>(WatermarkActivity::class.java)
}

class SlowFastActivity : FunctionActivity("视频变速") {
    companion object : Starter<SlowFastActivity>(SlowFastActivity::class.java)
}

class InvertedActivity : FunctionActivity("视频倒放") {
    companion object : Starter<InvertedActivity>(InvertedActivity::class.java)
}

class ChangeCoverActivity : FunctionActivity("更换封面") {
    companion object : Starter<ChangeCoverActivity>(ChangeCoverActivity::class.java)
}

class CutImgActivity : FunctionActivity("图片裁剪") {
    companion object : Starter<CutImgActivity>(CutImgActivity::class.java)
}

class ToImageActivity : FunctionActivity("视频转图片") {
    companion object : Starter<ToImageActivity>(ToImageActivity::class.java)
}

class MirrorActivity : FunctionActivity("视频镜像") {
    companion object : Starter<MirrorActivity>(MirrorActivity::class.java)
}

class CutImgLiveActivity : FunctionActivity("实况图裁剪") {
    companion object : Starter<CutImgLiveActivity>(CutImgLiveActivity::class.java)
}

class GifActivity : FunctionActivity("视频转GIF") {
    companion object : Starter<GifActivity>(GifActivity::class.java)
}

class CompressActivity : FunctionActivity("视频压缩") {
    companion object : Starter<CompressActivity>(CompressActivity::class.java)
}

class AudioActivity : FunctionActivity("提取音频") {
    companion object {
        fun start(context: Context?, media: MediaModel?) {
            Starter(AudioActivity::class.java).start(context, media?.path)
        }
    }
}

class GraffitiActivity : FunctionActivity("涂鸦") {
    companion object {
        @JvmStatic
        fun start(context: Context?, path: String?) {
            Starter(GraffitiActivity::class.java).start(context, path)
        }
    }
}

/** Several images, and a title given by the caller. */
class ToVideoActivity : FunctionActivity("图片转视频") {
    override fun paths(): List<String> = intent.getStringArrayListExtra("paths").orEmpty()

    companion object {
        fun start(context: Context?, images: ArrayList<String>, title: String) {
            context?.startActivity<ToVideoActivity>("paths" to images, "title" to title)
        }
    }
}

/** Started by the audio-clip page with the extras "path" and "yinping". */
class DubActivity : FunctionActivity("配音")
