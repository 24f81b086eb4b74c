/*
 * Checks a star rating and review text, then builds a request from the current user's session and
 * the book id and hands it to the injected presenter. Replies come back through the two callback
 * methods, and each hides the loading indicator before acting. initView binds the views, so the
 * click handler and the callbacks depend on it having run first. A successful post broadcasts two
 * bus events and closes the screen.
 */
package com.lornero.tanyue.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.request.BookCommentAddRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.callback.CommentAddContract.CommentAddCallback;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.BookCommentAddPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

/**
 * Form for posting a rating and review of one book; the presenter reports back through
 * onCommentAdded on success or failure code, or onResult.
 */
public class BookCommentAddActivity extends LoadingBaseActivity<BookCommentAddPresenter>
    implements CommentAddCallback {

  @BindView(R.id.head)
  CommonTitle head;
  @BindView(R.id.rating_bar)
  RatingBar ratingBar;
  @BindView(R.id.content)
  EditText content;
  @BindView(R.id.submit)
  Button submit;

  /**
   * Read from the launching intent's book_id extra. It stays -1 when the extra is absent and is
   * copied into each request as is.
   */
  int bookId;

  /**
   * Nothing is fetched up front; this screen only sends data when submit is tapped.
   */
  @Override
  protected void loadData() {

  }

  @Override
  protected void initInjector() {
    // Builds a new component on each call and injects into this activity, which fills its injected
    // fields before any click can use presenter.
    DaggerAppComponent.builder().build().injectBookCommentAddActivity(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_publish_review;
  }

  @Override
  protected void initView() {
    // Binding must come first, because head and the other bound fields are null until it runs.
    ButterKnife.bind(this);
    bookId = getIntent().getIntExtra("book_id", -1);
    head.setOnBackListener(new CommonTitle.OnBackListener() {
      @Override
      public void onBack() {
        finish();
      }
    });
  }

  @OnClick(R.id.submit)
  public void onViewClicked() {
    // The cast truncates getRating, so a half star (0.5) becomes 0 and is rejected just like no
    // rating.
    if ((int) ratingBar.getRating() == 0) {
      ToastFactory.showShortToast(this, "请打分");
      return;
    }
    // Trimming first means input made only of spaces fails the empty check.
    String commentText = content.getText().toString().trim();
    if (TextUtils.isEmpty(commentText)) {
      ToastFactory.showShortToast(this, "请输入您要说的话");
      return;
    }
    BookCommentAddRequest request = new BookCommentAddRequest();

    // With no stored user, nothing is sent and no loading is shown; the user is sent to log in
    // instead.
    UserSession user = Utils.getCurrentUser();
    if (user != null) {
      request.setToken(user.getSession());
      request.setUid(user.getUserId());
      request.setBook_id(bookId);
      request.setContent(commentText);
      // The same truncation applies here, so a 3.5 rating is sent as score 3.
      request.setScore((int) ratingBar.getRating());

      // Loading is shown only once a request is really sent; both onResult and onCommentAdded hide
      // it again.
      showLoading();
      presenter.addComment(request);
    } else {
      goToLogin();
    }
  }

  @Override
  public void onResult(int errCode, String message) {
    hideLoading();
    showErrorToast(errCode, message);
  }

  @Override
  public void onCommentAdded(BaseResult result) {
    hideLoading();
    // Any code other than ErrorCodes.SUCCESS counts as a failure and is reported through onResult.
    // On that path hideLoading runs twice in a row with no request in between.
    if (ErrorCodes.SUCCESS == result.getCode()) {
      ToastFactory.showShortToast(this, "发表成功");
      // Events 1008 and 1009 are both posted with true for subscribers on the bus, before finish
      // closes the screen.
      RxBus.getInstance().postEvent(1008, true);
      RxBus.getInstance().postEvent(1009, true);
      finish();
    } else {
      onResult(result.getCode(), result.getMessage());
    }
  }
}
