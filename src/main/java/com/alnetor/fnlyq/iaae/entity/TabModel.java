/*
 * An action of the video-edit hub: its icon and title.
 */
package com.alnetor.fnlyq.iaae.entity;

import com.alnetor.fnlyq.iaae.R;

import java.util.ArrayList;
import java.util.List;

public class TabModel {
    public int icon;
    public String title;

    public TabModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * The actions in the order of VideoEditFrament's request codes: a position here is the code
     * that opens that action's screen.
     */
    public static List<TabModel> getData() {
        List<TabModel> list = new ArrayList<>();
        list.add(new TabModel(R.mipmap.tab_division, "视频分割"));
        list.add(new TabModel(R.mipmap.tab_cut, "视频剪切"));
        list.add(new TabModel(R.mipmap.tab_crop, "视频裁剪"));
        list.add(new TabModel(R.mipmap.tab_splicing, "视频拼接"));
        list.add(new TabModel(R.mipmap.tab_audio, "提取音频"));
        list.add(new TabModel(R.mipmap.tab_watermark, "视频水印"));
        list.add(new TabModel(R.mipmap.tab_speed, "视频变速"));
        list.add(new TabModel(R.mipmap.tab_reverse, "视频倒放"));
        list.add(new TabModel(R.mipmap.tab_change_cover, "更换封面"));
        list.add(new TabModel(R.mipmap.tab_image_cut, "图片裁剪"));
        list.add(new TabModel(R.mipmap.tab_to_image, "视频转图片"));
        list.add(new TabModel(R.mipmap.tab_mirror, "视频镜像"));
        list.add(new TabModel(R.mipmap.tab_live_cut, "实况图裁剪"));
        list.add(new TabModel(R.mipmap.tab_gif, "视频转GIF"));
        list.add(new TabModel(R.mipmap.tab_video_cover, "视频封面"));
        list.add(new TabModel(R.mipmap.tab_compress, "视频压缩"));
        return list;
    }
}
