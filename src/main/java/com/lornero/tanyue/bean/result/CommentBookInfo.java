/*
 * Holds the header of a book's comment page: name, cover, score and comment count, as carried in
 * BookCommentsResult.book.
 */
package com.lornero.tanyue.bean.result;

public class CommentBookInfo {
    String book_name;
    String cover;
    float score;
    int comments_count;

    public String getBook_name() {
        return book_name;
    }

    public String getCover() {
        return cover;
    }

    public float getScore() {
        return score;
    }

    public int getComments_count() {
        return comments_count;
    }
}
