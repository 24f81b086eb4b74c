/*
 * Stores books offline as files, one folder per book under the app's files dir. Chapter lists go
 * in as Gson JSON and come back through Gson; chapter texts are plain UTF-8. Every write goes
 * through one synchronized write, and the size and delete methods walk the same folder tree.
 */
package com.lornero.tanyue.read;

import android.content.Context;

import com.google.gson.Gson;
import com.lornero.tanyue.App;
import com.lornero.tanyue.bean.result.ChapterResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Offline store of books in the app's files dir: book_cache/<bookId>/<chapterId>.txt holds a
 * chapter's text and book_cache/<bookId>/chapters.json its chapter list. The reader and the
 * download service share it.
 */
public class CacheManager {
    /**
     * Created eagerly, so every caller shares one instance.
     */
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    private File bookDir(Context context, String bookId) {
        return new File(new File(context.getFilesDir(), "book_cache"), bookId);
    }

    /**
     * Uses the application context rather than a caller's, so chapter text methods need no Context
     * argument.
     */
    private File chapterFile(String bookId, int chapterId) {
        return new File(bookDir(App.getContext(), bookId), chapterId + ".txt");
    }

    public void saveChapterList(Context context, String bookId, ChapterResult result) {
        // Gson writes ChapterResult's field names as JSON keys, so renaming those fields stops
        // older cached lists from parsing back.
        write(new File(bookDir(context, bookId), "chapters.json"), new Gson().toJson(result));
    }

    /** Null when no list of this book is kept. */
    public ChapterResult getChapterList(Context context, String bookId) {
        String json = read(new File(bookDir(context, bookId), "chapters.json"));
        return json == null ? null : new Gson().fromJson(json, ChapterResult.class);
    }

    /** Null when the chapter is not kept. */
    public String getChapterContent(String bookId, int chapterId) {
        return read(chapterFile(bookId, chapterId));
    }

    public void saveChapterContent(String bookId, int chapterId, String text) {
        write(chapterFile(bookId, chapterId), text);
    }

    /** Size of all kept books, e.g. "1.5MB". */
    public String readCacheSize() {
        long size = size(new File(App.getContext().getFilesDir(), "book_cache"));
        // Returns "0B" when nothing is cached, because size falls back to length on a missing
        // folder, which is 0. Example: 1536 bytes gives "1.5KB", and 1572864 bytes gives "1.5MB".
        if (size < 1024) {
            return size + "B";
        }
        return size < 1024 * 1024 ? String.format(Locale.US, "%.1fKB", size / 1024f)
                : String.format(Locale.US, "%.1fMB", size / 1048576f);
    }

    /** Deletes the kept chapter texts and/or chapter lists of every book. */
    public void deleteCache(boolean chapters, boolean chapterLists) {
        File[] books = new File(App.getContext().getFilesDir(), "book_cache").listFiles();
        for (int i = 0; books != null && i < books.length; i++) {
            File[] files = books[i].listFiles();
            for (int j = 0; files != null && j < files.length; j++) {
                // A .json name counts as a chapter list; every other file, including a leftover
                // .tmp, counts as chapter text. Folders themselves are never removed.
                if (files[j].getName().endsWith(".json") ? chapterLists : chapters) {
                    files[j].delete();
                }
            }
        }
    }

    private static long size(File f) {
        File[] files = f.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file or a missing path, so this is the leaf case
            // of the recursion.
            return f.length();
        }
        long size = 0;
        for (File child : files) {
            size += size(child);
        }
        return size;
    }

    private static String read(File f) {
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Stops once read returns -1 at end of stream; the bytes are decoded as UTF-8 only
            // after the whole file is in memory.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Written to a temporary file first, so a reader never sees half a chapter. */
    private static synchronized void write(File f, String text) {
        // Creates the book folder on first save, so callers need not create it.
        f.getParentFile().mkdirs();
        File tmp = new File(f.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            return;
        }
        // The target file is replaced only after the temporary file is fully written; on an
        // IOException the old file stays as it was. text must not be null.
        tmp.renameTo(f);
    }
}
