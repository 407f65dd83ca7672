/*
 * Lets the user write feedback and hands the text on to an app of the device that sends it.
 */
package com.alnetor.fnlyq.iaae.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initBackBar(findViewById(R.id.topBar), "意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.send).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, content.getText().toString()), "发送反馈")));
    }
}
