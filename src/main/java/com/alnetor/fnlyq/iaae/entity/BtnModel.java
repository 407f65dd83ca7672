/*
 * A titled button: the media folders' categories and the dramas' types.
 */
package com.alnetor.fnlyq.iaae.entity;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {
    public String title;

    public BtnModel(String title) {
        this.title = title;
    }

    /**
     * The media categories in PlayerFrament's pickMode order: 0 image, 1 audio, 2 video.
     */
    public static List<BtnModel> getCheck() {
        return of("图片", "音频", "视频");
    }

    /**
     * The types of the 电视剧 category, as the drama data file spells them.
     */
    public static List<BtnModel> getDrama() {
        return of("古装", "都市", "悬疑", "家庭");
    }

    /**
     * The types of the 电影 category, as the drama data file spells them.
     */
    public static List<BtnModel> getFilm() {
        return of("动作", "喜剧", "科幻", "爱情");
    }

    private static List<BtnModel> of(String... titles) {
        List<BtnModel> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new BtnModel(title));
        }
        return list;
    }
}
