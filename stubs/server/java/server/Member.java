/*
 * Part of the backend stand-in (stubs/server), which stands in for the app's backend server: the
 * state it keeps for one user.
 */
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Member {

    /** A book on the shelf or in the reading history. */
    static final class Mark {
        long tick;
        int seen;
        String time;
    }

    final String uid;
    String mobile, nickname, token, sex = "男", avatar = "";
    byte[] avatarBytes;
    int balance, exp;
    /** third_type ("1" QQ, "2" WeChat, "3" Weibo) to {third_id, nickname}. */
    final Map<String, String[]> third = new HashMap<>();
    final Map<Integer, Mark> shelf = new HashMap<>();
    final Map<Integer, Mark> history = new HashMap<>();
    final Set<Integer> wholeBooks = new HashSet<>();
    final Set<String> chapters = new HashSet<>();
    /** Auto-buy setting per book id: 1 on, 0 off. */
    final Map<Integer, Integer> autoBuy = new TreeMap<>();
    final Set<LocalDate> signs = new TreeSet<>();
    final Set<LocalDate> shares = new HashSet<>();
    final Map<LocalDate, Integer> reading = new HashMap<>();
    /** {time, book_name, chapter_name, points}, oldest first. */
    final List<String[]> expenses = new ArrayList<>();

    Member(String uid) {
        this.uid = uid;
    }

    boolean owns(int book, int chapter) {
        return wholeBooks.contains(book) || chapters.contains(book + ":" + chapter);
    }

    String thirdName(String type) {
        String[] t = third.get(type);
        return t == null ? "" : t[1];
    }
}
