/*
 * Holds one of the user's own comments together with the book it belongs to.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.CommentInfo;

/**
 * One of the user's own comments: the comment's fields plus the book it was written on.
 */
public class MyEvaluateResult {
    int id;
    String cover;
    String nick_name;
    String add_time;
    float score;
    String content;
    String level;
    String count;
    String book_name;
    int book_id;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getBook_name() {
        return book_name;
    }

    public int getBook_id() {
        return book_id;
    }

    /**
     * The comment part, for the reply screen.
     */
    public CommentInfo transCommentInfo() {
        // Arguments are passed by position, so their order must match CommentInfo's constructor
        // parameters; book_name and book_id are left out.
        return new CommentInfo(id, cover, nick_name, add_time, score, content, level, count);
    }
}
