/*
 * Binds the settings screen's views to a SettingFragment. It looks up the top bar and the
 * user-notice image by ID and stores them in the target's fields. It then routes clicks from four
 * views to the target's single viewClick method. All lookups run once, in the constructor, against
 * the inflated source view.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alnetor.fnlyq.iaae.R;

public class SettingFragment_ViewBinding  implements Unbinder {
  private SettingFragment target;
  private View view_qib_user_notice;
  private View view_feedback;
  private View view_policy;
  private View view_layoutPrivacy;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;
    // Utils.findRequiredViewAsType fails with the quoted description if R.id.topbar is absent or
    // is not a QMUITopBarLayout, so the layout must contain it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    view_qib_user_notice = view;
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    // DebouncingOnClickListener drops a rapid repeat click, so one tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
		
    // The feedback, policy and privacy views get no field and only forward to viewClick. The View
    // argument is therefore the only thing that tells the four click sources apart.
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
			
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view_policy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
			
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view_layoutPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
			
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qib_user_notice = null;

    view_qib_user_notice.setOnClickListener(null);
    view_qib_user_notice = null;
    view_feedback.setOnClickListener(null);
    view_feedback = null;
    view_policy.setOnClickListener(null);
    view_policy = null;
    view_layoutPrivacy.setOnClickListener(null);
    view_layoutPrivacy = null;
  }
}
