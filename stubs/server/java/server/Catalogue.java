/*
 * Part of the backend stand-in (stubs/server), which stands in for the app's backend server in
 * tests and in the app's start command: the catalogue it serves, read from server/catalogue.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Catalogue {

    static final class Book {
        int id, ch, cat, vip, price, whole, sale, clicks, votes;
        double score;
        boolean done;
        String name, author, summary, tags, date, flags;
        final List<String> chapters = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        boolean isVip(int chapter) {
            return vip > 0 && chapter >= vip;
        }

        /** Price of the whole book in points: the sale price while on sale. */
        int bookPrice() {
            return sale > 0 ? sale : whole;
        }

        int words() {
            int n = 0;
            for (String t : texts) n += t.replace("\n", "").length();
            return n;
        }
    }

    /** A list section of a page: its items come from the catalogue by kind, in batches of size. */
    static final class Section {
        int id, ch, size;
        String name, kind;
    }

    static final class Comment {
        int id, book, score;
        String uid, content, time;
        final List<Comment> replies = new ArrayList<>();
    }

    final JsonObject seed;
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Section> sections = new HashMap<>();
    final Map<String, List<Section>> pages = new HashMap<>();

    Catalogue() {
        try (Reader in = new InputStreamReader(Catalogue.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("server/catalogue.json not readable", e);
        }
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject j = e.getAsJsonObject();
            Book b = new Book();
            b.id = j.get("id").getAsInt();
            b.ch = j.get("ch").getAsInt();
            b.cat = j.get("cat").getAsInt();
            b.vip = j.get("vip").getAsInt();
            b.price = j.get("price").getAsInt();
            b.whole = j.get("whole").getAsInt();
            b.sale = j.get("sale").getAsInt();
            b.clicks = j.get("clicks").getAsInt();
            b.votes = j.get("votes").getAsInt();
            b.score = j.get("score").getAsDouble();
            b.done = j.get("done").getAsInt() == 1;
            b.name = j.get("name").getAsString();
            b.author = j.get("author").getAsString();
            b.summary = j.get("summary").getAsString();
            b.tags = j.get("tags").getAsString();
            b.date = j.get("date").getAsString();
            b.flags = j.get("flags").getAsString();
            JsonArray text = j.getAsJsonArray("text");
            for (JsonElement c : j.getAsJsonArray("chapters")) {
                b.chapters.add(c.getAsString());
                StringBuilder t = new StringBuilder();
                for (int k = 0; k < text.size(); k++) {
                    if (k > 0) t.append('\n');
                    t.append(text.get((b.chapters.size() - 1 + k) % text.size()).getAsString());
                }
                b.texts.add(t.toString());
            }
            books.put(b.id, b);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("store").entrySet()) {
            pages.put("store" + e.getKey(), sections(Integer.parseInt(e.getKey()), e.getValue().getAsJsonArray()));
        }
        for (String group : new String[]{"recommend", "rank"}) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(group).entrySet()) {
                JsonArray a = e.getValue().getAsJsonArray();
                pages.put(group + e.getKey(), sections(a.get(0).getAsInt(), a.get(1).getAsJsonArray()));
            }
        }
    }

    private List<Section> sections(int ch, JsonArray rows) {
        List<Section> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonArray r = e.getAsJsonArray();
            Section s = new Section();
            s.id = r.get(0).getAsInt();
            s.ch = ch;
            s.name = r.get(1).getAsString();
            s.kind = r.get(2).getAsString();
            s.size = r.get(3).getAsInt();
            sections.put(s.id, s);
            out.add(s);
        }
        return out;
    }

    /** Books of a channel and category (0 = any) that a kind of list selects, in its order. */
    List<Book> select(int ch, int cat, String kind) {
        Stream<Book> st = books.values().stream()
                .filter(b -> (ch == 0 || b.ch == ch) && (cat == 0 || b.cat == cat));
        Comparator<Book> hot = Comparator.comparingInt((Book b) -> -b.clicks);
        switch (kind) {
            case "banner": return st.filter(b -> b.flags.contains("ban")).collect(Collectors.toList());
            case "pick": return st.filter(b -> b.flags.contains("pick")).collect(Collectors.toList());
            case "free": return st.filter(b -> b.vip == 0).sorted(hot).collect(Collectors.toList());
            case "vip": return st.filter(b -> b.vip > 0).sorted(hot).collect(Collectors.toList());
            case "complete": return st.filter(b -> b.done).sorted(hot).collect(Collectors.toList());
            case "sale": return st.filter(b -> b.sale > 0).sorted(hot).collect(Collectors.toList());
            case "hot": return st.sorted(hot).collect(Collectors.toList());
            case "score": return st.sorted(Comparator.comparingDouble((Book b) -> -b.score)).collect(Collectors.toList());
            case "new": return st.sorted(Comparator.comparing((Book b) -> b.date).reversed()).collect(Collectors.toList());
            default: return st.collect(Collectors.toList());
        }
    }
}
