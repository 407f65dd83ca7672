/*
 * Shows the settings page: a toggle for personalized recommendations stored in NoticePrefs, plus
 * entries that open feedback and two PrivacyActivity pages. initView draws the toggle icon from
 * the stored value and shows the toggle only for three values of R.string.channel. viewClick flips
 * the stored value and the icon together and confirms the change with a toast.
 */
package com.alnetor.fnlyq.iaae.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.FeedbackActivity;
import com.alnetor.fnlyq.iaae.activity.PrivacyActivity;
import com.alnetor.fnlyq.iaae.base.NoticePrefs;
import com.alnetor.fnlyq.iaae.ui.BaseViewFragment;

public class SettingFragment extends BaseViewFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @OnClick
    public void viewClick(View view){
        // Routes every bound click by view ID; IDs not listed here are ignored.
        switch (view.getId()){
            case R.id.qib_user_notice:
                // The icon is set to the state after the flip, so it matches what NoticePrefs now
                // holds.
                if(NoticePrefs.isRecommendEnabled()){
                    //如果点击, 操作为 关闭
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    NoticePrefs.setRecommendEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else{
                    //如果点击, 操作为 开启
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    NoticePrefs.setRecommendEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.feedback:
                Intent intent=new Intent(getActivity(),FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                // The two privacy entries differ only in the 1 or 0 passed to
                // PrivacyActivity.start.
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        if(NoticePrefs.isRecommendEnabled()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is visible only when the channel string equals one of the three listed
        // values; otherwise it is removed from the layout with GONE.
        if ("vivo".equals(getString(R.string.channel))||"xiaomi".equals(getString(R.string.channel))||"baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        }else{
            qib_user_notice.setVisibility(View.GONE);
        }
    }
}
