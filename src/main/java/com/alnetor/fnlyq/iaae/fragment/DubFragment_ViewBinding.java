/*
 * Sets DubFragment's list field to the result of Utils.findRequiredViewAsType for R.id.list, with
 * the field's label and RecyclerView as the expected class.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetor.fnlyq.iaae.R;

public class DubFragment_ViewBinding implements Unbinder {
    private DubFragment frag;

    public DubFragment_ViewBinding(DubFragment frag, View view) {
        this.frag = frag;
        frag.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DubFragment frag = this.frag;
        if (frag == null) throw new IllegalStateException("Bindings already cleared.");
        this.frag = null;

        frag.list = null;
    }
}
