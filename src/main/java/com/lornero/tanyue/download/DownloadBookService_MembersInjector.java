package com.lornero.tanyue.download;

import com.lornero.tanyue.presenter.ChapterContentPresenter;

/**
 * Writes the presenter field directly, so that field must stay visible to this class in the same
 * package.
 */
public final class DownloadBookService_MembersInjector implements a.a_2<DownloadBookService> {
  private final javax.a.a_2<ChapterContentPresenter> chapterContentPresenterProvider;

  public DownloadBookService_MembersInjector(javax.a.a_2<ChapterContentPresenter> chapterContentPresenterProvider) {
    assert chapterContentPresenterProvider != null;
    this.chapterContentPresenterProvider = chapterContentPresenterProvider;
  }

  public static a.a_2<DownloadBookService> create(javax.a.a_2<ChapterContentPresenter> chapterContentPresenterProvider) {
      return new DownloadBookService_MembersInjector(chapterContentPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadBookService instance) {
    // A null instance fails here with a message, instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is taken from the provider on each injection.
    instance.presenter = chapterContentPresenterProvider.b();

  }
}
