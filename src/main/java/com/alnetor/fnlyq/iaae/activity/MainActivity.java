/*
 * The start screen: six tab fragments behind a bottom bar of six text tabs, one shown at a time.
 * A fragment is added the first time its tab is checked and only hidden when another is shown;
 * when the activity is recreated, the fragments that the FragmentManager restored are used.
 */
package com.alnetor.fnlyq.iaae.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;
import com.alnetor.fnlyq.iaae.fragment.ArticleFrament;
import com.alnetor.fnlyq.iaae.fragment.DubFragment;
import com.alnetor.fnlyq.iaae.fragment.PlayerFrament;
import com.alnetor.fnlyq.iaae.fragment.SettingFragment;
import com.alnetor.fnlyq.iaae.fragment.ToolFrament;
import com.alnetor.fnlyq.iaae.fragment.VideoEditFrament;

public class MainActivity extends BaseActivity {
    /**
     * In the order of the tabs in activity_main.
     */
    private final Fragment[] fragments = {new VideoEditFrament(), new ToolFrament(), new PlayerFrament(),
            new ArticleFrament(), new DubFragment(), new SettingFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            fragments[i] = restored != null ? restored : fragments[i];
        }
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> show(group.indexOfChild(group.findViewById(checkedId))));
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : fragments) {
            if (other.isAdded() && other != fragments[index]) {
                transaction.hide(other);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index], "tab" + index);
        }
        transaction.commitNow();
    }
}
