/*
 * Checks the store tab of Home against the fake server's book-store pages. It covers the two
 * channel pages with their sections and shortcuts, the change-batch and pull-to-refresh reloads,
 * and tab pages that are removed and added again. openStore must run first, since it sets the home
 * field that channel and tap read. channel finds a channel's page among the child fragments of
 * Home's tab fragments. tap clicks a view and returns the intent it started, and names reads a
 * book list the way a user scrolling it would.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.TabHost;

import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.BookListActivity;
import com.lornero.tanyue.ui.activity.ClassifyActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.RankActivity;
import com.lornero.tanyue.ui.activity.RankChildActivity;
import com.lornero.tanyue.ui.activity.RecommendActivity;
import com.lornero.tanyue.ui.activity.SaleActivity;
import com.lornero.tanyue.ui.activity.SearchActivity;
import com.lornero.tanyue.ui.fragment.FemaleFragment;
import com.lornero.tanyue.ui.fragment.MaleFragment;

import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The store tab of Home: channels, sections, change batch, pull to refresh, shortcuts. */
public class StoreTabTest extends AppTestCase {

    HomeActivity home;

    /** Opens Home, taps the store tab and waits until both channels have loaded. */
    HomeActivity openStore() {
        home = launch(HomeActivity.class, new Intent(app(), HomeActivity.class));
        // the tab's tap (Robolectric's TabHost puts no click listener on the tab views)
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Two index requests, one per channel, together with the male page's rank section in
        // place, mean that both channels have loaded.
        waitFor(() -> server.served("book-store/index.html") == 2 && find(channel(MaleFragment.class), "热销榜") != null);
        return home;
    }

    /** The page of the store's male or female channel. */
    View channel(Class<? extends Fragment> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // The channel pages are child fragments of the store's tab fragment, so both levels
            // are walked.
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page.getView();
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a view of the store and returns the activity intent that the tap started. */
    Intent tap(View view) {
        // A row's text views are often not clickable themselves, so the click goes to the nearest
        // clickable ancestor, as a finger's would.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
        // Robolectric removes the intent as it is read, so each tap sees only the activity it
        // started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }

    static void assertOpens(Intent intent, Class<?> screen, String key, Object value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null key checks only which screen opened.
        if (key != null) {
            assertEquals(value, intent.getExtras().get(key));
        }
    }

    @Test
    public void channelsSectionsChangeBatchRefreshAndTappedBooksOpenTheirDetail() {
        openStore();
        ViewPager pager = home.findViewById(R.id.store_pager);
        View male = channel(MaleFragment.class);
        // The pager opens on item 0, and the 男生 label moves it to item 1.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(texts(channel(FemaleFragment.class)).contains("凤栖梧桐"));
        click(home.getWindow().getDecorView(), "男生");
        assertEquals(1, pager.getCurrentItem());
        for (String section : new String[]{"主编力荐", "精品推荐", "新书上架", "免费专区", "完本精选", "精选书单", "原创榜", "热销榜"}) {
            assertTrue(section, find(male, section) != null);
        }

        // 换一换 on the new books: the next batch replaces the section's books
        View newBooks = male.findViewById(R.id.newbook_list);
        assertEquals("重启二〇〇八 青冥剑主 夜班急诊室", names(newBooks));
        // The right-hand button of the new-books header asks for the next batch.
        male.findViewById(R.id.newbook_title).findViewById(R.id.right).performClick();
        waitFor(() -> names(newBooks).startsWith("星河炼体诀"));
        // The next batch can repeat a book from the previous one, here 重启二〇〇八.
        assertEquals("星河炼体诀 长安烽火记 重启二〇〇八", names(newBooks));

        // a pull reloads the channel, its first batches again
        assertTrue(pull(male.findViewById(R.id.refresh_layout), true));
        // Two loads at start plus this pull make three index requests.
        waitFor(() -> server.served("book-store/index.html") == 3);
        waitFor(() -> names(male.findViewById(R.id.newbook_list)).equals("重启二〇〇八 青冥剑主 夜班急诊室"));

        // the banner's first book (the page in view) and a rank's book open their details and are reported
        ViewPager banner = male.findViewById(R.id.top_images);
        View shown = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too. The page whose left edge equals
            // the pager's scroll offset is the one shown.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                shown = banner.getChildAt(i);
            }
        }
        assertOpens(tap(shown), BookDetailActivity.class, "book_id", 1);
        assertOpens(tap(find(male.findViewById(R.id.hot_list), "星河炼体诀")), BookDetailActivity.class, "book_id", 2);
        // The server counts one click each for books 1 and 2, the two just tapped.
        waitFor(() -> server.clicks("1") == 1 && server.clicks("2") == 1);
    }

    @Test
    public void shortcutsOpenTheirPagesForTheChannel() {
        openStore();
        View female = channel(FemaleFragment.class);
        // The female channel's shortcuts carry their own page ids, 4 and 15, where the male ones
        // below use 3 and 7.
        assertOpens(tap(find(female, "精选")), RecommendActivity.class, "page_id", "4");
        assertOpens(tap(find(female, "特价")), SaleActivity.class, "page_id", "15");
        click(home.getWindow().getDecorView(), "男生");
        View male = channel(MaleFragment.class);
        assertOpens(tap(find(male, "分类")), ClassifyActivity.class, null, null);
        assertOpens(tap(find(male, "精选")), RecommendActivity.class, "page_id", "3");
        assertOpens(tap(find(male, "排行")), RankActivity.class, "channel_id", "5");
        assertOpens(tap(find(male, "完本")), RecommendActivity.class, "page_id", "8");
        assertOpens(tap(find(male, "特价")), SaleActivity.class, "page_id", "7");
        assertOpens(tap(male.findViewById(R.id.best_more)), RecommendActivity.class, "page_id", "3");
        // The original-rank more link also passes the rank's name.
        Intent rank = tap(male.findViewById(R.id.original_more));
        assertOpens(rank, RankChildActivity.class, "page_id", "25");
        assertEquals("原创榜", rank.getStringExtra("rank_name"));
        assertOpens(tap(male.findViewById(R.id.hot_more)), RankChildActivity.class, "page_id", "26");
        assertOpens(tap(find(male, "少年热血成长记")), BookListActivity.class, "book_list_id", "1");
        assertOpens(tap(home.findViewById(R.id.search)), SearchActivity.class, null, null);
    }

    @Test
    public void tabPagesRemovedAndAddedAgainWorkAsBefore() {
        openStore();
        FragmentManager fm = home.getSupportFragmentManager();
        Fragment[] tabs = {fm.findFragmentByTag(home.getString(R.string.book_shelf)),
                fm.findFragmentByTag(home.getString(R.string.book_store))};
        int shelves = server.served("book-shelf/get-books.html");
        RxBus.getInstance().postEvent(1005, true);
        for (Fragment tab : tabs) {
            // Each page instance is removed and added back synchronously. This destroys and
            // recreates its view while the fragment object stays the same.
            fm.beginTransaction().remove(tab).commitNow();
            fm.beginTransaction().add(R.id.realtabcontent, tab).commitNow();
        }
        // the shelf reloads through its presenter, the store's search opens
        waitFor(() -> server.served("book-shelf/get-books.html") > shelves);
        assertOpens(tap(tabs[1].getView().findViewById(R.id.search)), SearchActivity.class, null, null);
        for (Fragment tab : tabs) {
            fm.beginTransaction().remove(tab).commitNow();
        }
    }

    /** The book names a list shows, in order, as a user reads them scrolling it to its end. */
    static String names(View view) {
        RecyclerView list = (RecyclerView) view;
        // Keyed by adapter position, so a row seen on two scroll steps counts once and the names
        // come out in list order.
        TreeMap<Integer, CharSequence> seen = new TreeMap<>();
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // canScrollVertically is read before scrolling, so the step that reaches the end is still
        // read.
        for (boolean more = true; more; ) {
            more = list.canScrollVertically(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.book_name);
                if (name != null) {
                    seen.put(list.getChildAdapterPosition(list.getChildAt(i)), name.getText());
                }
            }
            // Each step moves half the height plus one, so it overlaps the last and no row is
            // skipped between two reads; an 800-pixel list moves 401 pixels.
            list.scrollBy(0, list.getHeight() / 2 + 1);
            ShadowLooper.idleMainLooper();
        }
        return String.join(" ", seen.values());
    }
}
