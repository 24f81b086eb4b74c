/*
 * Comment record built either by the full constructor or from a Parcel. The no-arg constructor
 * leaves every field null or zero. score is a float, while count and add_time are kept as text.
 */
package com.lornero.tanyue.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book comment. Parcelable because it is handed to the reply screen as "comment_info". level is
 * the name of the user's level drawable.
 */
public class CommentInfo implements Parcelable {
    int id;
    String cover;
    String nick_name;
    String add_time;
    float score;
    String content;
    String level;
    String count;

    public CommentInfo() {
    }

    /**
     * Copies every argument as given; no value is checked or trimmed.
     */
    public CommentInfo(int id, String cover, String nick_name, String add_time, float score,
                       String content, String level, String count) {
        this.id = id;
        this.cover = cover;
        this.nick_name = nick_name;
        this.add_time = add_time;
        this.score = score;
        this.content = content;
        this.level = level;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public float getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }

    public String getCount() {
        return count;
    }

    /**
     * Field order here mirrors writeToParcel exactly: an int, three strings, a float, three
     * strings. A mismatch would shift every later value.
     */
    protected CommentInfo(Parcel in) {
        id = in.readInt();
        cover = in.readString();
        nick_name = in.readString();
        add_time = in.readString();
        score = in.readFloat();
        content = in.readString();
        level = in.readString();
        count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(cover);
        dest.writeString(nick_name);
        dest.writeString(add_time);
        // score is written as a float in the fifth slot, so readFloat must stay at the same place
        // in the Parcel constructor.
        dest.writeFloat(score);
        dest.writeString(content);
        dest.writeString(level);
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Looked up by name when a CommentInfo is unparcelled, for example from an intent extra;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
