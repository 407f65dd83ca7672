/*
 * Fills ArticleFrament's bound widget fields from an inflated view. Each field receives the result
 * of c.c for its layout ID, a label naming the field and the widget class it must be.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.alnetor.fnlyq.iaae.R;

public class ArticleFrament_ViewBinding implements Unbinder {
    public ArticleFrament_ViewBinding(ArticleFrament target, View view) {
        target.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.pager = c.c(view, R.id.pager, "field 'pager'", QMUIViewPager.class);

        target.rgTab = c.c(view, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.rbBtn1 = c.c(view, R.id.rb_btn1, "field 'rbBtn1'", RadioButton.class);
        target.rbBtn2 = c.c(view, R.id.rb_btn2, "field 'rbBtn2'", RadioButton.class);
    }
}
