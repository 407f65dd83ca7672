/*
 * Video editing hub that offers the TabModel actions in two forms. In the two-column grid
 * (tabList), tapping an item's image picks media at once. In the horizontal strip (btnList), a tap
 * selects an action and the start button launches it. The change button toggles tabList against
 * the cl layout. Both paths store a list position as pendingRequestCode and call requestAction();
 * lazyLoad posts launchPicker. handlePickerResult then routes the picker result to the screen for
 * that position.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.AudioActivity;
import com.alnetor.fnlyq.iaae.activity.function.ChangeCoverActivity;
import com.alnetor.fnlyq.iaae.activity.function.CompressActivity;
import com.alnetor.fnlyq.iaae.activity.function.CropActivity;
import com.alnetor.fnlyq.iaae.activity.function.CutActivity;
import com.alnetor.fnlyq.iaae.activity.function.CutImgActivity;
import com.alnetor.fnlyq.iaae.activity.function.CutImgLiveActivity;
import com.alnetor.fnlyq.iaae.activity.function.DivisionActivity;
import com.alnetor.fnlyq.iaae.activity.function.GifActivity;
import com.alnetor.fnlyq.iaae.activity.function.InvertedActivity;
import com.alnetor.fnlyq.iaae.activity.function.MirrorActivity;
import com.alnetor.fnlyq.iaae.activity.function.PhotoCoverActivity;
import com.alnetor.fnlyq.iaae.activity.function.SlowFastActivity;
import com.alnetor.fnlyq.iaae.activity.function.SplicingActivity;
import com.alnetor.fnlyq.iaae.activity.function.ToImageActivity;
import com.alnetor.fnlyq.iaae.activity.function.WatermarkActivity;
import com.alnetor.fnlyq.iaae.adapter.TabChildAdapter;
import com.alnetor.fnlyq.iaae.adapter.TabModelAdapter;
import com.alnetor.fnlyq.iaae.base.BaseFragment;
import com.alnetor.fnlyq.iaae.decoration.GridSpacingDecoration;
import com.alnetor.fnlyq.iaae.entity.TabModel;

import lib.ui.common.util.DisplayUtils;

public class VideoEditFrament extends BaseFragment {
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * false shows tabList and hides cl, true the reverse; onChangeClick flips it.
     */
    private boolean expanded;
    @BindView(R.id.change)
    QMUIAlphaImageButton change;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    private TabChildAdapter tabAdapter;
    private TabModelAdapter actionAdapter;
    /**
     * Position last selected in btnList; it stays -1 until the first selection.
     */
    private int selectedTabIndex = -1;
    /**
     * Doubles as the picker request code; -1 means launchPicker opens nothing.
     */
    private int pendingRequestCode = -1;

    // Button Click Logic
    private void onStartClick(View v) {
        // Before any strip selection this copies -1, so no picker opens. After selecting position
        // 5 it copies 5, which leads to WatermarkActivity.
        pendingRequestCode = selectedTabIndex;
        requestAction();
    }

    private void onChangeClick(View v) {
        expanded = !expanded;
        updateToggleState();
    }

    /**
     * initView calls this while expanded is still false, so the screen starts with the grid
     * visible, cl gone and icon_defult on the toggle.
     */
    private void updateToggleState() {
        if (!expanded) {
            tabList.setVisibility(View.VISIBLE);
            cl.setVisibility(View.GONE);
            change.setImageResource(R.mipmap.icon_defult);
        } else {
            tabList.setVisibility(View.GONE);
            cl.setVisibility(View.VISIBLE);
            change.setImageResource(R.mipmap.icon_switch);
        }
    }

    private void handlePickerResult(Context context, MediaPickerResult result) {
        if (!result.isPicker()) {
            return;
        }

        int requestCode = result.getRequestCode();
        // Request codes are list positions; for example, position 10 reaches ToImageActivity. A
        // code with no case falls into default and starts nothing.
        switch (requestCode) {
            case 1:
                CutActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 8:
                ChangeCoverActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 5:
                WatermarkActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 10:
                ToImageActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 13:
                GifActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 2:
                CropActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 15:
                CompressActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 11:
                MirrorActivity.Companion.start(mContext, result.getFirstPath());
                break;
            // Case 0 passes the Context that onAttach received, which the launcher callback
            // captured, rather than mContext.
            case 0:
                DivisionActivity.Companion.start(context, result.getFirstPath());
                break;
            case 3:
                SplicingActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 4:
                // Case 4 passes result.getFirst() to AudioActivity rather than a path.
                AudioActivity.Companion.start(mContext, result.getFirst());
                break;
            case 9:
                CutImgActivity.Companion.start(requireContext(), result.getFirstPath());
                break;
            case 14:
                PhotoCoverActivity.Companion.launch(mContext, result.getFirstPath());
                break;
            case 12:
                CutImgLiveActivity.Companion.start(requireContext(), result.getFirstPath());
                break;
            case 6:
                SlowFastActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 7:
                InvertedActivity.Companion.start(mContext, result.getFirstPath());
                break;
            default:
                break;
        }
    }

    private void launchPicker() {
        if (pendingRequestCode != -1) {
            // requests 9 and 12 pick an image, the others a video
            if (pendingRequestCode == 9 || pendingRequestCode == 12) {
                pickerLauncher.launch(new MediaPickerParameter().image().requestCode(pendingRequestCode));
            } else {
                pickerLauncher.launch(new MediaPickerParameter().video().requestCode(pendingRequestCode));
            }
        }
    }

    // Tab Item Click Logic
    private void onActionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped entry as selected and shows its icon on the start button. Nothing
        // launches until start is clicked.
        actionAdapter.setSelectedPosition(position);
        start.setImageResource(actionAdapter.getItem(position).icon);
        selectedTabIndex = position;
    }

    private void onTabChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Grid taps launch directly: the position becomes the request code and selectedTabIndex is
        // bypassed.
        pendingRequestCode = position;
        requestAction();
    }

    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_edit;
    }

    @Override
    protected void initView() {
        tabList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing decoration for two columns, with 20 dp and 27 dp converted to pixels.
        tabList.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dp2px(getContext(), 20), DisplayUtils.dp2px(getContext(), 27)));
        tabAdapter = new TabChildAdapter(TabModel.getData());
        tabList.setAdapter(tabAdapter);
        // Only clicks on the item's R.id.img child reach onTabChildClick, because it is registered
        // as a child-click listener.
        tabAdapter.addChildClickViewIds(R.id.img);
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> onTabChildClick(adapter, view, position));

        btnList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Uses TabModel.getData() like the grid. Positions from both lists are fed to
        // handlePickerResult as request codes.
        actionAdapter = new TabModelAdapter(TabModel.getData());
        btnList.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> onActionItemClick(adapter, view, position));

        change.setOnClickListener(view -> onChangeClick(view));

        start.setOnClickListener(view -> onStartClick(view));

        updateToggleState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach so pickerLauncher exists before launchPicker runs. The lambda
        // keeps the attach Context for case 0.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(),
                result -> handlePickerResult(context, result));
    }

    @Override
    protected void lazyLoad() {
        // Posting to ivTop runs launchPicker on the UI thread once the current message has
        // finished.
        ivTop.post(() -> launchPicker());
    }

}
