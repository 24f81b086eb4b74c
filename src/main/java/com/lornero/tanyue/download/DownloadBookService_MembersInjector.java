/*
 * Dagger members injector for DownloadBookService: injectMembers fills the service's presenter
 * field from the provider it was created with.
 */
package com.lornero.tanyue.download;

import com.lornero.tanyue.presenter.ChapterContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadBookService_MembersInjector implements MembersInjector<DownloadBookService> {
  private final Provider<ChapterContentPresenter> chapterContentPresenterProvider;

  public DownloadBookService_MembersInjector(Provider<ChapterContentPresenter> chapterContentPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert chapterContentPresenterProvider != null;
    this.chapterContentPresenterProvider = chapterContentPresenterProvider;
  }

  public static MembersInjector<DownloadBookService> create(Provider<ChapterContentPresenter> chapterContentPresenterProvider) {
      return new DownloadBookService_MembersInjector(chapterContentPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadBookService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so each service instance gets whatever get()
    // returns at that moment.
    instance.presenter = chapterContentPresenterProvider.get();

  }
}
