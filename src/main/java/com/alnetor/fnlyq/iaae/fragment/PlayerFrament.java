/*
 * Manages the app's own image, audio and video folders. A three-button row picks the category, the
 * list below shows that folder's files, and the top-bar add button imports files through a media
 * picker. Clicking add or a file only sets pendingPick or selectedItem and calls lazyLoad;
 * runPendingAction, posted from onLazyLoad, then launches the picker or opens the file. Imports,
 * renames and deletes post a RefshEvent after 500 ms, and its handler reloads the list for the
 * current pickMode and hides the loading indicator.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaFile;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOption;
import com.quexin.pickmedialib.PickMediaResult;
import com.alnetor.fnlyq.iaae.App;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.PlayAudioActivity;
import com.alnetor.fnlyq.iaae.activity.SimplePlayer;
import com.alnetor.fnlyq.iaae.base.BaseFragment;
import com.alnetor.fnlyq.iaae.adapter.ButtonAdapter;
import com.alnetor.fnlyq.iaae.adapter.FileListAdapter;
import com.alnetor.fnlyq.iaae.entity.BtnModel;
import com.alnetor.fnlyq.iaae.entity.RefshEvent;
import com.alnetor.fnlyq.iaae.decoration.GridSpacingDecoration;
import com.alnetor.fnlyq.iaae.util.FileNames;
import com.alnetor.fnlyq.iaae.util.SensitiveWordChecker;

import g.a.a.ImageViewer;

import h.c.a.Permissions;
import lib.ui.common.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerFrament extends BaseFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.btnList)
    RecyclerView checkList;
    private FileListAdapter adapter;
    private ButtonAdapter buttonAdapter;
    /**
     * -1 when no import is pending; onAddClick sets it to 0, and runPendingAction resets it.
     */
    private int pendingPick = -1;
    private MediaFile selectedItem;
    private ActivityResultLauncher<PickMediaOption> pickLauncher;
    /**
     * Selected category: 0 is images, 1 is audio and 2 is video, matching the folder each load
     * method reads. It also picks which picker options runPendingAction builds.
     */
    private int pickMode = 0;
    /**
     * Target folder of the last rename. Because it is a field, a file type outside 0 to 2 reuses
     * the previous folder.
     */
    private String savePath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    protected void initView() {
        topBar.setTitle("播放器");
        topBar.addRightImageButton(R.mipmap.c_btn_add, R.id.top_bar_right_image).setOnClickListener(this::onAddClick);

        checkList.setLayoutManager(new GridLayoutManager(context, 3));
        // Three columns, matching the decoration's spanCount; DisplayUtils.dp2px supplies the top gap
        // from 0 and the horizontal spacing from 36.
        checkList.addItemDecoration(new GridSpacingDecoration(3, DisplayUtils.dp2px(context, 0), DisplayUtils.dp2px(context, 36)));
        buttonAdapter = new ButtonAdapter(BtnModel.getCheck());
        checkList.setAdapter(buttonAdapter);

        buttonAdapter.setOnItemClickListener(this::onButtonClick);

        adapter = new FileListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Taps on the rename and delete buttons inside a row go to onItemChildClick; a tap
        // elsewhere on the row goes to onItemClick.
        adapter.addChildClickViewIds(R.id.rename, R.id.delete);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The picker launcher is registered in onAttach because registerForActivityResult must be
        // called before the fragment is started.
        pickLauncher = registerForActivityResult(new PickMediaContract(), this::onMediaPicked);
    }

    @Override
    protected void onLazyLoad() {
        // Runs the pending action on a later turn of the main thread's queue instead of inline.
        topBar.post(this::runPendingAction);
    }

    /**
     * Runs on the main thread for each RefshEvent posted after imports, renames and deletes, and
     * reloads the list for the current category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refsh(RefshEvent refshEvent) {
        checkPermissionAndLoad();
    }


    private void onAddClick(View view) {
        pendingPick = 0;
        lazyLoad();
    }


    private void onButtonClick(BaseQuickAdapter quickAdapter, View view, int position) {
        pickMode = position;
        checkPermissionAndLoad();
        // The list reloads for the new category before buttonAdapter.setCheckedPosition gets the
        // clicked position.
        buttonAdapter.setCheckedPosition(position);
    }

    private void checkPermissionAndLoad() {
        // Loads only when Permissions.isGranted holds for either storage permission name. Otherwise
        // the list keeps its current contents and any loading indicator stays shown.
        if (Permissions.isGranted(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE") || Permissions.isGranted(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            switch (pickMode) {
                case 0:
                    loadDownloadFiles();
                    break;
                case 1:
                    loadAudioFiles();
                    break;
                case 2:
                    loadVideoFiles();
                    break;
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        MediaFile item = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.rename:
                if (item == null) return;
                com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder renameDialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder(context);
                // The dialog starts with the name minus its extension, so clip.mp3 becomes clip; a
                // name without a dot starts whole.
                renameDialog.setDefaultText(item.getName().contains(".") ? item.getName().substring(0, item.getName().lastIndexOf(".")) : item.getName());
                renameDialog.addAction("取消", (dialog, index) -> dialog.dismiss());
                renameDialog.addAction("确定", (dialog, index) -> onRenameConfirm(renameDialog, item, position, dialog, index));
                renameDialog.show();
                break;
            case R.id.delete:
                if (item == null) return;
                com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder deleteDialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(context);
                deleteDialog.setMessage("确定删除此文件？");
                deleteDialog.addAction("取消", (dialog, index) -> dialog.dismiss());
                deleteDialog.addAction("确定", (dialog, index) -> onDeleteConfirm(item, dialog, index));
                deleteDialog.show();
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedItem = adapter.getItem(position);
        lazyLoad();
    }

    private void onMediaPicked(PickMediaResult data) {
        // Only a completed pick is handled. The request code chooses the destination folder, using
        // the same 0, 1, 2 order as the codes set in runPendingAction.
        if (data.isPicked()) {
            showLoading("");
            switch (data.getRequestCode()) {
                case 0:
                    for (MediaFile item : data.getFiles()) {
                        // Each picked file is copied under its own name into the images folder,
                        // and the new path is passed to MediaUtils.scanFile.
                        FileNames.copy(item.getPath(), App.getInstance().getImagePath() + "/" + item.getName());
                        MediaUtils.scanFile(activity, App.getInstance().getImagePath() + "/" + item.getName());
                    }
                    break;
                case 1:
                    for (MediaFile item : data.getFiles()) {
                        FileNames.copy(item.getPath(), App.getInstance().getAudioPath() + "/" + item.getName());
                        MediaUtils.scanFile(activity, App.getInstance().getAudioPath() + "/" + item.getName());
                    }
                    break;
                case 2:
                    for (MediaFile item : data.getFiles()) {
                        FileNames.copy(item.getPath(), App.getInstance().getVideoPath() + "/" + item.getName());
                        MediaUtils.scanFile(activity, App.getInstance().getVideoPath() + "/" + item.getName());
                    }
                    break;
            }
            // The refresh goes out through EventBus 500 ms later; refsh then reloads the list and
            // hides the loading indicator shown above.
            topBar.postDelayed(() -> org.greenrobot.eventbus.EventBus.getDefault().post(new RefshEvent()), 500);
        }
    }

    private void loadDownloadFiles() {
        MediaUtils.loadImages(activity, App.getInstance().getImagePath(), this::showDownloadList);
    }

    private void showDownloadList(ArrayList<MediaFile> data) {
        hideLoading();
        adapter.setNewInstance(data);
    }


    private void loadAudioFiles() {
        MediaUtils.loadAudios(activity, App.getInstance().getAudioPath(), this::showAudioList);
    }

    private void showAudioList(ArrayList<MediaFile> data) {
        hideLoading();
        adapter.setNewInstance(data);
    }

    private void loadVideoFiles() {
        MediaUtils.loadVideos(activity, App.getInstance().getVideoPath(), false, this::showVideoList);
    }

    private void showVideoList(ArrayList<MediaFile> data) {
        hideLoading();
        adapter.setNewInstance(data);
    }

    private void onDeleteConfirm(MediaFile item, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
        // The file is deleted and the row removed at once; the delayed event then reloads the
        // folder listing.
        FileNames.delete(item.getPath());
        adapter.remove(item);
        topBar.postDelayed(() -> org.greenrobot.eventbus.EventBus.getDefault().post(new RefshEvent()), 500);
    }

    private void onRenameConfirm(com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder dialog, MediaFile item, int position, com.qmuiteam.qmui.widget.dialog.QMUIDialog dia, int index) {
        String name = dialog.getEditText().getText().toString();
        // An empty name, or one for which SensitiveWordChecker.isValid returns true, is rejected
        // with a toast, and the dialog stays open.
        if (name.isEmpty()) {
            showToast("请输入名称");
            return;
        }

        if (SensitiveWordChecker.isValid(name)) {
            showToast("输入有误,敏感词汇");
            return;
        }
        // The file type chooses the folder: 0 is images, 1 is audio and 2 is video.
        switch (item.getType()) {
            case 0:
                savePath = App.getInstance().getImagePath();
                break;
            case 1:
                savePath = App.getInstance().getAudioPath();
                break;
            case 2:
                savePath = App.getInstance().getVideoPath();
                break;
        }
        // The original extension is kept, so renaming clip.mp3 to song gives song.mp3 in the
        // chosen folder. The item then receives the new file's name and absolute path so the row
        // shows them.
        File renamedFile = FileNames.rename(item.getPath(), savePath + "/" + name + (item.getName().contains(".") ? item.getName().substring(item.getName().lastIndexOf(".")) : ""));
        item.setName(renamedFile.getName());
        item.setPath(renamedFile.getAbsolutePath());
        adapter.setData(position, item);
        MediaUtils.scanFile(activity, renamedFile.getPath());
        // The dialog is dismissed only after the row update and the delayed reload are queued.
        topBar.postDelayed(() -> org.greenrobot.eventbus.EventBus.getDefault().post(new RefshEvent()), 500);
        Log.d("89757", "init: " + item.getName() + "：" + item.getPath());
        dia.dismiss();
    }


    /**
     * An import request takes priority over opening a file. Both fields are cleared at the end, so
     * each deferred run performs at most one action.
     */
    private void runPendingAction() {
        if (pendingPick != -1) {
            switch (pickMode) {
                case 0:
                    PickMediaOption myPickOption = new PickMediaOption();
                    // Each category builds a picker option with its own type setter, at most 9
                    // files, and the category number as its request code.
                    myPickOption.image();
                    myPickOption.setMax(9);
                    myPickOption.setRequestCode(0);
                    pickLauncher.launch(myPickOption);
                    break;
                case 1:
                    PickMediaOption option = new PickMediaOption();
                    option.audio();
                    option.setMax(9);
                    option.setRequestCode(1);
                    pickLauncher.launch(option);
                    break;
                case 2:
                    PickMediaOption videopickOption = new PickMediaOption();
                    videopickOption.video();
                    videopickOption.setMax(9);
                    videopickOption.setRequestCode(2);
                    pickLauncher.launch(videopickOption);
                    break;
            }
        } else if (selectedItem != null) {
            // Opens the tapped file by its type: 0 goes to the image viewer with its path, 1 to
            // PlayAudioActivity, and 2 to SimplePlayer with its name and path.
            switch (selectedItem.getType()) {
                case 0:
                    ImageViewer viewer = ImageViewer.create();
                    viewer.setContext(activity);
                    viewer.setImage(selectedItem.getPath());
                    viewer.H(true);
                    viewer.I(false);
                    viewer.show();
                    break;
                case 1:
                    PlayAudioActivity.start(context, selectedItem);
                    break;
                case 2:
                    SimplePlayer.Companion.start(activity, selectedItem.getName(), selectedItem.getPath());
                    break;
            }
        }
        pendingPick = -1;
        selectedItem = null;
    }


}
