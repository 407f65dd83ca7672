/*
 * Shows the privacy policy (type 0) or the user agreement (type 1), read from the assets.
 */
package com.alnetor.fnlyq.iaae.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

public class PrivacyActivity extends BaseActivity {
    /**
     * TITLES and FILES are parallel arrays indexed by type, with 0 for the privacy policy and 1
     * for the user agreement, and any other type throws ArrayIndexOutOfBoundsException in
     * initView.
     */
    private static final String[] TITLES = {"隐私政策", "用户协议"};
    private static final String[] FILES = {"privacy.txt", "agreement.txt"};

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        // A launch without the "type" extra falls back to 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        initBackBar(findViewById(R.id.topBar), TITLES[type]);
        // The whole asset is read as UTF-8 on the main thread, and lines() drops each line
        // terminator before the lines are joined with "\n", so "a\r\nb\n" is shown as "a\nb".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(FILES[type]), StandardCharsets.UTF_8))) {
            ((TextView) findViewById(R.id.text)).setText(reader.lines().collect(Collectors.joining("\n")));
        } catch (IOException e) {
            // A missing asset crashes the screen instead of showing empty text.
            throw new IllegalStateException(FILES[type] + " is missing from the assets", e);
        }
    }
}
