/*
 * Backend stand-in: stands in for the app's backend server (https://www.books.example/api/) in the
 * tests and in the app's start command. A JDK HttpServer on 127.0.0.1 (free port) that answers every
 * POST path of ApiService and the two click reports, speaking the app's protocol: request and reply
 * bodies pass through Utils.decodeString/encodeString, replies are {code, message, data}, 200 = ok.
 * Its state lives in memory, seeded from server/catalogue.json. No SMS and no payment: a sent code is
 * logged and readable through lastCode, and only a test's own credit or markPaid adds to a balance.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lornero.tanyue.utils.AES;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Catalogue.Book;
import server.Catalogue.Comment;
import server.Catalogue.Section;

/**
 * Serves the whole reply protocol from memory. A request goes serve, then get, click or reply,
 * then answer, then one handler. Handlers report errors by throwing Fail. serve does its work
 * inside a block synchronized on the instance, and every public hook is a synchronized method, so
 * all state changes happen under one lock. The shared field message carries each reply's success
 * text from the handler back to reply.
 */
public class BackendStandIn {

    /**
     * Minute-resolution timestamps from now(), used for orders, expenses, comments and reading
     * history; as text they sort in time order.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /**
     * Default page size for the paged lists given to page() and pages().
     */
    private static final int PAGE = 10;
    /** One book a page, so that the small catalogue's matches span pages. */
    private static final int SEARCH_PAGE = 1;
    /**
     * Indexed by the "type" parameter of sub-cate-list to pick the kind passed to
     * catalogue.select; for example, type 1 selects "hot".
     */
    private static final String[] CLASSIFY_KINDS = {"all", "hot", "free", "vip", "complete"};

    /** An error reply: code and the message the app shows. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * A recharge order. pay is the payment type id, money comes from the rule, and points already
     * includes the rule's bonus. paid and paidTime are set only by markPaid.
     */
    private static final class Order {
        String id, uid, paidTime;
        int pay, money, points;
        boolean paid;
    }

    private final Catalogue catalogue = new Catalogue();
    private final JsonObject seed = catalogue.seed;
    /**
     * Keyed by uid; insertion order is creation order, which the constructor relies on when it
     * indexes seeded users by position.
     */
    private final Map<String, Member> members = new LinkedHashMap<>();
    /**
     * Pending verification code per mobile; a new code replaces the old one, and a successful use
     * removes it.
     */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Top-level reviews only; replies live in each review's replies list.
     */
    private final List<Comment> comments = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    /**
     * Every request path without the "/api/" prefix, in arrival order, counted by served(path).
     */
    private final List<String> served = new ArrayList<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final Map<String, Integer> adClicks = new HashMap<>();
    /**
     * Round-robin position per ad type, so ad() accepts types 0 to 7 only.
     */
    private final int[] adTurns = new int[8];
    private final Random random = new Random();
    private HttpServer http;
    /**
     * Null means common/update.html reports no update.
     */
    private String updateUrl;
    /**
     * Success text for the reply being built; reply resets it to "success" before each request,
     * and handlers may overwrite it.
     */
    private String message;
    private int nextUid = 10001;
    private int nextComment = 1;
    /**
     * Counter shared by shelf and history marks and by avatar URLs; each use pre-increments it, so
     * later events get larger values.
     */
    private long tick;

    /**
     * Seeds users first, then reviews that point to those users by list position.
     */
    public BackendStandIn() {
        JsonArray users = seed.getAsJsonArray("users");
        for (JsonElement e : users) {
            // A user row is [mobile, nickname, exp]; member() creates each account, so the first
            // seeded user gets uid 10001.
            JsonArray u = e.getAsJsonArray();
            Member m = member(u.get(0).getAsString());
            m.nickname = u.get(1).getAsString();
            m.exp = u.get(2).getAsInt();
        }
        // Snapshot taken before any other member exists, so index i in a comment row is the i-th
        // seeded user.
        List<Member> seeded = new ArrayList<>(members.values());
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            // A review row is [book, user index, stars, time, content, replies], and each reply
            // row is [user index, content, time]; comment() takes content before time, hence the
            // crossed indexes.
            JsonArray c = e.getAsJsonArray();
            Comment top = comment(c.get(0).getAsInt(), 0, seeded.get(c.get(1).getAsInt()).uid, c.get(4).getAsString(), c.get(3).getAsString());
            top.score = c.get(2).getAsInt();
            for (JsonElement r : c.get(5).getAsJsonArray()) {
                JsonArray a = r.getAsJsonArray();
                // Replies get pid = top.id, so comment() keeps them out of the top-level list.
                top.replies.add(comment(top.book, top.id, seeded.get(a.get(0).getAsInt()).uid, a.get(1).getAsString(), a.get(2).getAsString()));
            }
        }
    }

    public synchronized BackendStandIn start() {
        try {
            // Port 0 lets the OS pick a free port; url() reads the bound port, so start must come
            // before url().
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A single context under "/api/" receives every path; serve strips the prefix itself.
        http.createContext("/api/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            // Stops with no delay, and clearing http makes a second stop() a no-op.
            http.stop(0);
            http = null;
        }
    }

    /** The base that replaces https://www.books.example/api/ (system property tanyue.api). */
    public synchronized String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    // ---- hooks for tests (no SMS, no payment) ----

    /** How many requests for this path have come in. */
    public synchronized int served(String path) {
        // Paths are compared exactly as logged, without the "/api/" prefix, for example
        // "user/login.html".
        return Collections.frequency(served, path);
    }

    /** The code last sent to this mobile and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        // Gives null once the code has been used, because useCode removes it on success.
        return codes.get(mobile);
    }

    /** Logs in by mobile as user/login.html would after a code: {uid, token}. */
    public synchronized String[] login(String mobile) {
        // Creates the account if the mobile is new, then issues a fresh token that replaces any
        // earlier one, so requests with the old token fail me().
        Member m = member(mobile);
        session(m);
        return new String[]{m.uid, m.token};
    }

    /** Answers this JSON body as if the app had sent it to the path: the reply {code, message, data}. */
    public synchronized JsonObject request(String path, String json) {
        // Encodes the body as the app would, then calls reply directly without HTTP. The reply
        // string is not encoded on this path, so it parses as is. A 404 Fail, such as for an
        // unknown path, reaches the caller as an exception.
        byte[] body = Utils.encodeString(json).getBytes(StandardCharsets.UTF_8);
        // contentType is null here, so member/edit-avatar.html finds no multipart boundary on this
        // path.
        return new JsonParser().parse(reply(path, null, body)).getAsJsonObject();
    }

    public synchronized void credit(String uid, int points) {
        // The uid must belong to an existing member; otherwise members.get gives null and this
        // throws NullPointerException.
        members.get(uid).balance += points;
    }

    public synchronized int balance(String uid) {
        return members.get(uid).balance;
    }

    /** Seconds of reading the user reported today (book-store/report-read.html). */
    public synchronized int readSeconds(String uid) {
        // Only today's total counts; days with no report give 0.
        return members.get(uid).reading.getOrDefault(LocalDate.now(), 0);
    }

    /** Id of the user's latest recharge order, or null. */
    public synchronized String lastOrder(String uid) {
        // Scans from the end, so the most recently created order wins; paid and unpaid orders both
        // count.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).uid.equals(uid)) return orders.get(i).id;
        }
        return null;
    }

    /** Marks a recharge order paid: its points and bonus go to the balance once. */
    public synchronized void markPaid(String orderId) {
        for (Order o : orders) {
            // The paid flag makes repeat calls no-ops. The credited points already include the
            // rule's bonus, added in order().
            if (o.id.equals(orderId) && !o.paid) {
                o.paid = true;
                o.paidTime = now();
                members.get(o.uid).balance += o.points;
            }
        }
    }

    /** Makes common/update.html announce a new version at this URL (null: none). */
    public synchronized void setUpdate(String url) {
        updateUrl = url;
    }

    /** Publishes a new chapter of a book; returns its id. */
    public synchronized int addChapter(int bookId, String name, String text) {
        Book b = catalogue.books.get(bookId);
        b.chapters.add(name);
        b.texts.add(text);
        b.date = LocalDate.now().toString();
        // Chapters are 1-based, so the new chapter's id is the new size; a book with 12 chapters
        // returns 13. Shelf marks whose seen count is now below the size report is_updated 1.
        return b.chapters.size();
    }

    /** Puts books on the user's shelf, as adding them on another device does. */
    public synchronized void shelve(String uid, int... bookIds) {
        // Each id goes through the private shelve, so a book already on the shelf only gets a
        // newer tick and its seen count.
        for (int id : bookIds) shelve(members.get(uid), catalogue.books.get(id));
    }

    /** Ids of the books on the user's shelf, in order. */
    public synchronized List<Integer> shelf(String uid) {
        List<Integer> ids = new ArrayList<>(members.get(uid).shelf.keySet());
        // Sorted ascending by id, so the result does not follow shelf recency.
        Collections.sort(ids);
        return ids;
    }

    /** Records that the user read this chapter, as fetching its text does. */
    public synchronized void read(String uid, int bookId, int chapter) {
        // Updates history and the shelf's seen count only; reading time and auto-buy charges do
        // not apply here.
        read(members.get(uid), catalogue.books.get(bookId), chapter);
    }

    public synchronized List<String> feedback() {
        // Each entry is "uid|mobile|content", with an empty uid for anonymous feedback.
        return new ArrayList<>(feedback);
    }

    /** Store clicks reported for an item id (book-store/report-click.html). */
    public synchronized int clicks(String nid) {
        return clicks.getOrDefault(nid, 0);
    }

    /** Clicks reported for an ad id (common/ad-click.html). */
    public synchronized int adClicks(String id) {
        return adClicks.getOrDefault(id, 0);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        // Reads the whole body outside the lock, then routes under it: GET serves pages and
        // avatars, the two click reports take plain JSON, and every other path uses the encoded
        // protocol.
        byte[] out;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            // The query string is not part of getPath, so a path such as "avatar/10001.jpg?v=3"
            // arrives here as "avatar/10001.jpg".
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            synchronized (this) {
                served.add(path);
                if ("GET".equals(ex.getRequestMethod())) {
                    out = get(path);
                    // Avatars go out as JPEG and pages as HTML.
                    type = path.startsWith("avatar/") ? "image/jpeg" : "text/html; charset=UTF-8";
                } else if (path.equals("common/ad-click.html") || path.equals("book-store/report-click.html")) {
                    out = click(path, buf.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
                } else {
                    // Passes the Content-Type through because member/edit-avatar.html needs the
                    // multipart boundary, then encodes the reply JSON as the app expects.
                    out = Utils.encodeString(reply(path, ex.getRequestHeaders().getFirst("Content-Type"), buf.toByteArray()))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            // Only Fail 404 (unknown path or missing page or avatar) ends up here as 404; any
            // other runtime exception, such as bad click JSON, gives 500.
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = e instanceof Fail ? 404 : 500;
            type = "text/plain; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body, whereas 0 would start a chunked
        // response.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private byte[] get(String path) {
        // A seeded page is served as "page/<key>.html"; for example, "page/about.html" looks up
        // the key "about" and wraps its markup in a minimal UTF-8 document.
        Matcher page = Pattern.compile("page/([\\w-]+)\\.html").matcher(path);
        if (page.matches() && seed.getAsJsonObject("pages").has(page.group(1))) {
            return ("<html><head><meta charset=\"utf-8\"></head><body>"
                    + seed.getAsJsonObject("pages").get(page.group(1)).getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        // substring(7) drops "avatar/" and the ".jpg" suffix is removed to get the uid; a member
        // without uploaded bytes also answers 404.
        Member m = path.startsWith("avatar/") ? members.get(path.substring(7).replace(".jpg", "")) : null;
        if (m == null || m.avatarBytes == null) throw new Fail(404, path);
        return m.avatarBytes;
    }

    /** The click reports come as plain JSON, {id} for an ad and {nid} for a store item. */
    private String click(String path, String body) {
        JsonObject q = new JsonParser().parse(body).getAsJsonObject();
        if (path.startsWith("common")) {
            adClicks.merge(s(q, "id"), 1, Integer::sum);
        } else {
            String nid = s(q, "nid");
            // The raw nid is counted whatever its value; only an all-digit nid naming a known book
            // also raises that book's click_count.
            clicks.merge(nid, 1, Integer::sum);
            Book b = nid != null && nid.matches("\\d+") ? catalogue.books.get(Integer.parseInt(nid)) : null;
            if (b != null) b.clicks++;
        }
        return "{\"code\":200,\"message\":\"success\"}";
    }

    private String reply(String path, String contentType, byte[] body) {
        JsonObject r = new JsonObject();
        // Reset first, because message is shared across requests and a handler sets it only when
        // it needs different text.
        message = "success";
        try {
            JsonElement data;
            if (path.equals("member/edit-avatar.html")) {
                // The avatar upload is multipart rather than encoded JSON, so it skips
                // decodeString.
                data = avatar(contentType, body);
            } else {
                JsonObject q;
                try {
                    q = new JsonParser().parse(Utils.decodeString(new String(body, StandardCharsets.UTF_8))).getAsJsonObject();
                } catch (RuntimeException e) {
                    // Any decode or parse failure, including a body that is not a JSON object,
                    // becomes error 1004.
                    throw new Fail(1004, "请求格式错误");
                }
                data = answer(path, q);
            }
            r.addProperty("code", 200);
            r.addProperty("message", message);
            r.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail f) {
            // Rethrown so serve answers HTTP 404; all other codes stay inside the JSON body.
            if (f.code == 404) throw f;
            r.addProperty("code", f.code);
            r.addProperty("message", f.getMessage());
        }
        return r.toString();
    }

    private JsonElement answer(String path, JsonObject q) {
        // One case per path. Handlers either return data, with message set, or throw Fail; paths
        // not listed here give 404.
        switch (path) {
            case "common/send-code.html": return sendCode(q);
            case "user/login.html": {
                String mobile = s(q, "mobile");
                // The code is checked and consumed before the account is looked up or created, so
                // a wrong code creates no account.
                useCode(mobile, s(q, "code"));
                return session(member(mobile));
            }
            case "user/thrid-login.html": return thirdLogin(q);
            case "common/update.html":
                // Both fields are strings; with no update set, updated is "0" and the URL is
                // empty.
                return o("updated", updateUrl == null ? "0" : "1", "updated_url", updateUrl == null ? "" : updateUrl);
            case "common/rule-level.html": return levels();
            case "common/ad.html": return ad(n(q, "type"));
            // The page key is "store" plus the raw channel_type; a missing parameter makes the key
            // "storenull".
            case "book-store/index.html": return sections(page("store" + s(q, "channel_type")));
            case "book-store/recommend.html": return sections(page("recommend" + s(q, "page_id")));
            case "book-store/index-change.html":
            case "book-store/recommend-change.html": return change(q);
            case "book-store/rank.html": return ranks(page("rank" + s(q, "channel_type")));
            case "book-store/rank-sub.html": {
                Section sec = section(n(q, "page_id"));
                // Unlike book-store/index.html, which sends each section's first batch, this
                // returns any page of the section's items in steps of PAGE.
                return o("details", page(items(sec), n(q, "page"), PAGE));
            }
            case "book-store/cate-list.html": return o("male_classify", classify(1), "female_classify", classify(2));
            case "book-store/sub-cate-list.html": {
                int type = n(q, "type");
                // The type must index CLASSIFY_KINDS, so 0 to 4.
                if (type < 0 || type >= CLASSIFY_KINDS.length) throw new Fail(1004, "分类类型错误");
                return page(infos(catalogue.select(0, n(q, "id"), CLASSIFY_KINDS[type])), n(q, "page"), PAGE);
            }
            case "book-store/book-lists.html": return bookList(n(q, "bk_id"));
            case "book-shelf/recommend-search.html": {
                JsonArray a = new JsonArray();
                // Search suggestions list every book that select(0, 0, "hot") returns, with no
                // paging.
                for (Book b : catalogue.select(0, 0, "hot")) a.add(o("book_id", b.id, "book_name", b.name));
                return a;
            }
            case "book-shelf/search.html": return search(q);
            case "book-shelf/get-books.html": return shelf(opt(q));
            case "book-shelf/add-book.html":
                // Needs a valid login. Adding a book already shelved keeps one mark and only
                // refreshes its tick and seen count.
                shelve(me(q), book(q));
                message = "已加入书架";
                return null;
            case "book-shelf/remove-books.html": {
                Member m = me(q);
                // book_id is a comma list; for "3, 7,x" books 3 and 7 are removed and "x" is
                // skipped. A missing parameter becomes the text "null" and removes nothing.
                for (String id : String.valueOf(s(q, "book_id")).split(",")) {
                    if (id.trim().matches("\\d+")) m.shelf.remove(Integer.valueOf(id.trim()));
                }
                message = "已移出书架";
                return null;
            }
            case "member/book-history.html": return history(me(q), n(q, "page"));
            case "member/clear-book-history.html":
                me(q).history.clear();
                message = "已清空";
                return null;
            // Both use opt, so anonymous requests work; they simply see no shelf flag and every
            // paid chapter locked.
            case "book-store/book-index.html": return detail(book(q), opt(q));
            case "book-store/book-chapter.html": return chapters(book(q), opt(q));
            case "book-store/book-detail.html": return content(q);
            case "book-store/report-read.html": return reportRead(q);
            case "book-store/share.html": {
                Member m = opt(q);
                // Called only to reject an unknown book id; the book itself is not used.
                book(q);
                // Experience is granted only when shares.add reports today as newly added;
                // anonymous shares succeed with no effect.
                if (m != null && m.shares.add(LocalDate.now())) m.exp += reward("share");
                return null;
            }
            case "book-store/book-consume-tip.html": return buyTip(q);
            case "book-store/book-consume.html": return buyChapter(q);
            case "book-store/single-book-consume.html": return buyBook(q);
            case "book-store/resume-rule.html": return packages(q);
            case "book-store/resume.html": return buyPackage(q);
            case "book-store/book-comment.html": return bookComments(book(q), n(q, "page"));
            case "book-store/add-comment.html": return addComment(q);
            case "book-store/comment-sub.html": {
                List<JsonElement> replies = new ArrayList<>();
                // findComment searches top-level reviews only, so a pid naming a reply answers
                // 1004.
                for (Comment c : findComment(book(q), n(q, "pid")).replies) replies.add(commentInfo(c));
                return page(replies, n(q, "page"), PAGE);
            }
            case "member/comment-list.html": return myComments(me(q));
            case "member/index.html": return mine(me(q));
            case "member/edit-nick-name.html": {
                Member m = me(q);
                String nick = trim(s(q, "nickname"));
                // Limits apply after trimming; length counts UTF-16 units, so a nickname of 16
                // characters outside the BMP is too long.
                if (nick.isEmpty() || nick.length() > 16) throw new Fail(1008, "昵称须为1到16个字");
                m.nickname = nick;
                message = "修改成功";
                return null;
            }
            case "member/edit-sex.html": {
                Member m = me(q);
                String sex = s(q, "sex");
                // Only the two fixed values are accepted.
                if (!"男".equals(sex) && !"女".equals(sex)) throw new Fail(1004, "性别只能是男或女");
                m.sex = sex;
                message = "修改成功";
                return null;
            }
            case "member/consume-list.html": return expenses(me(q), n(q, "page"));
            case "member/recharge-list.html": return recharges(me(q), n(q, "page"));
            case "member/sign.html": return signPage(me(q));
            case "member/to-sign.html": return sign(me(q), s(q, "date"));
            case "member/bind-mobile.html": {
                Member m = me(q);
                String mobile = s(q, "mobile");
                // The code is consumed before the conflict check, so a failed bind still uses it
                // up.
                useCode(mobile, s(q, "code"));
                // Rebinding the member's own mobile passes, since other is then m itself.
                Member other = byMobile(mobile);
                if (other != null && other != m) throw new Fail(1008, "该手机号已绑定其他账号");
                m.mobile = mobile;
                message = "绑定成功";
                return null;
            }
            case "member/bind-thrid.html": return bindThird(me(q), q);
            case "member/un-bind-thrid.html": {
                Member m = me(q);
                // Unbinding needs a bound mobile, because the code must have been sent to that
                // mobile.
                if (m.mobile == null) throw new Fail(1008, "请先绑定手机号");
                useCode(m.mobile, s(q, "code"));
                // A missing third_type becomes "null", which matches no binding and answers 1008.
                if (m.third.remove(String.valueOf(s(q, "third_type"))) == null) throw new Fail(1008, "未绑定该账号");
                message = "解绑成功";
                return null;
            }
            case "member/recharge-type.html": {
                // Called only to require a login; the member is not used.
                me(q);
                JsonArray a = new JsonArray();
                for (JsonElement e : recharge().getAsJsonArray("types")) {
                    a.add(o("id", e.getAsJsonArray().get(0), "name", e.getAsJsonArray().get(1)));
                }
                return a;
            }
            case "member/recharge-rule.html": {
                me(q);
                JsonArray a = new JsonArray();
                for (JsonElement e : recharge().getAsJsonArray("rules")) {
                    JsonArray r = e.getAsJsonArray();
                    // A rule row is [id, money, points, bonus]. A bonus of 800, for example, gives
                    // is_can_send "1" and send_money "800"; a bonus of 0 gives "0".
                    int send = r.get(3).getAsInt();
                    a.add(o("id", r.get(0).getAsInt(), "recharge_money", r.get(1).getAsString(), "points", r.get(2).getAsString(),
                            "is_can_send", send > 0 ? "1" : "0", "send_money", "" + send));
                }
                return o("recharge_desc", recharge().get("desc"), "data", a);
            }
            case "member/to-recharge.html": return order(me(q), n(q, "rule_id"), n(q, "pay_id"));
            case "member/feed-back.html": {
                Member m = opt(q);
                // Content is required and anonymous feedback is allowed; the mobile field is
                // optional.
                String content = trim(s(q, "content"));
                if (content.isEmpty()) throw new Fail(1004, "请填写反馈内容");
                feedback.add((m == null ? "" : m.uid) + "|" + trim(s(q, "mobile")) + "|" + content);
                message = "感谢您的反馈";
                return null;
            }
            case "member/set-lists.html": {
                Member m = me(q);
                List<JsonElement> all = new ArrayList<>();
                // Entries come from buying a chapter with is_buy "1"; the state is 1 for on and 0
                // for off.
                for (Map.Entry<Integer, Integer> e : m.autoBuy.entrySet()) {
                    all.add(o("id", "" + e.getKey(), "book_name", catalogue.books.get(e.getKey()).name, "state", e.getValue()));
                }
                return page(all, n(q, "page"), PAGE);
            }
            case "member/set-list.html": {
                Member m = me(q);
                int id = n(q, "id");
                int state = n(q, "state");
                // Only books that already have an entry can be toggled, and only to 0 or 1.
                if (!m.autoBuy.containsKey(id) || (state != 0 && state != 1)) throw new Fail(1004, "没有这项自动购买设置");
                m.autoBuy.put(id, state);
                message = "修改成功";
                return null;
            }
            default:
                throw new Fail(404, path);
        }
    }

    // ---- accounts ----

    private JsonElement sendCode(JsonObject q) {
        String mobile = s(q, "mobile");
        // A mobile is exactly 11 digits starting with 1.
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1004, "请输入正确的手机号");
        // Zero-padded to six digits; nextInt giving 4217 yields "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        // Standard output is the only place the code appears; tests read it through lastCode.
        System.out.println("[backend stand-in] verification code for " + mobile + ": " + code);
        message = "验证码已发送";
        return null;
    }

    private void useCode(String mobile, String code) {
        // Wrong attempts leave the pending code in place; only a match removes it, so each code
        // works once.
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) throw new Fail(1002, "验证码错误");
        codes.remove(mobile);
    }

    private Member byMobile(String mobile) {
        for (Member m : members.values()) {
            // Called with a non-null mobile; members without a mobile never match.
            if (mobile.equals(m.mobile)) return m;
        }
        return null;
    }

    /** The user with this mobile, created on first use. */
    private Member member(String mobile) {
        Member m = byMobile(mobile);
        if (m == null) {
            m = new Member("" + nextUid++);
            m.mobile = mobile;
            // The default nickname ends with the mobile's last four digits.
            m.nickname = "书友" + mobile.substring(mobile.length() - 4);
            members.put(m.uid, m);
        }
        return m;
    }

    private JsonObject session(Member m) {
        // Two random longs in hex without leading zeros, so the token has at most 32 characters.
        // It replaces the previous token, which ends the member's other sessions.
        m.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        message = "登录成功";
        return o("uid", m.uid, "token", m.token);
    }

    /** QQ and Weibo send the account id; WeChat sends a code, which stands for the account here. */
    private String thirdId(JsonObject q) {
        String type = s(q, "third_type");
        // For type "2" the id is "wx_" plus the code; for the other types it is third_id taken as
        // is.
        String id = "2".equals(type) ? (s(q, "code") == null ? null : "wx_" + s(q, "code")) : s(q, "third_id");
        // The type must be "1", "2" or "3", and the id must be present and non-empty.
        if (type == null || !type.matches("[123]") || id == null || id.isEmpty()) throw new Fail(1004, "第三方账号信息缺失");
        return id;
    }

    private Member byThird(String type, String id) {
        for (Member m : members.values()) {
            String[] t = m.third.get(type);
            // Each binding is [id, display name]; only the id is compared.
            if (t != null && t[0].equals(id)) return m;
        }
        return null;
    }

    private JsonElement thirdLogin(JsonObject q) {
        String type = s(q, "third_type");
        String id = thirdId(q);
        Member m = byThird(type, id);
        // With no binding an account is created with no mobile; the nickname falls back to the
        // id's last four characters, and only "女" sets sex.
        if (m == null) {
            m = new Member("" + nextUid++);
            String nick = trim(s(q, "nickname"));
            m.nickname = nick.isEmpty() ? "书友" + id.substring(Math.max(0, id.length() - 4)) : nick;
            if ("女".equals(s(q, "gender"))) m.sex = "女";
            if (s(q, "avatar") != null) m.avatar = s(q, "avatar");
            // Keeps the display name that mine() reports for this login type.
            m.third.put(type, new String[]{id, m.nickname});
            members.put(m.uid, m);
        }
        return session(m);
    }

    private JsonElement bindThird(Member m, JsonObject q) {
        String type = s(q, "third_type");
        String id = thirdId(q);
        Member other = byThird(type, id);
        // Binding an id already held by another member fails; binding a new id of a type already
        // bound replaces the old one.
        if (other != null && other != m) throw new Fail(1008, "该账号已绑定其他用户");
        String nick = trim(s(q, "nickname"));
        // The fallback nickname uses the id's last four characters; for WeChat that id includes
        // the "wx_" prefix.
        if (nick.isEmpty()) nick = ("2".equals(type) ? "微信用户" : "用户") + id.substring(Math.max(0, id.length() - 4));
        m.third.put(type, new String[]{id, nick});
        message = "绑定成功";
        return o("nickname", nick);
    }

    private Member opt(JsonObject q) {
        Member m = members.get(s(q, "uid"));
        // Both uid and the current token must match; a missing uid simply finds no member.
        return m != null && m.token != null && m.token.equals(s(q, "token")) ? m : null;
    }

    private Member me(JsonObject q) {
        Member m = opt(q);
        // Used by every path that requires a login; it answers 1003 so the app can prompt for a
        // new login.
        if (m == null) throw new Fail(1003, "登录已失效，请重新登录");
        return m;
    }

    /** Multipart: the "avatar" image and "data", the AES-encrypted JSON {uid, token}. */
    private JsonElement avatar(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        // The boundary comes from the Content-Type, quoted or not; without one no parts are read
        // and the login check fails.
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (bm.find()) {
            // ISO-8859-1 maps each byte to one char and back, so the image bytes survive splitting
            // as a string.
            for (String p : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
                int h = p.indexOf("\r\n\r\n");
                // The headers end at the first blank line. A piece with no name header, such as
                // the preamble or the closing "--", is skipped; when there is no blank line the
                // matcher runs on "" and finds nothing.
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : p.substring(0, h));
                if (!nm.find()) continue;
                String v = p.substring(h + 4);
                // Drops the CRLF that comes before the next boundary.
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                parts.put(nm.group(1), v.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        String data = parts.containsKey("data") ? new AES().aesDecrypt(new String(parts.get("data"), StandardCharsets.UTF_8)) : null;
        // Without a data part the empty object fails login, so the login check comes before the
        // image check.
        Member m = me(data == null ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject());
        byte[] image = parts.get("avatar");
        if (image == null || image.length == 0) throw new Fail(1004, "请选择头像图片");
        m.avatarBytes = image;
        // The ?v= counter gives each upload a new URL; get() ignores the query and serves the
        // latest bytes.
        m.avatar = url() + "avatar/" + m.uid + ".jpg?v=" + (++tick);
        message = "上传成功";
        return o("avatar", m.avatar);
    }

    private JsonElement mine(Member m) {
        LocalDate today = LocalDate.now();
        JsonObject urls = seed.getAsJsonObject("member");
        // Balance goes out as a string and is_sign reflects today only; each third-party field is
        // that binding's display name.
        return o("nickname", m.nickname, "avator", m.avatar, "exp", m.exp, "max_exp", maxExp(m.exp), "balance", "" + m.balance,
                "is_sign", m.signs.contains(today) ? 1 : 0, "level", level(m.exp),
                "comment_url", link(urls.get("comment_url").getAsString()), "recharge_url", link(urls.get("recharge_url").getAsString()),
                "sex", m.sex, "mobile", m.mobile == null ? "" : m.mobile,
                "wx", m.thirdName("2"), "qq", m.thirdName("1"), "weibo", m.thirdName("3"));
    }

    private String level(int exp) {
        // With level rows [name, min exp, description] in ascending min order, the last match is
        // the highest level reached; for mins 0, 100 and 500 and exp 250 it is the second. Exp
        // below every min gives null.
        String name = null;
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (exp >= e.getAsJsonArray().get(1).getAsInt()) name = e.getAsJsonArray().get(0).getAsString();
        }
        return name;
    }

    /** Experience at which the next level starts (the user's own at the top level). */
    private int maxExp(int exp) {
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            int min = e.getAsJsonArray().get(1).getAsInt();
            // The first min above exp wins; with mins 0, 100 and 500, exp 250 gives 500 and exp
            // 800 gives 800.
            if (min > exp) return min;
        }
        return exp;
    }

    private JsonElement levels() {
        JsonArray a = new JsonArray();
        JsonArray rows = seed.getAsJsonArray("levels");
        for (int i = 0; i < rows.size(); i++) {
            JsonArray r = rows.get(i).getAsJsonArray();
            // Each range ends one below the next level's min; for mins 0, 100 and 500 this gives
            // 0-99, 100-499 and an open-ended last range.
            String range = r.get(1).getAsInt() + (i + 1 < rows.size() ? "-" + (rows.get(i + 1).getAsJsonArray().get(1).getAsInt() - 1) : "以上") + "经验";
            a.add(o("name", r.get(0), "range", range, "description", r.get(2)));
        }
        return a;
    }

    // ---- store ----

    private List<Section> page(String key) {
        List<Section> p = catalogue.pages.get(key);
        if (p == null) throw new Fail(1004, "页面不存在");
        return p;
    }

    private Section section(int id) {
        Section s = catalogue.sections.get(id);
        if (s == null) throw new Fail(1004, "栏目不存在");
        return s;
    }

    /** Each section with its first batch; a size of 0 means all items. */
    private JsonElement sections(List<Section> page) {
        JsonArray a = new JsonArray();
        for (Section s : page) {
            List<JsonElement> items = items(s);
            // The max(1, ...) keeps pages() from dividing by zero when a size-0 section is empty.
            int size = s.size == 0 ? Math.max(1, items.size()) : s.size;
            // With 7 items and size 3: refresh 1, page_count 3, and data holds items 0 to 2.
            a.add(o("id", s.id, "name", s.name, "refresh", items.size() > size ? 1 : 0, "page_count", pages(items.size(), size),
                    "no", "" + s.id, "data", page(items, 1, size)));
        }
        return a;
    }

    /** option_type 1: the next batch, wrapping round; 2: the next page, empty past the end. */
    private JsonElement change(JsonObject q) {
        Section s = section(n(q, "page_id"));
        int option = n(q, "option_type");
        List<JsonElement> items = items(s);
        int size = s.size == 0 ? Math.max(1, items.size()) : s.size;
        // Option 2 returns plain pages; any other value uses wrapping batches.
        JsonElement details = option == 2 ? page(items, n(q, "page"), size) : batch(items, n(q, "page"), size);
        return o("page_id", s.id, "option_type", option, "details", details);
    }

    private JsonElement ranks(List<Section> page) {
        JsonArray a = new JsonArray();
        for (Section s : page) {
            List<Book> books = catalogue.select(s.ch, 0, s.kind);
            // Each rank section shows only its top three books.
            a.add(o("id", s.id, "name", s.name, "cover", "", "data", page(infos(books), 1, 3)));
        }
        return a;
    }

    private List<JsonElement> items(Section s) {
        // Sections of kind "lists" show the seeded book lists of their channel; every other kind
        // lists books.
        if (!s.kind.equals("lists")) return infos(catalogue.select(s.ch, 0, s.kind));
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("lists")) {
            // A list row is [id, channel, name, reason, book ids].
            JsonArray l = e.getAsJsonArray();
            if (l.get(1).getAsInt() != s.ch) continue;
            List<Book> books = listBooks(l);
            out.add(o("id", l.get(0).getAsString(), "type", "2", "name", l.get(2), "rec_reason", l.get(3),
                    "count", "" + books.size(), "cover", "", "books", infos(books)));
        }
        return out;
    }

    private List<Book> listBooks(JsonArray list) {
        List<Book> books = new ArrayList<>();
        for (JsonElement id : list.get(4).getAsJsonArray()) books.add(catalogue.books.get(id.getAsInt()));
        return books;
    }

    private JsonElement bookList(int id) {
        for (JsonElement e : seed.getAsJsonArray("lists")) {
            JsonArray l = e.getAsJsonArray();
            if (l.get(0).getAsInt() != id) continue;
            JsonArray a = new JsonArray();
            for (Book b : listBooks(l)) {
                // order is the 1-based position, computed before the add.
                a.add(o("book_id", "" + b.id, "book_name", b.name, "order", "" + (a.size() + 1), "author", b.author,
                        "summary", b.summary, "rec_reason", category(b) + " · " + b.tags, "words", words(b), "cover", ""));
            }
            return a;
        }
        throw new Fail(1004, "书单不存在");
    }

    private List<JsonElement> infos(List<Book> books) {
        List<JsonElement> out = new ArrayList<>();
        for (Book b : books) {
            // Ids go out both as a string and as a number under different keys.
            JsonObject j = o("id", "" + b.id, "book_id", b.id, "type", "1", "cover", "", "book_name", b.name, "name", b.name,
                    "author", b.author, "summary", b.summary, "click_count", "" + b.clicks, "url", "");
            // Price fields appear only for books with a sale price; the stored values are divided
            // by 100, so a whole of 1990 shows "19.90".
            if (b.sale > 0) {
                j.addProperty("price", String.format("%.2f", b.whole / 100.0));
                j.addProperty("promote_price", String.format("%.2f", b.sale / 100.0));
            }
            out.add(j);
        }
        return out;
    }

    private JsonElement classify(int ch) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("cats")) {
            // A category row is [id, channel, name, comma-separated tags]; each tag becomes a
            // {name} object like ClassifyTag.
            JsonArray c = e.getAsJsonArray();
            if (c.get(1).getAsInt() != ch) continue;
            JsonArray tags = new JsonArray();
            for (String t : c.get(3).getAsString().split(",")) tags.add(o("name", t));
            a.add(o("id", c.get(0).getAsInt(), "name", c.get(2), "cover", "", "tags", tags));
        }
        return a;
    }

    private String category(Book b) {
        for (JsonElement e : seed.getAsJsonArray("cats")) {
            if (e.getAsJsonArray().get(0).getAsInt() == b.cat) return e.getAsJsonArray().get(2).getAsString();
        }
        // A book whose category has no row gets an empty name.
        return "";
    }

    private JsonElement search(JsonObject q) {
        String kw = trim(s(q, "keywords")).toLowerCase();
        if (kw.isEmpty()) throw new Fail(1004, "请输入搜索内容");
        List<Book> found = new ArrayList<>();
        for (Book b : catalogue.select(0, 0, "hot")) {
            // Matching is a case-insensitive substring test on name or author.
            if (b.name.toLowerCase().contains(kw) || b.author.toLowerCase().contains(kw)) found.add(b);
        }
        // With SEARCH_PAGE 1, total equals the number of matches and page n is the n-th match.
        return o("data", page(infos(found), n(q, "page"), SEARCH_PAGE), "total", pages(found.size(), SEARCH_PAGE));
    }

    private JsonElement ad(int type) {
        List<JsonArray> ads = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            // An ad row is [id, type, name, target].
            if (e.getAsJsonArray().get(1).getAsInt() == type) ads.add(e.getAsJsonArray());
        }
        if (ads.isEmpty() || type >= adTurns.length) throw new Fail(1001, "暂无广告");
        // Each type rotates through its ads; with two type-5 ads, successive calls alternate
        // between them.
        JsonArray ad = ads.get(adTurns[type]++ % ads.size());
        String target = ad.get(3).getAsString();
        // A "book:<id>" target opens a book; any other target is a link that goes through link().
        boolean book = target.startsWith("book:");
        String kind = book ? "1" : "2";
        return o("id", ad.get(0).getAsInt(), "type", kind, "ad_type", kind, "cover", "", "name", ad.get(2),
                "book_id", book ? Integer.parseInt(target.substring(5)) : 0, "url", book ? "" : link(target));
    }

    /** "page:x" names a page this stand-in serves. */
    private String link(String target) {
        // For example, "page:about" becomes the server base plus "page/about.html", which get()
        // serves; any other target is returned as is.
        return target.startsWith("page:") ? url() + "page/" + target.substring(5) + ".html" : target;
    }

    // ---- books and reading ----

    private Book book(JsonObject q) {
        Book b = catalogue.books.get(n(q, "book_id"));
        if (b == null) throw new Fail(1004, "书籍不存在");
        return b;
    }

    private int chapter(Book b, JsonObject q) {
        int c = n(q, "chapter_id");
        // Chapters are numbered from 1 up to the book's chapter count.
        if (c < 1 || c > b.chapters.size()) throw new Fail(1004, "章节不存在");
        return c;
    }

    private static String title(Book b, int c) {
        return "第" + c + "章 " + b.chapters.get(c - 1);
    }

    private String words(Book b) {
        int w = b.words();
        // Below 10000 the count is shown as is; above, it is shown in units of 10000 with one
        // decimal, so 123456 becomes 12.3.
        return w < 10000 ? w + "字" : String.format("%.1f万字", w / 10000.0);
    }

    private JsonElement detail(Book b, Member m) {
        List<Book> others = new ArrayList<>(catalogue.select(b.ch, 0, "hot"));
        others.remove(b);
        // The sort is stable, so books in the same category come first and each group keeps the
        // order select returned.
        others.sort(Comparator.comparingInt((Book x) -> x.cat == b.cat ? 0 : 1));
        JsonArray details = new JsonArray();
        for (Book x : others.subList(0, Math.min(3, others.size()))) {
            details.add(o("book_id", "" + x.id, "book_name", x.name, "cover", ""));
        }
        List<Comment> list = bookComments(b);
        JsonArray latest = new JsonArray();
        // The latest three reviews, since bookComments lists newest first.
        for (Comment c : list.subList(0, Math.min(3, list.size()))) latest.add(commentInfo(c));
        return o("id", b.id, "name", b.name, "author", b.author, "cover", "", "words", words(b), "summary", b.summary,
                "score", score(b), "lz_status", b.done ? "已完结" : "连载中", "cate", category(b), "keywords", b.tags,
                "updatetime", b.date, "disclaimer", seed.get("disclaimer"), "is_add_shelf", m != null && m.shelf.containsKey(b.id) ? 1 : 0,
                "share_url", url() + "share/book-" + b.id + ".html", "details", details,
                "comments", o("total", list.size(), "comments", latest));
    }

    private JsonElement chapters(Book b, Member m) {
        JsonArray a = new JsonArray();
        for (int c = 1; c <= b.chapters.size(); c++) {
            // isvip means locked for this user rather than paid, so chapters the user owns show
            // "0".
            boolean locked = b.isVip(c) && (m == null || !m.owns(b.id, c));
            a.add(o("id", c, "name", title(b, c), "isvip", locked ? "1" : "0"));
        }
        int n = b.chapters.size();
        return o("lz_name", b.done ? "已完结 共" + n + "章" : "连载至第" + n + "章", "data", a);
    }

    /** A paid chapter not yet bought answers 993, unless auto-buy is on and the balance covers it. */
    private JsonElement content(JsonObject q) {
        Book b = book(q);
        int c = chapter(b, q);
        Member m = opt(q);
        if (b.isVip(c) && (m == null || !m.owns(b.id, c))) {
            // Auto-buy never applies to books sold whole; it needs the book's auto-buy state at 1
            // and a balance that covers one chapter.
            if (m == null || b.whole > 0 || m.autoBuy.getOrDefault(b.id, 0) != 1 || m.balance < b.price) {
                throw new Fail(993, "本章为付费章节，请购买后阅读");
            }
            charge(m, b, c, c, b.price, title(b, c));
        }
        // Only logged-in readers get history and shelf updates; no reading time is added here.
        if (m != null) read(m, b, c);
        return o("content", b.texts.get(c - 1), "chapter_name", title(b, c), "need_buy", "0");
    }

    private void read(Member m, Book b, int c) {
        // A history mark holds the last read time for display and a tick for ordering.
        Member.Mark h = m.history.computeIfAbsent(b.id, k -> new Member.Mark());
        h.tick = ++tick;
        h.time = now();
        Member.Mark s = m.shelf.get(b.id);
        // The seen count jumps to the current chapter count, which clears the shelf's is_updated
        // flag.
        if (s != null) s.seen = b.chapters.size();
    }

    private JsonElement reportRead(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        read(m, b, chapter(b, q));
        LocalDate today = LocalDate.now();
        int before = m.reading.getOrDefault(today, 0);
        // Negative reported times count as 0.
        int after = before + Math.max(0, n(q, "time"));
        m.reading.put(today, after);
        int need = task("read").get(2).getAsInt();
        // The reward is paid once a day, when the total crosses the threshold. With a threshold of
        // 600, a total of 500 plus a report of 200 crosses it; later reports that day do not.
        if (before < need && after >= need) m.exp += reward("read");
        return null;
    }

    private void shelve(Member m, Book b) {
        Member.Mark mark = m.shelf.computeIfAbsent(b.id, k -> new Member.Mark());
        mark.tick = ++tick;
        // A newly shelved book starts with every current chapter seen, so it is not shown as
        // updated.
        mark.seen = b.chapters.size();
    }

    private JsonElement shelf(Member m) {
        JsonArray books = new JsonArray();
        int signed = 0;
        if (m != null) {
            List<Map.Entry<Integer, Member.Mark>> marks = new ArrayList<>(m.shelf.entrySet());
            // Most recently shelved first; reading does not change a shelf tick.
            marks.sort(Comparator.comparingLong((Map.Entry<Integer, Member.Mark> e) -> -e.getValue().tick));
            for (Map.Entry<Integer, Member.Mark> e : marks) {
                Book b = catalogue.books.get(e.getKey());
                books.add(o("book_id", b.id, "name", b.name, "author", b.author, "cover", "",
                        "chapter_name", title(b, b.chapters.size()), "is_updated", b.chapters.size() > e.getValue().seen ? 1 : 0));
            }
            LocalDate today = LocalDate.now();
            for (LocalDate d : m.signs) {
                // continueCount counts every sign-in day in the current month, not a consecutive
                // run.
                if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) signed++;
            }
        }
        // Anonymous callers get an empty shelf and zero counts.
        return o("bookInfo", books, "continueCount", signed, "isSign", m != null && m.signs.contains(LocalDate.now()) ? 1 : 0);
    }

    private JsonElement history(Member m, int page) {
        List<Map.Entry<Integer, Member.Mark>> marks = new ArrayList<>(m.history.entrySet());
        // Most recently read first, by the history mark's tick.
        marks.sort(Comparator.comparingLong((Map.Entry<Integer, Member.Mark> e) -> -e.getValue().tick));
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<Integer, Member.Mark> e : marks) {
            Book b = catalogue.books.get(e.getKey());
            all.add(o("book_id", b.id, "book_name", b.name, "book_cover", "", "end_time", e.getValue().time,
                    "is_on_booklist", m.shelf.containsKey(b.id) ? 1 : 0));
        }
        return page(all, page, PAGE);
    }

    // ---- paying ----

    private JsonElement buyTip(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        int c = chapter(b, q);
        // Books sold whole answer pay_type 3 with the whole-book price; otherwise pay_type 1 gives
        // the chapter price, or 0 for a free chapter.
        if (b.whole > 0) {
            return o("pay_type", "3", "points", b.bookPrice(), "user_points", m.balance,
                    "tips", "本书按本购买，" + (b.sale > 0 ? "特价" : "") + b.bookPrice() + "阅豆即可阅读全部章节");
        }
        return o("pay_type", "1", "points", b.isVip(c) ? b.price : 0, "user_points", m.balance, "tips", "");
    }

    private JsonElement buyChapter(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        int c = chapter(b, q);
        // The checks run in order: whole-book sale, then free or owned chapter, then the balance
        // check inside charge.
        if (b.whole > 0) throw new Fail(1008, "本书需整本购买");
        if (!b.isVip(c) || m.owns(b.id, c)) throw new Fail(1008, "本章无需购买");
        charge(m, b, c, c, b.price, title(b, c));
        // is_buy "1" turns on auto-buy for this book only after the purchase succeeds.
        if ("1".equals(s(q, "is_buy"))) m.autoBuy.put(b.id, 1);
        message = "购买成功";
        return null;
    }

    private JsonElement buyBook(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        if (b.whole == 0) throw new Fail(1008, "本书按章节购买");
        if (m.wholeBooks.contains(b.id)) throw new Fail(1008, "您已购买本书");
        charge(m, b, 0, 0, b.bookPrice(), "全本");
        message = "购买成功";
        return null;
    }

    /** Deducts the price and marks chapters first..last bought (first 0: the whole book). */
    private void charge(Member m, Book b, int first, int last, int price, String what) {
        // The balance is checked before anything changes, so a failed charge leaves the member
        // untouched.
        if (m.balance < price) throw new Fail(1008, "阅豆余额不足，请先充值");
        m.balance -= price;
        if (first == 0) {
            m.wholeBooks.add(b.id);
        } else {
            // Bought chapters are stored as "bookId:chapter", for example "12:5".
            for (int c = first; c <= last; c++) m.chapters.add(b.id + ":" + c);
        }
        // Zero-price purchases still mark chapters but add no expense row.
        if (price > 0) m.expenses.add(new String[]{now(), b.name, what, "" + price});
    }

    /** Packages [id, name, chapters (0 = to the end), discount]; the price counts paid chapters not yet bought. */
    private int[] range(Member m, Book b, int start, JsonArray pkg) {
        // A package row is [id, name, chapter count, discount].
        int count = pkg.get(2).getAsInt();
        // The end is clamped to the last chapter; a count of 0 runs to the end.
        int end = count == 0 ? b.chapters.size() : Math.min(b.chapters.size(), start + count - 1);
        int price = 0;
        if (b.whole > 0) {
            price = m.wholeBooks.contains(b.id) ? 0 : b.bookPrice();
        } else {
            for (int c = start; c <= end; c++) {
                if (b.isVip(c) && !m.owns(b.id, c)) price += b.price;
            }
            int discount = pkg.get(3).getAsInt();
            // A discount of d pays d tenths, with integer division: 7 unbought chapters at 15 make
            // 105, and discount 8 gives 84. A discount of 0 or 1 charges full price.
            if (discount > 1) price = price * discount / 10;
        }
        return new int[]{end, price};
    }

    private JsonElement packages(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        int start = chapter(b, q);
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            JsonArray p = e.getAsJsonArray();
            a.add(o("id", p.get(0).getAsInt(), "name", p.get(1), "price", range(m, b, start, p)[1], "discount", b.whole > 0 ? 0 : p.get(3).getAsInt()));
        }
        return o("balance", m.balance, "chapter_name", title(b, start), "packages", a);
    }

    private JsonElement buyPackage(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        int start = chapter(b, q);
        JsonArray pkg = null;
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            // If several packages share an id, the last one wins.
            if (e.getAsJsonArray().get(0).getAsInt() == n(q, "chapter_type")) pkg = e.getAsJsonArray();
        }
        if (pkg == null) throw new Fail(1004, "套餐不存在");
        int[] r = range(m, b, start, pkg);
        if (b.whole > 0) {
            // A book already owned prices at 0, so nothing is charged again.
            if (r[1] > 0) charge(m, b, 0, 0, r[1], "全本");
        } else {
            // Runs even at price 0, so the range is marked bought without an expense row.
            charge(m, b, start, r[0], r[1], "第" + start + "-" + r[0] + "章");
        }
        message = "购买成功";
        return o("start_chapter", start, "end_chapter", r[0]);
    }

    private JsonElement expenses(Member m, int page) {
        List<JsonElement> all = new ArrayList<>();
        for (String[] e : m.expenses) {
            // Inserting at the front lists the newest expense first.
            all.add(0, o("add_time", e[0], "book_name", e[1], "chapter_name", e[2], "consum_money", e[3] + "阅豆"));
        }
        return o("pages", pages(all.size(), PAGE), "data", page(all, page, PAGE));
    }

    private JsonObject recharge() {
        return seed.getAsJsonObject("recharge");
    }

    private JsonElement order(Member m, int ruleId, int payId) {
        JsonArray rule = null;
        String payName = null;
        for (JsonElement e : recharge().getAsJsonArray("rules")) {
            if (e.getAsJsonArray().get(0).getAsInt() == ruleId) rule = e.getAsJsonArray();
        }
        for (JsonElement e : recharge().getAsJsonArray("types")) {
            if (e.getAsJsonArray().get(0).getAsInt() == payId) payName = e.getAsJsonArray().get(1).getAsString();
        }
        if (rule == null || payName == null) throw new Fail(1004, "充值金额或支付方式无效");
        Order o = new Order();
        // The id is "T" plus the current milliseconds plus the order count.
        o.id = "T" + System.currentTimeMillis() + (orders.size() + 1);
        o.uid = m.uid;
        o.pay = payId;
        o.money = rule.get(1).getAsInt();
        o.points = rule.get(2).getAsInt() + rule.get(3).getAsInt();
        orders.add(o);
        String nonce = Long.toHexString(random.nextLong());
        long ts = System.currentTimeMillis() / 1000;
        // The sign is the hex String.hashCode of id, nonce and timestamp; the order stays unpaid
        // until markPaid.
        String sign = Integer.toHexString((o.id + nonce + ts).hashCode());
        JsonObject r = o("pay_id", payId);
        // Pay type 1 returns WeChat fields, 2 returns QQ wallet fields named like PayApi's
        // members, and any other type returns an Alipay-style query string.
        if (payId == 1) {
            r.add("wechat_info", o("appid", Constants.WECHAT_APPID, "mch_id", "stand-in", "prepay_id", o.id,
                    "nonce_str", nonce, "timestamp", "" + ts, "sign", sign));
        } else if (payId == 2) {
            r.add("qqpay_info", o("tokenId", o.id, "pubAcc", "", "pubAccHint", "", "nonce", nonce, "timeStamp", ts,
                    "bargainorId", "stand-in", "sig", sign, "sigType", "HMAC-SHA1"));
        } else {
            r.addProperty("alipay_info", "out_trade_no=" + o.id + "&total_amount=" + o.money + "&subject=" + o.points + "阅豆&sign=" + sign);
        }
        message = "订单已创建";
        return r;
    }

    private JsonElement recharges(Member m, int page) {
        List<JsonElement> all = new ArrayList<>();
        for (Order o : orders) {
            // Only this member's paid orders are listed, newest first.
            if (!o.paid || !o.uid.equals(m.uid)) continue;
            String payName = "";
            for (JsonElement e : recharge().getAsJsonArray("types")) {
                if (e.getAsJsonArray().get(0).getAsInt() == o.pay) payName = e.getAsJsonArray().get(1).getAsString();
            }
            all.add(0, o("add_time", o.paidTime, "type", payName, "money", o.money + "元", "points", o.points + "阅豆"));
        }
        return o("pages", pages(all.size(), PAGE), "data", page(all, page, PAGE));
    }

    // ---- sign-in ----

    private JsonArray task(String kind) {
        // A task row is [name, kind, threshold, reward]. An unknown kind throws
        // IllegalStateException, which serve answers with 500.
        for (JsonElement e : seed.getAsJsonObject("sign").getAsJsonArray("tasks")) {
            if (e.getAsJsonArray().get(1).getAsString().equals(kind)) return e.getAsJsonArray();
        }
        throw new IllegalStateException(kind);
    }

    private int reward(String kind) {
        return task(kind).get(3).getAsInt();
    }

    private JsonElement signPage(Member m) {
        LocalDate today = LocalDate.now();
        JsonArray days = new JsonArray();
        for (int d = 1; d <= today.lengthOfMonth(); d++) {
            LocalDate day = today.withDayOfMonth(d);
            days.add(o("date", day.toString(), "is_sign", m.signs.contains(day) ? 1 : 0));
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("sign").getAsJsonArray("tasks")) {
            JsonArray t = e.getAsJsonArray();
            String kind = t.get(1).getAsString();
            boolean over = kind.equals("sign") ? m.signs.contains(today)
                    : kind.equals("share") ? m.shares.contains(today) : m.reading.getOrDefault(today, 0) >= t.get(2).getAsInt();
            tasks.add(o("name", t.get(0), "send", "+" + t.get(3).getAsInt() + "经验", "over", over ? 1 : 0));
        }
        JsonElement ad;
        try {
            ad = ad(5);
        } catch (Fail f) {
            // A missing type-5 ad gives null instead of failing the whole page.
            ad = JsonNull.INSTANCE;
        }
        JsonObject sign = seed.getAsJsonObject("sign");
        return o("today", m.signs.contains(today) ? 1 : 0, "sign", days, "task", tasks, "ad", ad,
                "rule_url", link(sign.get("rule").getAsString()), "resign_message", sign.get("message"));
    }

    /** No date: today's sign-in; a date: a make-up sign for an earlier day of this month, for points. */
    private JsonElement sign(Member m, String date) {
        LocalDate today = LocalDate.now();
        if (date == null || date.trim().isEmpty()) {
            // Each day can be signed only once, and only today's sign-in earns experience.
            if (!m.signs.add(today)) throw new Fail(1008, "今天已经签到过了");
            m.exp += reward("sign");
            message = "签到成功，经验+" + reward("sign");
            return null;
        }
        LocalDate day;
        try {
            // Any three digit groups form year, month and day, whatever the separators; otherwise
            // eight digits in BASIC_ISO_DATE form are parsed.
            String[] p = date.trim().split("\\D+");
            day = p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.parse(date.trim(), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            throw new Fail(1004, "日期格式错误");
        }
        // Make-up signs are allowed only for earlier days of the current month.
        if (!day.isBefore(today) || day.getMonth() != today.getMonth() || day.getYear() != today.getYear()) {
            throw new Fail(1008, "只能补签本月今天以前的日子");
        }
        if (m.signs.contains(day)) throw new Fail(1008, "这一天已经签到过了");
        int cost = seed.getAsJsonObject("sign").get("cost").getAsInt();
        if (m.balance < cost) throw new Fail(1008, "阅豆不足，补签需要" + cost + "阅豆");
        // Costs points and logs an expense; unlike today's sign-in it earns no experience.
        m.balance -= cost;
        m.expenses.add(new String[]{now(), "补签 " + day, "", "" + cost});
        m.signs.add(day);
        message = "补签成功";
        return null;
    }

    // ---- comments ----

    private Comment comment(int book, int pid, String uid, String content, String time) {
        Comment c = new Comment();
        c.id = nextComment++;
        c.book = book;
        c.uid = uid;
        c.content = content;
        c.time = time;
        // Only top-level reviews enter the shared list; a reply is attached by its caller.
        if (pid == 0) comments.add(c);
        return c;
    }

    /** The book's reviews, newest first. */
    private List<Comment> bookComments(Book b) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            // Inserting at the front puts the newest review first.
            if (c.book == b.id) list.add(0, c);
        }
        return list;
    }

    private Comment findComment(Book b, int id) {
        for (Comment c : comments) {
            // Replies are not in this list, so only top-level reviews can be found.
            if (c.id == id && c.book == b.id) return c;
        }
        throw new Fail(1004, "评论不存在");
    }

    private JsonObject commentInfo(Comment c) {
        // The comment's uid must belong to a member; count is the number of replies.
        Member u = members.get(c.uid);
        return o("id", c.id, "cover", u.avatar, "nick_name", u.nickname, "add_time", c.time, "score", c.score,
                "content", c.content, "level", level(u.exp), "count", "" + c.replies.size());
    }

    private double score(Book b) {
        // Rounded to one decimal, so 4.26 shows 4.3.
        return Math.round(b.score * 10) / 10.0;
    }

    private JsonElement bookComments(Book b, int page) {
        List<JsonElement> all = new ArrayList<>();
        List<Comment> list = bookComments(b);
        for (Comment c : list) all.add(commentInfo(c));
        return o("book", o("book_name", b.name, "cover", "", "score", score(b), "comments_count", list.size()),
                "comments", page(all, page, PAGE));
    }

    /** With a pid it is a reply to that review; otherwise a review, whose stars update the book's score. */
    private JsonElement addComment(JsonObject q) {
        Member m = me(q);
        Book b = book(q);
        String content = trim(s(q, "content"));
        if (content.isEmpty()) throw new Fail(1004, "请填写内容");
        // A missing pid counts as 0, which makes this a review.
        int pid = n(q, "pid");
        if (pid > 0) {
            Comment parent = findComment(b, pid);
            parent.replies.add(comment(b.id, pid, m.uid, content, now()));
            message = "回复成功";
            return null;
        }
        int score = n(q, "score");
        if (score < 1 || score > 5) throw new Fail(1004, "请为本书打分");
        comment(b.id, 0, m.uid, content, now()).score = score;
        // A running average over all reviews; 4 over 3 votes plus a 5 gives (4*3+5)/4. Replies
        // never change the score.
        b.score = (b.score * b.votes + score) / (b.votes + 1);
        b.votes++;
        message = "发表成功";
        return null;
    }

    /** The user's reviews, newest first. */
    private JsonElement myComments(Member m) {
        List<Comment> mine = new ArrayList<>();
        for (Comment c : comments) {
            // Replies are not in the list, so only the member's reviews appear.
            if (c.uid.equals(m.uid)) mine.add(0, c);
        }
        // The time strings sort chronologically; the sort is stable, so reviews with equal times
        // keep the newest-first order from insertion.
        mine.sort(Comparator.comparing((Comment c) -> c.time).reversed());
        JsonArray a = new JsonArray();
        for (Comment c : mine) {
            JsonObject j = commentInfo(c);
            j.addProperty("book_id", c.book);
            j.addProperty("book_name", catalogue.books.get(c.book).name);
            a.add(j);
        }
        return a;
    }

    // ---- helpers ----

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int pages(int n, int size) {
        // Ceiling division: 21 items at 10 a page make 3 pages, and 0 items make 0.
        return (n + size - 1) / size;
    }

    /** Page (from 1; 0 counts as 1) of a list; empty past the end. */
    private static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray a = new JsonArray();
        // Page 3 at size 10 covers indexes 20 to 29.
        int from = (Math.max(1, page) - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) a.add(all.get(i));
        return a;
    }

    /** Batch of a change button: page n starts (n-1)*size items on, wrapping round the list. */
    private static JsonArray batch(List<JsonElement> all, int page, int size) {
        JsonArray a = new JsonArray();
        if (all.isEmpty()) return a;
        // Wraps round: 7 items at size 3, page 3, starts at index 6 and gives items 6, 0 and 1.
        // The size is capped at the list length, so a batch never repeats an item.
        int from = (Math.max(1, page) - 1) * size;
        for (int i = 0; i < Math.min(size, all.size()); i++) a.add(all.get((from + i) % all.size()));
        return a;
    }

    private static String s(JsonObject q, String key) {
        JsonElement e = q.get(key);
        // Missing keys and JSON nulls give null; numbers come back as their text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int n(JsonObject q, String key) {
        String v = s(q, key);
        try {
            // Parsed as a double and truncated, so "3.7" gives 3; a missing key gives 0, and
            // out-of-range values saturate to the int limits.
            return v == null ? 0 : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(1004, "参数错误：" + key);
        }
    }

    /**
     * Takes alternating key and value pairs; keys must be Strings, and the count must be even.
     */
    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        // Only Numbers become JSON numbers; Strings and any other object go out as JSON strings
        // through toString, which is why callers write "" + x for fields the app reads as text.
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
}
