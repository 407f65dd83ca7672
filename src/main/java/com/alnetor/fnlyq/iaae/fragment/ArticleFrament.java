/*
 * Shows a titled screen with two child pages, ShareFragment and ShareFragment2, held in a pager
 * that cannot be swiped and is switched only through a two-button radio group. initView sets the
 * title and builds the pager. After that, the radio listener moves the pager and enlarges the
 * checked tab's text to 18 while the other drops to 15. The tab IDs map to page indices 0 and 1,
 * which must match the order the pages are added to the list.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.base.BaseFragment;
import com.alnetor.fnlyq.iaae.ui.BaseViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleFrament extends BaseFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pager)
    QMUIViewPager pager;

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    @BindView(R.id.rb_btn1)
    RadioButton rbBtn1;

    @BindView(R.id.rb_btn2)
    RadioButton rbBtn2;

    /**
     * Page list in display order; the adapter keeps this same list object, so an index here is
     * also the pager index.
     */
    private ArrayList<BaseViewFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        topBar.setTitle("热播好剧");

        setupPager();
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new ShareFragment());
        fragments.add(new ShareFragment2());
        pager.setAdapter(new ArticlePagerAdapter(getChildFragmentManager(), fragments));
        // With swiping off, a page change can only come from the radio group, which keeps the
        // checked tab and the visible page in step.
        pager.setSwipeable(false);
        rgTab.setOnCheckedChangeListener(this::onTabChecked);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_btn1:
                rbBtn1.setTextSize(18);
                rbBtn2.setTextSize(15);
                pager.setCurrentItem(0, false);
                break;
            case R.id.rb_btn2:
                rbBtn1.setTextSize(15);
                rbBtn2.setTextSize(18);
                pager.setCurrentItem(1, false);
                break;
        }
    }

    private class ArticlePagerAdapter extends FragmentPagerAdapter {
        private List<BaseViewFragment> pages;

        public ArticlePagerAdapter(FragmentManager fm, List<BaseViewFragment> pages) {
            super(fm);
            this.pages = pages;

        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
