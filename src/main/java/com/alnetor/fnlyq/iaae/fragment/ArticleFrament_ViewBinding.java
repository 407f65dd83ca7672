/*
 * Fills ArticleFrament's bound widget fields from an inflated view. Each field receives the result
 * of Utils.findRequiredViewAsType for its layout ID, a label naming the field and the widget class
 * it must be.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.alnetor.fnlyq.iaae.R;

public class ArticleFrament_ViewBinding implements Unbinder {
    private ArticleFrament target;

    public ArticleFrament_ViewBinding(ArticleFrament target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", QMUIViewPager.class);

        target.rgTab = Utils.findRequiredViewAsType(view, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.rbBtn1 = Utils.findRequiredViewAsType(view, R.id.rb_btn1, "field 'rbBtn1'", RadioButton.class);
        target.rbBtn2 = Utils.findRequiredViewAsType(view, R.id.rb_btn2, "field 'rbBtn2'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ArticleFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.pager = null;
        target.rgTab = null;
        target.rbBtn1 = null;
        target.rbBtn2 = null;
    }
}
