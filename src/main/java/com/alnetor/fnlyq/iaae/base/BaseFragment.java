/*
 * Base of the tab fragments: the host as context and activity, deferred actions (requestAction ->
 * lazyLoad -> onLazyLoad), loading and tip dialogs, toasts, and an EventBus registration for the
 * life of a fragment that has @Subscribe methods.
 */
package com.alnetor.fnlyq.iaae.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;
import com.alnetor.fnlyq.iaae.ui.BaseViewFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public abstract class BaseFragment extends BaseViewFragment {
    protected Context mContext;
    protected Activity mActivity;
    protected Context context;
    protected Activity activity;
    private QMUITipDialog loading;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both pairs of names hold the same objects, so a subclass may use either pair.
        mContext = this.context = context;
        // requireActivity cannot fail here, because onAttach runs after the fragment is attached
        // to its host.
        mActivity = activity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMethods lists only public methods, including inherited ones, so a public @Subscribe
        // method in a superclass also leads to registration, while a non-public one does not.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                // The loop returns after the first annotated method, so the fragment registers
                // only once.
                EventBus.getDefault().register(this);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only fragments that were registered in onCreate are unregistered, and the check keeps
        // the others out of unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Subclasses usually override onLazyLoad, while requestAction and lazyLoad pass the call
     * straight through, so overriding either of them can hold back or add to the load.
     */
    protected void requestAction() {
        lazyLoad();
    }

    protected void lazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }

    protected void showLoading(String msg) {
        // The old dialog is dismissed first, so repeated calls never leave more than one loading
        // dialog on screen.
        hideLoading();
        loading = BaseActivity.tip(mContext, QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        // The tip closes by itself after 1500 ms, through BaseActivity.showTip.
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    protected void showToast(String msg) {
        // This needs the fragment to be attached, because mContext is set only in onAttach.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
