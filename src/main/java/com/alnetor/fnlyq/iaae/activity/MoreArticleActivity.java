/*
 * Lists the items of one type of a category; an item opens its detail.
 */
package com.alnetor.fnlyq.iaae.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;
import com.alnetor.fnlyq.iaae.adapter.DataModelAdapter;
import com.alnetor.fnlyq.iaae.data.DataModelRepository;
import com.alnetor.fnlyq.iaae.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

public class MoreArticleActivity extends BaseActivity {

    /**
     * Both values travel as extras, and initView lists only the items that match both the category
     * and the type.
     */
    public static void start(Context context, String category, String type) {
        context.startActivity(new Intent(context, MoreArticleActivity.class)
                .putExtra("category", category).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        // The type is both the screen's title and the filter, and it must be spelled exactly as in
        // the data file, for example 古装.
        String type = getIntent().getStringExtra("type");
        initBackBar(findViewById(R.id.topBar), type);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        DataModelAdapter adapter = new DataModelAdapter();
        list.setAdapter(adapter);
        // getItem reads the adapter's current list, so a click opens the item shown at that
        // position.
        adapter.setOnItemClickListener((a, view, position) -> ArticleDetailActivity.start(this, adapter.getItem(position)));
        // The repository reads the asset file, so the filtering runs on a plain thread and only
        // the result is handed back to the main thread.
        new Thread(() -> {
            List<DataModel> items = new ArrayList<>();
            for (DataModel item : DataModelRepository.getByCategory(getIntent().getStringExtra("category"))) {
                if (item.type.equals(type)) {
                    items.add(item);
                }
            }
            // The adapter is touched only on the main thread, and setNewInstance replaces the list
            // in one step; when nothing matches, the list is empty.
            runOnUiThread(() -> adapter.setNewInstance(items));
        }).start();
    }
}
