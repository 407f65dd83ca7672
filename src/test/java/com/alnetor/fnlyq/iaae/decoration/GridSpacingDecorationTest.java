/*
 * Lays out six items in a three-column grid with GridSpacingDecoration and checks the offsets it
 * gives each one.
 */
package com.alnetor.fnlyq.iaae.decoration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.fnlyq.iaae.adapter.ButtonAdapter;
import com.alnetor.fnlyq.iaae.entity.BtnModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    @Test
    public void threeColumnsShareTheSpacingAndLaterRowsGetTheTopGap() {
        Context context = RuntimeEnvironment.getApplication();
        List<BtnModel> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            items.add(new BtnModel("item " + i));
        }
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(new ButtonAdapter(items));
        GridSpacingDecoration spacing = new GridSpacingDecoration(3, 10, 30);
        grid.addItemDecoration(spacing);
        // Measuring and laying out at 600 by 600 makes all six children exist, so getChildAt finds
        // each one and the decoration can read its position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 600);

        // Left, top and right per item, with bottom always 0. Left grows by 10 per column while
        // right shrinks by 10, so every cell gives up 20 px and all three stay equal; for column 1
        // that is 10 and 10. The first row has no top gap and the second gets 10.
        int[][] leftTopRight = {{0, 0, 20}, {10, 0, 10}, {20, 0, 0}, {0, 10, 20}, {10, 10, 10}, {20, 10, 0}};
        for (int i = 0; i < 6; i++) {
            Rect offsets = new Rect();
            spacing.getItemOffsets(offsets, grid.getChildAt(i), grid, new RecyclerView.State());
            assertEquals(new Rect(leftTopRight[i][0], leftTopRight[i][1], leftTopRight[i][2], 0), offsets);
        }
    }
}
