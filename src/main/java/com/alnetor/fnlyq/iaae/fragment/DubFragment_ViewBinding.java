/*
 * Sets DubFragment's list field to the result of c.c for R.id.list, with the field's label and
 * RecyclerView as the expected class.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.alnetor.fnlyq.iaae.R;

public class DubFragment_ViewBinding implements Unbinder {
    public DubFragment_ViewBinding(DubFragment frag, View view) {
        frag.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
    }
}
