/*
 * Binds the two RecyclerViews of a ShareFragment2 by ID in the constructor. Each lookup fails with
 * its quoted description if the view is missing or is not a RecyclerView.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetor.fnlyq.iaae.R;

public class ShareFragment2_ViewBinding  implements Unbinder {
  private ShareFragment2 target;

  public ShareFragment2_ViewBinding(ShareFragment2 target, View source) {
    this.target = target;
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.btnList = null;
  }
}
