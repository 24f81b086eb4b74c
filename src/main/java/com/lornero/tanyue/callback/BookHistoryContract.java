package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookHistoryResult;

import java.util.ArrayList;

/**
 * 历史回调
 */
public interface BookHistoryContract {

    /**
     * History arrives as an ArrayList. Shelving a book and clearing report separately, each with an
     * untyped result.
     */
    interface BookHistoryCallback extends BaseView {

        void onBookHistory(BaseResult<ArrayList<BookHistoryResult>> result);

        void onBookShelved(BaseResult result);

        void onHistoryRemoved(BaseResult result);
    }
}
