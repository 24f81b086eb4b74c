/*
 * Connects BookDetailActivity's fields to views of a source layout by id. It gives nine views a
 * click listener that passes the tapped view to the activity's single onViewClicked(View) method.
 * Seven of those clickable views also fill activity fields, while the two arrow layouts only
 * receive listeners. unbind clears every field, detaches all nine listeners through private view
 * references, and throws if it is run again.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private BookDetailActivity target;

  /**
   * Each private view here is saved only so that unbind can detach its listener after the matching
   * activity field, if there is one, has been nulled.
   */
  private View backImgView;

  private View shareView;

  private View shelfLayoutView;

  private View readLayoutView;

  private View buyLayoutView;

  private View chapterClickView;

  private View chapterTypeView;

  /**
   * The two arrow layouts have no activity field, so these references are unbind's only way to
   * reach them.
   */
  private View otherArrowLayoutView;

  private View summaryArrowLayoutView;

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field description, when
    // source lacks the id or holds a view of another type. Construction stops at the first
    // failure, and fields later in the list stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field is named backImg but the id is rank_back_img, so renaming either side means
    // changing this lookup.
    view = Utils.findRequiredView(source, R.id.rank_back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.rank_back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // Every listener passes v, the clicked view, so onViewClicked learns which of the nine views
    // was tapped and has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    // share follows the same steps as backImg: find the view, cast it into the field, save it for
    // unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookAuthor = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'bookAuthor'", TextView.class);
    target.bookCount = Utils.findRequiredViewAsType(source, R.id.book_count, "field 'bookCount'", TextView.class);
    target.novelRating = Utils.findRequiredViewAsType(source, R.id.novel_rating, "field 'novelRating'", RatingBar.class);
    target.novelScore = Utils.findRequiredViewAsType(source, R.id.novel_score, "field 'novelScore'", TextView.class);
    target.bookStatus = Utils.findRequiredViewAsType(source, R.id.book_status, "field 'bookStatus'", TextView.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.childClassify = Utils
        .findRequiredViewAsType(source, R.id.child_classify, "field 'childClassify'", TextView.class);
    target.bookSummary = Utils.findRequiredViewAsType(source, R.id.book_summary, "field 'bookSummary'", TextView.class);
    target.chapterCount = Utils.findRequiredViewAsType(source, R.id.chapter_count, "field 'chapterCount'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
    // first, second and third are three separate TextViews, each bound to the id with the same
    // name.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.writeComment = Utils
        .findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", LinearLayout.class);
    target.commentLayout = Utils
        .findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    target.detailBooks = Utils.findRequiredViewAsType(source, R.id.detail_books, "field 'detailBooks'", RecyclerView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.shelfImg = Utils.findRequiredViewAsType(source, R.id.shelf_img, "field 'shelfImg'", ImageView.class);
    target.shelfStatus = Utils.findRequiredViewAsType(source, R.id.shelf_status, "field 'shelfStatus'", TextView.class);
    // The shelf, read and buy layouts in the bottom bar are clickable. The image and status views
    // beside shelf and buy are bound as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.shelf_layout, "field 'shelfLayout' and method 'onViewClicked'");
    target.shelfLayout = Utils.castView(view, R.id.shelf_layout, "field 'shelfLayout'", LinearLayout.class);
    shelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_layout, "field 'readLayout' and method 'onViewClicked'");
    target.readLayout = Utils.castView(view, R.id.read_layout, "field 'readLayout'", LinearLayout.class);
    readLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buyImg = Utils.findRequiredViewAsType(source, R.id.buy_img, "field 'buyImg'", ImageView.class);
    target.buyStatus = Utils.findRequiredViewAsType(source, R.id.buy_status, "field 'buyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayout' and method 'onViewClicked'");
    target.buyLayout = Utils.castView(view, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    buyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailBottom = Utils.findRequiredViewAsType(source, R.id.detail_bottom, "field 'detailBottom'", LinearLayout.class);
    target.allComment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'allComment'", LinearLayout.class);
    // drawerLayout, drawerLeft, leftStatus, listChapterCount and chapterList are all looked up in
    // the same source, so the drawer views must be inside the hierarchy passed in.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The field chapterClick maps to the id detail_chapter_click, another place where field and id
    // names differ.
    view = Utils.findRequiredView(source, R.id.detail_chapter_click, "field 'chapterClick' and method 'onViewClicked'");
    target.chapterClick = Utils.castView(view, R.id.detail_chapter_click, "field 'chapterClick'", RelativeLayout.class);
    chapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drawerLeft = Utils.findRequiredViewAsType(source, R.id.drawer_left, "field 'drawerLeft'", LinearLayout.class);
    target.leftStatus = Utils.findRequiredViewAsType(source, R.id.left_status, "field 'leftStatus'", TextView.class);
    target.listChapterCount = Utils
        .findRequiredViewAsType(source, R.id.list_chapter_count, "field 'listChapterCount'", TextView.class);
    target.chapterList = Utils.findRequiredViewAsType(source, R.id.chapter_list, "field 'chapterList'", RecyclerView.class);
    // chapterType is an ImageView that is both a field and a click source, handled in the same way
    // as the layouts above.
    view = Utils.findRequiredView(source, R.id.chapter_type, "field 'chapterType' and method 'onViewClicked'");
    target.chapterType = Utils.castView(view, R.id.chapter_type, "field 'chapterType'", ImageView.class);
    chapterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // summaryArrow and otherArrow are bound as plain images. Taps on them are caught by their
    // enclosing layouts, which are bound below without fields.
    target.summaryArrow = Utils.findRequiredViewAsType(source, R.id.summary_arrow, "field 'summaryArrow'", ImageView.class);
    target.otherArrow = Utils.findRequiredViewAsType(source, R.id.other_arrow, "field 'otherArrow'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentTotalLayout = Utils
        .findRequiredViewAsType(source, R.id.comment_total_layout, "field 'commentTotalLayout'", LinearLayout.class);
    // The description mentions only the method because no field receives this view, yet a missing
    // other_arrow_layout still throws.
    view = Utils.findRequiredView(source, R.id.other_arrow_layout, "method 'onViewClicked'");
    otherArrowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same applies to summary_arrow_layout: it has a listener and a private reference but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.summary_arrow_layout, "method 'onViewClicked'");
    summaryArrowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // A repeat unbind throws here, before it could call setOnClickListener on references already
    // nulled, which would raise NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. This order works because the listeners are
    // reached through the private references, not through the activity's fields.
    target.title = null;
    target.backImg = null;
    target.back = null;
    target.share = null;
    target.bookCover = null;
    target.bookName = null;
    target.bookAuthor = null;
    target.bookCount = null;
    target.novelRating = null;
    target.novelScore = null;
    target.bookStatus = null;
    target.classify = null;
    target.childClassify = null;
    target.bookSummary = null;
    target.chapterCount = null;
    target.listLayout = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.commentCount = null;
    target.writeComment = null;
    target.commentLayout = null;
    target.commentList = null;
    target.detailBooks = null;
    target.updateTime = null;
    target.shelfImg = null;
    target.shelfStatus = null;
    target.shelfLayout = null;
    target.readLayout = null;
    target.buyImg = null;
    target.buyStatus = null;
    target.buyLayout = null;
    target.detailBottom = null;
    target.allComment = null;
    target.drawerLayout = null;
    target.chapterClick = null;
    target.drawerLeft = null;
    target.leftStatus = null;
    target.listChapterCount = null;
    target.chapterList = null;
    target.chapterType = null;
    target.summaryArrow = null;
    target.otherArrow = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.commentTotalLayout = null;

    // Removing each listener releases the anonymous listener's capture of target, so these views
    // no longer hold the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shelfLayoutView.setOnClickListener(null);
    shelfLayoutView = null;
    readLayoutView.setOnClickListener(null);
    readLayoutView = null;
    buyLayoutView.setOnClickListener(null);
    buyLayoutView = null;
    chapterClickView.setOnClickListener(null);
    chapterClickView = null;
    chapterTypeView.setOnClickListener(null);
    chapterTypeView = null;
    // The two arrow layouts without fields are detached last, through the references saved in the
    // constructor.
    otherArrowLayoutView.setOnClickListener(null);
    otherArrowLayoutView = null;
    summaryArrowLayoutView.setOnClickListener(null);
    summaryArrowLayoutView = null;
  }
}
