/*
 * Binds six views of a VideoEditFrament by ID in the constructor: the top image, the change and
 * start buttons, the two RecyclerViews and the cl layout. No listeners are set here; the fragment
 * attaches its own in initView.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.alnetor.fnlyq.iaae.R;

public class VideoEditFrament_ViewBinding  implements Unbinder {
  private VideoEditFrament target;

  public VideoEditFrament_ViewBinding(VideoEditFrament target, View source) {
    this.target = target;
    // Each lookup fails with its quoted description if the ID is missing or the view has another
    // type. A layout lacking any of these six IDs therefore cannot be bound.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", QMUIAlphaImageButton.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoEditFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.change = null;
    target.start = null;
    target.btnList = null;
    target.cl = null;
    target.tabList = null;
  }
}
