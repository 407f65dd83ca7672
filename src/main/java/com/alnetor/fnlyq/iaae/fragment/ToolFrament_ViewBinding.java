/*
 * Wires a ToolFrament to its inflated layout. The top bar is found by R.id.topBar and stored. The
 * six buttons qib1 to qib6 are not kept in fields; each only gets a listener that calls the
 * fragment's onClick. onClick can therefore identify the source only through the View it receives,
 * and every ID listed here needs a matching case there.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alnetor.fnlyq.iaae.R;

public class ToolFrament_ViewBinding  implements Unbinder {
  private ToolFrament target;
  private View view_qib1;
  private View view_qib2;
  private View view_qib3;
  private View view_qib4;
  private View view_qib5;
  private View view_qib6;

  public ToolFrament_ViewBinding(final ToolFrament target, View source) {
    this.target = target;
    // Fails with the quoted description if R.id.topBar is missing or has another type, before any
    // listener is set.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    view_qib1 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives too soon after the previous one,
    // so a double tap sets the request code and calls requestAction() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
		
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    view_qib2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
			
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    view_qib3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
			
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    view_qib4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
			
    view = Utils.findRequiredView(source, R.id.qib5, "method 'onClick'");
    view_qib5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
			
    view = Utils.findRequiredView(source, R.id.qib6, "method 'onClick'");
    view_qib6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
			
  }

  @Override
  public void unbind() {
    ToolFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    view_qib1.setOnClickListener(null);
    view_qib1 = null;
    view_qib2.setOnClickListener(null);
    view_qib2 = null;
    view_qib3.setOnClickListener(null);
    view_qib3 = null;
    view_qib4.setOnClickListener(null);
    view_qib4 = null;
    view_qib5.setOnClickListener(null);
    view_qib5 = null;
    view_qib6.setOnClickListener(null);
    view_qib6 = null;
  }
}
