/*
 * Tests the store's list pages, opened directly with the extras the store passes them: categories
 * with their all and complete tabs, ranks, choice and sale pages, and curated lists. Shared checks
 * tap a book and expect BookDetailActivity with its id, pull load-more until the server's last
 * page, and find a tab's fragment view by class. Several tests also wait for the server to record
 * a click on the opened book.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.BookListActivity;
import com.lornero.tanyue.ui.activity.ClassifyActivity;
import com.lornero.tanyue.ui.activity.RankActivity;
import com.lornero.tanyue.ui.activity.RecommendActivity;
import com.lornero.tanyue.ui.activity.SaleActivity;
import com.lornero.tanyue.ui.fragment.ClassifyAllFragment;
import com.lornero.tanyue.ui.fragment.ClassifyCompleteFragment;

import org.junit.Test;

/** The pages the store's shortcuts open, started with the intents the store gives them. */
public class BrowseStoreTest extends AppTestCase {

    static <T extends Activity> T open(Class<T> screen, String key, String value) {
        // Ids go in as String extras here, not as ints as for the detail.
        return launch(screen, new Intent(app(), screen).putExtra(key, value));
    }

    /** Taps the book shown under root and checks that its detail opens with its id. */
    static void assertTapOpens(Activity activity, View root, String name, int bookId) {
        click(root, name);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing book_id fail instead of reading as a book.
        assertEquals(bookId, next.getIntExtra("book_id", -1));
    }

    /** Pulls a list up twice: the first pull loads one more page, which is empty, so the second can't. */
    void assertLastPageStopsLoadMore(View refresh, String path) {
        // The count is taken first: if the path had been served once, the first pull must bring it
        // to 2 and let the content settle back to offset 0, and then the second pull must not
        // start.
        int asked = server.served(path);
        View content = ((ViewGroup) refresh).getChildAt(0);
        assertTrue(pull(refresh, false));
        waitFor(() -> server.served(path) == asked + 1 && content.getTranslationY() == 0);
        assertFalse(pull(refresh, false));
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Tabs are fragments, so the wanted one is found by class among those the support manager
        // holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void categoryTabsFilterPageToTheEndAndOpenBooks() {
        ClassifyActivity classify = launch(ClassifyActivity.class, new Intent(app(), ClassifyActivity.class));
        waitForText(classify, "古言");
        // Texts come one per line, so a category's name and its subcategories are neighbouring
        // lines.
        assertTrue(texts(classify).contains("玄幻\n东方玄幻  |  异世大陆  |  修真"));
        click(classify.getWindow().getDecorView(), "玄幻");
        FragmentActivity child = (FragmentActivity) follow(classify);
        // The title is either the first text or a whole line of its own.
        assertTrue(texts(child).startsWith("玄幻") || texts(child).contains("\n玄幻\n"));
        waitFor(() -> server.served("book-store/sub-cate-list.html") == 2);
        View all = page(child, ClassifyAllFragment.class);
        waitFor(() -> StoreTabTest.names(all.findViewById(R.id.book_list)).equals("青冥剑主 星河炼体诀"));
        assertLastPageStopsLoadMore(all.findViewById(R.id.refresh_layout), "book-store/sub-cate-list.html");

        // Switching to the complete tab narrows the list to 星河炼体诀 alone, whose id is 2.
        click(child, R.id.complete_bt);
        waitFor(() -> StoreTabTest.names(page(child, ClassifyCompleteFragment.class).findViewById(R.id.book_list)).equals("星河炼体诀"));
        View complete = page(child, ClassifyCompleteFragment.class);
        assertTapOpens(child, complete, "星河炼体诀", 2);
    }

    @Test
    public void rankListPagesToTheEndAndOpensReportedBook() {
        RankActivity rank = open(RankActivity.class, "channel_id", "5");
        ViewGroup ranks = rank.findViewById(R.id.rank_list);
        waitFor(() -> ranks.getChildCount() > 1);
        // each rank shows its cover and its first three books; the second is the hot rank
        assertEquals("重启二〇〇八\n青冥剑主\n星河炼体诀\n", texts(ranks.getChildAt(1)));
        ranks.getChildAt(1).performClick();
        Activity list = follow(rank);
        // The hot rank's full list has five books, two beyond the three shown on its card.
        waitFor(() -> StoreTabTest.names(list.findViewById(R.id.rank_list)).equals("重启二〇〇八 青冥剑主 星河炼体诀 长安烽火记 夜班急诊室"));
        assertTrue(texts(list).startsWith("热销榜") || texts(list).contains("\n热销榜\n"));
        assertLastPageStopsLoadMore(list.findViewById(R.id.refresh_layout), "book-store/rank-sub.html");
        assertTapOpens(list, list.getWindow().getDecorView(), "长安烽火记", 5);
        // Opening a book from this list also records one click for book 5 on the server.
        waitFor(() -> server.clicks("5") == 1);
    }

    @Test
    public void choiceListChangesBatchLoadsMoreToTheEndAndOpensReportedBook() {
        RecommendActivity choice = open(RecommendActivity.class, "page_id", "3");
        View grid = choice.findViewById(R.id.complete_recommend);
        View list = choice.findViewById(R.id.complete_list);
        waitFor(() -> StoreTabTest.names(grid).equals("重启二〇〇八 长安烽火记 青冥剑主"));
        assertEquals("青冥剑主 星河炼体诀 重启二〇〇八 夜班急诊室", StoreTabTest.names(list));
        // 换一换 swaps the grid's three books for another batch, leaving the list as it is.
        click(choice.findViewById(R.id.complete_recommend_title), "换一换");
        waitFor(() -> StoreTabTest.names(grid).equals("夜班急诊室 星河炼体诀 重启二〇〇八"));

        pull(choice.findViewById(R.id.refresh_layout), false);
        // Load-more appends two books to the four already shown.
        waitFor(() -> StoreTabTest.names(list).endsWith("夜班急诊室 长安烽火记"));
        // Further pages come from recommend-change.html, so that is the path counted.
        assertLastPageStopsLoadMore(choice.findViewById(R.id.refresh_layout), "book-store/recommend-change.html");
        assertTapOpens(choice, list, "长安烽火记", 5);
        waitFor(() -> server.clicks("5") == 1);
    }

    @Test
    public void saleListShowsBothPricesAndOpensReportedBook() {
        SaleActivity sale = open(SaleActivity.class, "page_id", "7");
        View list = sale.findViewById(R.id.complete_list);
        waitFor(() -> StoreTabTest.names(list).equals("夜班急诊室"));
        // The sale price and the full price are neighbouring texts in the row.
        assertTrue(texts(list).contains("￥0.99\n￥3.00"));
        assertTapOpens(sale, list, "夜班急诊室", 4);
        waitFor(() -> server.clicks("4") == 1);
    }

    @Test
    public void pullsOnAPageTheServerDoesNotKnowEnd() {
        SaleActivity sale = open(SaleActivity.class, "page_id", "99");
        // Page 99 is unknown to the server; the test only waits for the first request to be
        // served.
        waitFor(() -> server.served("book-store/recommend.html") == 1);
        assertAFailedPullEnds(sale.findViewById(R.id.refresh_layout), true);
        assertAFailedPullEnds(sale.findViewById(R.id.refresh_layout), false);
        // The refresh asked recommend.html again (1 at open plus 1 makes 2), while load-more went
        // to recommend-change.html once.
        assertEquals(2, server.served("book-store/recommend.html"));
        assertEquals(1, server.served("book-store/recommend-change.html"));
    }

    @Test
    public void curatedListShowsItsBooksInOrderAndOpensOne() {
        BookListActivity books = open(BookListActivity.class, "book_list_id", "1");
        waitFor(() -> StoreTabTest.names(books.findViewById(R.id.book_list)).equals("青冥剑主 星河炼体诀 重启二〇〇八"));
        // A row shows its rank, name, author and word count, in that order.
        assertTrue(texts(books).contains("3\n重启二〇〇八\n林间风\n1698字"));
        assertTapOpens(books, books.findViewById(R.id.book_list), "重启二〇〇八", 3);
    }
}
