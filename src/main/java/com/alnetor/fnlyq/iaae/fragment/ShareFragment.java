/*
 * Shows the "电视剧" category in two horizontal lists: DataModel items from DataModelRepository and a
 * grid of BtnModel buttons from BtnModel.getDrama(). Items load off the UI thread along this path:
 * list1.post, then a new thread, then the repository, then runOnUiThread, then the adapter. A tap
 * only records the chosen item or button and calls requestAction(). lazyLoad later reads that
 * choice, opens an article for an item or a "more" list for a button, and clears both choices.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.ArticleDetailActivity;
import com.alnetor.fnlyq.iaae.activity.MoreArticleActivity;
import com.alnetor.fnlyq.iaae.adapter.BtnModelAdapter;
import com.alnetor.fnlyq.iaae.adapter.DataModelAdapter;
import com.alnetor.fnlyq.iaae.base.BaseFragment;
import com.alnetor.fnlyq.iaae.data.DataModelRepository;
import com.alnetor.fnlyq.iaae.entity.BtnModel;
import com.alnetor.fnlyq.iaae.entity.DataModel;

import java.util.List;

public class ShareFragment extends BaseFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    private DataModelAdapter listAdapter;
    private BtnModelAdapter btnAdapter;
    /**
     * Pending choices set by the click handlers and read, then nulled, by lazyLoad.
     */
    private DataModel selectedItem;
    private BtnModel selectedBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = listAdapter.getItem(position);
        // The choice is stored before requestAction() runs, so it is already in place when
        // lazyLoad reads it.
        requestAction();
    }

    private void onBtnItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedBtn = btnAdapter.getItem(position);
        requestAction();
    }

    private void loadData() {
        // Runs on the worker thread started by startLoadThread. The result is handed to the UI
        // thread because the adapter must only be touched there.
        dataList = DataModelRepository.getByCategory("电视剧");
        mActivity.runOnUiThread(() -> updateList());
    }

    private void startLoadThread() {
        new Thread(() -> loadData()).start();
    }


    private void scheduleLoad() {
        // Posting to list1 defers the thread start until the view's queue runs it. By then
        // initView has created the listAdapter that updateList needs.
        list1.post(() -> startLoadThread());
    }


    private void updateList() {
        listAdapter.setNewInstance(dataList);
    }

    private List<DataModel> dataList;

    @Override
    protected void initView() {
        list1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listAdapter = new DataModelAdapter();
        list1.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            onListItemClick(adapter, view, position);
        });

        // With horizontal orientation the span count of 2 means two rows, and buttons scroll
        // sideways in columns of two.
        btnList.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        btnAdapter = new BtnModelAdapter(BtnModel.getDrama());
        btnList.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBtnItemClick(adapter, view, position);
        });

        scheduleLoad();

    }

    @Override
    protected void lazyLoad() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // If both an item and a button were picked, the item wins. Both are cleared
                // afterwards, so a later lazyLoad with no new tap starts nothing.
                if (selectedItem != null) {
                    ArticleDetailActivity.start(getContext(), selectedItem);
                } else if (selectedBtn != null) {
                    MoreArticleActivity.start(mContext, "电视剧", selectedBtn.title);
                }
                selectedItem = null;
                selectedBtn = null;
            }
        });
    }
}
