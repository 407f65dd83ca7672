/*
 * Fills PlayerFrament's bound fields from the inflated view through Utils.findRequiredViewAsType.
 * The checkList field is looked up by R.id.btnList rather than by an ID named after the field.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alnetor.fnlyq.iaae.R;

public class PlayerFrament_ViewBinding implements Unbinder {
    private PlayerFrament playerFrament;

    public PlayerFrament_ViewBinding(PlayerFrament playerFrament, View view) {
        this.playerFrament = playerFrament;
        playerFrament.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        playerFrament.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        playerFrament.checkList = Utils.findRequiredViewAsType(view, R.id.btnList, "field 'checkList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlayerFrament playerFrament = this.playerFrament;
        if (playerFrament == null) throw new IllegalStateException("Bindings already cleared.");
        this.playerFrament = null;

        playerFrament.topBar = null;
        playerFrament.rv = null;
        playerFrament.checkList = null;
    }
}
