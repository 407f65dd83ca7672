/*
 * Shows the "电影" category as a horizontal list of DataModel items and a two-row grid of BtnModel
 * buttons from BtnModel.getFilm(). Item loading is posted to list1, runs
 * DataModelRepository.getByCategory on a new thread, and returns to the UI thread to fill the
 * adapter. Taps only store a pending item or button and call requestAction(). lazyLoad consumes
 * the choice by starting ArticleDetailActivity or MoreArticleActivity, then resets both fields to
 * null.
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

public class ShareFragment2 extends BaseFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    private DataModelAdapter listAdapter;
    private BtnModelAdapter btnAdapter;
    /**
     * Set by the click handlers, read and cleared in lazyLoad; null means nothing is pending.
     */
    private DataModel selectedItem;
    private BtnModel selectedBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = listAdapter.getItem(position);
        // Recording the item first ensures lazyLoad sees it when it runs.
        requestAction();
    }

    private void onBtnItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedBtn = btnAdapter.getItem(position);
        requestAction();
    }

    private void loadData() {
        // Called on a background thread. dataList is only passed to the adapter inside
        // runOnUiThread, where views may be changed.
        dataList = DataModelRepository.getByCategory("电影");
        mActivity.runOnUiThread(() -> updateList());
    }

    private void startLoadThread() {
        new Thread(() -> loadData()).start();
    }


    private void scheduleLoad() {
        // The post delays the load until after initView returns, so listAdapter already exists
        // when updateList uses it.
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

        // GridLayoutManager with span 2 and horizontal orientation lays the buttons out in two
        // rows that scroll sideways.
        btnList.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        btnAdapter = new BtnModelAdapter(BtnModel.getFilm());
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
                // A picked item takes priority over a picked button. Clearing both afterwards
                // keeps one tap from opening a screen twice.
                if (selectedItem != null) {
                    ArticleDetailActivity.start(getContext(), selectedItem);
                } else if (selectedBtn != null) {
                    MoreArticleActivity.start(mContext, "电影", selectedBtn.title);
                }
                selectedItem = null;
                selectedBtn = null;
            }
        });
    }
}
