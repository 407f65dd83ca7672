/*
 * Tool menu of six buttons, each of which opens a media picker and hands the picked file to an
 * editing screen. A click stores a request code from 1 to 6 in pendingRequestCode and calls
 * requestAction(). lazyLoad posts launchPicker, which opens the picker with that code and resets
 * the code to -1. The result comes back through the launcher registered in onAttach, and
 * handlePickerResult starts the screen matching the returned code.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.CropActivity;
import com.alnetor.fnlyq.iaae.activity.function.CutActivity;
import com.alnetor.fnlyq.iaae.activity.function.GifActivity;
import com.alnetor.fnlyq.iaae.activity.function.GraffitiActivity;
import com.alnetor.fnlyq.iaae.activity.function.ToVideoActivity;
import com.alnetor.fnlyq.iaae.activity.function.WatermarkActivity;
import com.alnetor.fnlyq.iaae.base.BaseFragment;

import java.util.ArrayList;

public class ToolFrament extends BaseFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Request code for the next picker launch; -1 means nothing is pending and launchPicker opens
     * nothing.
     */
    private int pendingRequestCode = -1;
    
    private void launchPicker() {
        if (pendingRequestCode != -1) {
            // request 4 picks several images, the others a single video
            if (pendingRequestCode != 4) {
                pickerLauncher.launch(new MediaPickerParameter().video().requestCode(pendingRequestCode));
            } else {
                pickerLauncher.launch(new MediaPickerParameter().image().min(5).max(99).requestCode(pendingRequestCode));
            }
        }
        // The reset runs whether or not a picker opened, so each click leads to at most one picker
        // launch.
        pendingRequestCode = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        topBar.setTitle("小工具");
    }

    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    private void handlePickerResult(MediaPickerResult result) {
        // When isPicker() is false, no screen is started.
        if (!result.isPicker()) {
            return;
        }

        int requestCode = result.getRequestCode();
        // Codes match those set in onClick. For example, qib3 sets 3, the picker returns 3, and
        // CropActivity receives the first path.
        switch (requestCode) {
            case 1:
                GraffitiActivity.start(mContext, result.getFirstPath());
                break;
            case 2:
                GifActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 3:
                CropActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 4:
                // Request 4 is the only multi-pick case, so every picked path is collected. For
                // example, picking 7 images (the picker allows 5 to 99) passes a list of 7 paths.
                ArrayList<String> images = new ArrayList<>();
                for (MediaModel mediaModel : result.getData()) {
                    images.add(mediaModel.getPath());
                }
                ToVideoActivity.Companion.start(mActivity, images, "图片转视频");
                break;
            case 5:
                CutActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 6:
                WatermarkActivity.Companion.start(mContext, result.getFirstPath());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach so that pickerLauncher is set before launchPicker uses it. Every
        // result is forwarded to handlePickerResult.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> handlePickerResult(result));
    }

    @OnClick
    public void onClick(View view) {
        // A view id with no case leaves pendingRequestCode as it was, but requestAction() still
        // runs.
        switch (view.getId()) {
            case R.id.qib1:
                pendingRequestCode = 1;
                break;
            case R.id.qib2:
                pendingRequestCode = 2;
                break;
            case R.id.qib3:
                pendingRequestCode = 3;
                break;
            case R.id.qib4:
                pendingRequestCode = 4;
                break;
            case R.id.qib5:
                pendingRequestCode = 5;
                break;
            case R.id.qib6:
                pendingRequestCode = 6;
                break;
        }

        requestAction();
    }


    @Override
    protected void lazyLoad() {
        // Posting to topBar runs launchPicker on the UI thread after the current message has
        // finished.
        topBar.post(() -> launchPicker());
    }
}
