/*
 * Holds one ad's id, type, linked book id, cover, name and url. It can cross between Android
 * components as a Parcel.
 */
package com.lornero.tanyue.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Start-screen ad. Parcelable because the splash hands it to the home screen as "ad_url".
 */
public class AdResult implements Parcelable {
    int id;
    String type;
    int book_id;
    String cover;
    String name;
    String url;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, int, string,
     * string, string. Adding, removing or reordering a field on one side without the other shifts
     * every later value.
     */
    protected AdResult(Parcel in) {
        id = in.readInt();
        type = in.readString();
        book_id = in.readInt();
        cover = in.readString();
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeInt(book_id);
        dest.writeString(cover);
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild the object from a Parcel,
     * so the name must stay.
     */
    public static final Creator<AdResult> CREATOR = new Creator<AdResult>() {
        @Override
        public AdResult createFromParcel(Parcel in) {
            return new AdResult(in);
        }

        @Override
        public AdResult[] newArray(int size) {
            return new AdResult[size];
        }
    };
}
