/*
 * Declares the view callback that receives a book list as a List of BookListInfo inside a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.BookListInfo;
import com.lornero.tanyue.bean.result.BaseResult;

import java.util.List;

/**
 * 书单回调
 */
public interface BookListContract {

    interface BookListCallback extends BaseView {

        void onBookList (BaseResult<List<BookListInfo>> result);
    }
}
