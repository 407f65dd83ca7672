/*
 * Lists built-in audio clips in groups and lets the user play or download one. The click callbacks
 * only record the chosen action and clip, then call lazyLoad. onLazyLoad later reads those two
 * fields on a posted runnable and dispatches to playAudio or downloadSelected. A single
 * MediaPlayer field is replaced on each play and released when the fragment is destroyed, and
 * onMediaPicked forwards a picked file's path to DubActivity.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.DubActivity;
import com.alnetor.fnlyq.iaae.base.BaseFragment;
import com.alnetor.fnlyq.iaae.adapter.AudioGroupAdapter;
import com.alnetor.fnlyq.iaae.entity.AudioModel;
import com.alnetor.fnlyq.iaae.util.DownloadCallback;
import com.alnetor.fnlyq.iaae.util.DownloadHelper;
import com.alnetor.fnlyq.iaae.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class DubFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private AudioGroupAdapter adapter;
    private AudioModel selectedAudio;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Action waiting for onLazyLoad: -1 means none, 1 means play and 2 means download.
     */
    private int pendingAction = -1;

    /**
     * Passed to DubActivity as the yinping extra and cleared after each launch.
     */
    private String pendingTitle;

    /**
     * Splits the flat clip list into consecutive groups of five; count reaches 4 on the fifth item
     * of a group, and that item closes the group. A trailing group of fewer than five is never
     * added, so 12 clips give two groups with the last 2 dropped, and fewer than five clips give
     * an empty list.
     */
    private List<List<AudioModel>> groupAudios(List<AudioModel> list) {
        List<List<AudioModel>> res = new ArrayList<>();
        List<AudioModel> group = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            group.add(list.get(i));
            if (count > 3) {
                if (group.size() >= 5) {
                    res.add(group);
                    group = new ArrayList<>();
                    count = 0;
                } else {
                    return res;
                }

            } else {
                count++;
            }
        }
        return res;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dub;
    }

    @Override
    protected void initView() {
        // Every callback takes the group at groupPosition from the adapter and then the clip at
        // position within it; a long press does the same as a tap and plays the clip.
        adapter = new AudioGroupAdapter(groupAudios(AudioModel.getData()), new AudioGroupAdapter.OnAudioClickListener() {
            @Override
            public void onDownloadClick(int position, int groupPosition) {
                pendingAction = 2;
                selectedAudio = adapter.getItem(groupPosition).get(position);
                lazyLoad();
            }

            @Override
            public void onPlayClick(int position, int groupPosition) {
                pendingAction = 1;
                selectedAudio = adapter.getItem(groupPosition).get(position);
                lazyLoad();
            }

            @Override
            public void onPlayLongClick(int position, int groupPosition) {
                pendingAction = 1;
                selectedAudio = adapter.getItem(groupPosition).get(position);
                lazyLoad();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        registerForActivityResult(new MediaPickerContract(), this::onMediaPicked);
    }

    private void onMediaPicked(MediaPickerResult result) {
        if (result.isPicker()) {
            Intent intent = new Intent(requireContext(), DubActivity.class);
            intent.putExtra("path", result.getFirst().getPath());
            intent.putExtra("yinping", pendingTitle);
            startActivity(intent);
            pendingTitle = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player; because playAudio swaps in a new instance on each play,
        // this releases the most recent one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The action runs on a later turn of the main thread's queue rather than inline.
        // pendingAction and selectedAudio are not reset here, so each later onLazyLoad repeats the
        // last chosen action.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == -1 || selectedAudio == null) return;
                switch (pendingAction) {
                    case 1: // Play
                        playAudio(selectedAudio.url);
                        break;
                    case 2: // Download
                        downloadSelected();
                        break;
                }
            }
        });
    }

    private void playAudio(String url) {
        if (mediaPlayer != null) {
            // The previous player is stopped and released before a new one is made, so only one
            // clip plays at a time.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        showLoading("");
        MediaPlayer player = mediaPlayer = new MediaPlayer();
        try {
            // reset, setDataSource and prepare run off the main thread because MediaPlayer.prepare
            // blocks while the source is opened, on this play's own player. If it fails while that
            // player is still the current one, the loading indicator is hidden and a tip shown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        player.reset();
                        player.setDataSource(url);
                        player.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                        list.post(() -> {
                            if (player == mediaPlayer) {
                                hideLoading();
                                showErrorTip(list, "播放失败");
                            }
                        });
                    }
                }
            }).start();
            // Playback starts, and the loading indicator shown above is hidden, once the player
            // reports that it is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    hideLoading();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    private void downloadSelected() {
        // The download only starts from onGranted, after PermissionHelper handles the storage
        // permission request.
        PermissionHelper.request(activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                showLoading("正在下载...");
                // The clip's url is fetched under its title. Each outcome hides the loading
                // indicator and shows a tip anchored on the list.
                DownloadHelper.Companion.download(activity, selectedAudio.url, selectedAudio.title, new DownloadCallback() {
                    @Override
                    public void onExists() {
                        hideLoading();
                        showErrorTip(list, "该资源已存在");
                    }

                    @Override
                    public void onSuccess(String success) {
                        Log.d("123", "destAddr" + success);
                        hideLoading();
                        showSuccessTip(list, "下载成功");
                    }

                    @Override
                    public void onFail() {
                        hideLoading();
                        Log.d("123", "fail");
                        showErrorTip(list, "下载失败");
                    }


                });
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");

    }
}
