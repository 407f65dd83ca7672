/*
 * Exercises the drama tab (index 3): its two buttons switch the pager, each page lists only its
 * own category, and items and types open their screens.
 */
package com.alnetor.fnlyq.iaae.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.ArticleDetailActivity;
import com.alnetor.fnlyq.iaae.activity.MoreArticleActivity;
import com.alnetor.fnlyq.iaae.adapter.DataModelAdapter;
import com.alnetor.fnlyq.iaae.entity.DataModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ArticleFramentTest extends AppTest {

    /**
     * Polls until the adapter holds count items and its first row is bound, since the lists fill
     * only after the looper and any background work run; returns the adapter's data.
     */
    private static List<DataModel> listed(RecyclerView list, int count) {
        DataModelAdapter adapter = (DataModelAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == count && list.findViewHolderForAdapterPosition(0) != null);
        return adapter.getData();
    }

    @Test
    public void checkingFilmsTurnsToPageOneAndEnlargesItsTab() {
        ArticleFrament dramas = openTab(3);
        dramas.rbBtn2.performClick();
        assertEquals(1, dramas.pager.getCurrentItem());
        // The checked button's text is 18 and the other's 15.
        assertEquals(18, dramas.rbBtn2.getTextSize(), 0);
        assertEquals(15, dramas.rbBtn1.getTextSize(), 0);
        dramas.rbBtn1.performClick();
        assertEquals(0, dramas.pager.getCurrentItem());
        assertEquals(18, dramas.rbBtn1.getTextSize(), 0);
    }

    @Test
    public void eachPageListsItsCategoryAndOpensItsItemsAndTypes() {
        ArticleFrament dramas = openTab(3);
        // Child fragment 0 is the drama page; all 8 of its items are 电视剧.
        ShareFragment series = (ShareFragment) dramas.getChildFragmentManager().getFragments().get(0);
        assertTrue(listed(series.list1, 8).stream().allMatch(item -> item.category.equals("电视剧")));
        dramas.rbBtn2.performClick();
        // The film page is looked up only after it has been turned to.
        ShareFragment2 films = (ShareFragment2) dramas.getChildFragmentManager().getFragments().get(1);
        List<DataModel> items = listed(films.list1, 8);
        assertTrue(items.stream().allMatch(item -> item.category.equals("电影")));

        // A tap on the first film starts ArticleDetailActivity; building that activity from the
        // intent shows the film's title in the top bar.
        films.list1.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        ArticleDetailActivity shown = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        assertTrue(shows(shown.findViewById(R.id.topBar), items.get(0).title));

        // Type button 3 carries the type 爱情, and the list it opens holds two films, each of that
        // type in the 电影 category.
        films.btnList.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals("爱情", more.getStringExtra("type"));
        MoreArticleActivity typeList = Robolectric.buildActivity(MoreArticleActivity.class, more).setup().get();
        List<DataModel> ofType = listed(typeList.findViewById(R.id.list), 2);
        assertTrue(ofType.stream().allMatch(item -> item.category.equals("电影") && item.type.equals("爱情")));
    }
}
