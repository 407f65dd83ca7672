/*
 * Shows a drama or film: title, category, type and its text.
 */
package com.alnetor.fnlyq.iaae.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;
import com.alnetor.fnlyq.iaae.entity.DataModel;

public class ArticleDetailActivity extends BaseActivity {

    /**
     * The item travels as a Serializable extra under the key "item", and initView reads it back
     * under that same key, so DataModel must stay Serializable.
     */
    public static void start(Context context, DataModel item) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("item", item));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        // A launch without the "item" extra gives null here, and the next line then throws, so
        // every launch should go through start.
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        // For example, category 电影 and type 动作 give the first line "电影 · 动作", then a blank line,
        // then the item's text.
        initBackBar(findViewById(R.id.topBar), item.title);
        ((TextView) findViewById(R.id.text)).setText(item.category + " · " + item.type + "\n\n" + item.text);
    }
}
