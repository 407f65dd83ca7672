/*
 * Base of every screen: sets the content view from getLayoutId() and calls initView(). It reads
 * the "videoPath" extra, builds the top bar (back arrow in the text colour, title and, for editing
 * screens, a save action that calls doSave), and shows loading, tips and toasts.
 */
package com.alnetor.fnlyq.iaae.activity.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alnetor.fnlyq.iaae.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * The screen itself, as the host that media loading and the album are tied to.
     */
    protected AppCompatActivity mediaHost;
    protected String videoPath;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mediaHost = this;
        videoPath = getIntent().getStringExtra("videoPath");
        setContentView(getLayoutId());
        initView();
    }

    /**
     * The top bar's save action.
     */
    protected void doSave() {
    }

    /**
     * Back, title and a save action that calls doSave.
     */
    protected void initTopBar(QMUITopBarLayout topBar, String title) {
        initBackBar(topBar, title);
        topBar.addRightTextButton("保存", R.id.save).setOnClickListener(v -> doSave());
    }

    protected void initBackBar(QMUITopBarLayout topBar, String title) {
        topBar.setTitle(title);
        ImageButton back = topBar.addLeftBackImageButton();
        back.setColorFilter(ContextCompat.getColor(this, R.color.colorText));
        back.setOnClickListener(v -> finish());
    }

    /**
     * No ad service is part of this app, so no banner is ever shown.
     */
    protected boolean shouldShowAd() {
        return false;
    }

    protected void showBannerAd(ViewGroup banner, ViewGroup banner2) {
    }

    protected void showLoading(String msg) {
        resetUi();
        loading = tip(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    /**
     * Takes the loading dialog down.
     */
    protected void resetUi() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a tip dialog of that icon type, until it is dismissed.
     */
    public static QMUITipDialog tip(Context context, int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows a tip dialog over the screen of view for a moment.
     */
    public static void showTip(View view, int iconType, String msg) {
        QMUITipDialog dialog = tip(view.getContext(), iconType, msg);
        view.postDelayed(dialog::dismiss, 1500);
    }
}
