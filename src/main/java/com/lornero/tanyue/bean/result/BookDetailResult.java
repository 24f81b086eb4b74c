/*
 * Holds a book's detail data as received, with numbers such as words and updatetime kept as
 * strings and not parsed here.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.bean.DetailBookInfo;

import java.util.List;

/**
 * A book's detail page: its info, is_add_shelf (1 = on the user's shelf), the recommended books
 * and the latest comments with their total count.
 */
public class BookDetailResult {
    int id;
    String name;
    String author;
    String cover;
    String words;
    String summary;
    float score;
    String lz_status;
    String cate;
    String keywords;
    String updatetime;
    String disclaimer;
    /**
     * The only field with a setter, so a caller can record a shelf change on an already loaded
     * object without fetching the detail again.
     */
    int is_add_shelf;
    String share_url;
    List<DetailBookInfo> details;
    Comments comments;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getWords() {
        return words;
    }

    public String getSummary() {
        return summary;
    }

    public float getScore() {
        return score;
    }

    public String getLz_status() {
        return lz_status;
    }

    public String getCate() {
        return cate;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public int getIs_add_shelf() {
        return is_add_shelf;
    }

    public void setIs_add_shelf(int is_add_shelf) {
        this.is_add_shelf = is_add_shelf;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<DetailBookInfo> getDetails() {
        return details;
    }

    public Comments getComments() {
        return comments;
    }

    /**
     * total is a separate count and can exceed the size of comments, which holds only the entries
     * sent with the detail.
     */
    public static class Comments {
        int total;
        List<CommentInfo> comments;

        public int getTotal() {
            return total;
        }

        public List<CommentInfo> getComments() {
            return comments;
        }
    }
}
