/*
 * New book comment body; score is an int here, while CommentInfo reads scores back as floats.
 */
package com.lornero.tanyue.bean.request;

public class BookCommentAddRequest extends BaseRequest {
    int book_id;
    String content;
    int score;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
