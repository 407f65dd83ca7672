/*
 * A built-in audio clip: its title and the address of its file on the clip host.
 */
package com.alnetor.fnlyq.iaae.entity;

import com.alnetor.fnlyq.iaae.App;
import com.alnetor.fnlyq.iaae.R;

import java.util.ArrayList;
import java.util.List;

public class AudioModel {
    public String title;
    public String url;

    public AudioModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The clips, each a file under the clip host's address (R.string.clip_host).
     */
    public static List<AudioModel> getData() {
        String host = App.getContext().getString(R.string.clip_host);
        String[][] clips = {{"提示音", "beep"}, {"低音", "low"}, {"高音", "high"}, {"白噪音", "white"},
                {"粉红噪音", "pink"}, {"棕色噪音", "brown"}, {"和弦", "chord"}, {"滑音", "sweep"},
                {"滴答", "tick"}, {"双音", "dual"}};
        List<AudioModel> list = new ArrayList<>();
        for (String[] clip : clips) {
            list.add(new AudioModel(clip[0], host + clip[1] + ".mp3"));
        }
        return list;
    }
}
