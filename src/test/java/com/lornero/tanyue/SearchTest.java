/*
 * Drives the search screen and the results screen under Robolectric. Each test starts with an
 * empty stored history. The search helper types a keyword and presses search on either screen, and
 * the tests check the hot recommendations, one-book pages of results, paging to the end with and
 * without the network, and how history is kept and cleared. Book lists are read with
 * StoreTabTest.names, and taps that open books are checked with BrowseStoreTest.assertTapOpens.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lornero.tanyue.ui.activity.SearchActivity;
import com.lornero.tanyue.ui.activity.SearchResultActivity;
import com.lornero.tanyue.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search: hot recommendations, results by title and author, paging, history. */
public class SearchTest extends AppTestCase {

    @Before
    public void noHistory() {
        // the app's prefs singleton outlives the Application of an earlier test
        SharePreferenceUtil.getInstance(app()).clearString("search_history");
    }

    /**
     * It returns the same activity so calls can chain into follow. The search and results screens
     * both carry searchview and search, so it works on either.
     */
    static Activity search(Activity from, String keyword) {
        ((EditText) from.findViewById(R.id.searchview)).setText(keyword);
        click(from, R.id.search);
        return from;
    }

    @Test
    public void searchesByTitleAndAuthorPagesToTheEndAndOpensBooks() {
        Activity search = launch(SearchActivity.class, new Intent(app(), SearchActivity.class));
        waitForText(search, "灯塔咖啡馆");
        assertTrue(texts(search).contains("重启二〇〇八\n凤栖梧桐\n青冥剑主\n"));

        // A keyword of spaces only counts as empty: a toast shows and no activity starts.
        search(search, "  ");
        assertEquals("请输入书名或作者", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // "青" is in one book's title and in another's author, one book a page
        Activity results = follow(search(search, "青"));
        View list = results.findViewById(R.id.search_result);
        waitFor(() -> StoreTabTest.names(list).equals("青冥剑主"));
        assertAPullWithoutNetworkEnds(results.findViewById(R.id.refresh_layout));
        assertTrue(pull(results.findViewById(R.id.refresh_layout), false));
        waitFor(() -> StoreTabTest.names(list).equals("青冥剑主 长安烽火记"));
        assertFalse(pull(results.findViewById(R.id.refresh_layout), false));

        // a new keyword starts again from its first page
        search(results, "重启");
        waitFor(() -> StoreTabTest.names(list).equals("重启二〇〇八"));
        BrowseStoreTest.assertTapOpens(results, list, "重启二〇〇八", 3);

        BrowseStoreTest.assertTapOpens(search, search.findViewById(R.id.search_recomands), "凤栖梧桐", 6);
        assertTrue(search.isFinishing());
        // The recommendations are fetched once for the whole test, although the screen is used
        // twice.
        assertEquals(1, server.served("book-shelf/recommend-search.html"));
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestFirstSearchesAgainAndClears() {
        Activity search = launch(SearchActivity.class, new Intent(app(), SearchActivity.class));
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
        Activity results = follow(search(search, "青"));
        // The serve counts make sure both pages of "青" were requested before the next searches, so
        // paging adds no second entry to the history.
        waitFor(() -> server.served("book-shelf/search.html") == 1);
        pull(results.findViewById(R.id.refresh_layout), false);
        waitFor(() -> server.served("book-shelf/search.html") == 2);
        search(results, "重启");
        search(results, "青");

        search = launch(SearchActivity.class, new Intent(app(), SearchActivity.class));
        // "青" was searched twice but appears once, moved to the front as the newest entry.
        assertEquals("青\n重启\n", texts(search.findViewById(R.id.search_list)));
        click(search.findViewById(R.id.search_list), "重启");
        // Tapping a history entry starts the results with that keyword in the search_key extra.
        assertEquals("重启", shadowOf(search).getNextStartedActivity().getStringExtra("search_key"));

        // Clearing hides the history section, and the cleared state lasts into a newly opened
        // search screen.
        click(search, R.id.clear_history);
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
        search = launch(SearchActivity.class, new Intent(app(), SearchActivity.class));
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
    }
}
