/*
 * Plain shelf record that also travels through a Parcel; the Parcel constructor and writeToParcel
 * must keep one field order.
 */
package com.lornero.tanyue.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shelf book. Parcelable because the shelf hands its list to the edit screen. The no-arg
 * instance, with no name, cover or chapter name, is the grid's "add" tile.
 */
public class BookShelfInfo implements Parcelable {
    int book_id;
    String name;
    String author;
    String cover;
    String chapter_name;
    int is_updated;

    public BookShelfInfo() {
    }

    public int getBook_id() {
        return book_id;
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

    public String getChapter_name() {
        return chapter_name;
    }

    public int getIs_updated() {
        return is_updated;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: an int, four strings, an int. A
     * new field must go at the same place in both methods.
     */
    protected BookShelfInfo(Parcel in) {
        book_id = in.readInt();
        name = in.readString();
        author = in.readString();
        cover = in.readString();
        chapter_name = in.readString();
        is_updated = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(book_id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(chapter_name);
        dest.writeInt(is_updated);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The platform looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BookShelfInfo> CREATOR = new Creator<BookShelfInfo>() {
        @Override
        public BookShelfInfo createFromParcel(Parcel in) {
            return new BookShelfInfo(in);
        }

        @Override
        public BookShelfInfo[] newArray(int size) {
            // Returns empty slots for the platform to fill.
            return new BookShelfInfo[size];
        }
    };
}
