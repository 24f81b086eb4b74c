/*
 * Holds a book's comment page: the book's header in book and the CommentInfo entries in comments.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.CommentInfo;

import java.util.List;

public class BookCommentsResult {
    CommentBookInfo book;
    List<CommentInfo> comments;

    public CommentBookInfo getBook() {
        return book;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }
}
