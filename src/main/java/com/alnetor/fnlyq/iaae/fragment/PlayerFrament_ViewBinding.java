/*
 * Fills PlayerFrament's bound fields from the inflated view through c.c. The checkList field is
 * looked up by R.id.btnList rather than by an ID named after the field.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alnetor.fnlyq.iaae.R;

public class PlayerFrament_ViewBinding implements Unbinder {
    public PlayerFrament_ViewBinding(PlayerFrament playerFrament, View view) {
        playerFrament.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        playerFrament.rv = c.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        playerFrament.checkList = c.c(view, R.id.btnList, "field 'checkList'", RecyclerView.class);
    }
}
