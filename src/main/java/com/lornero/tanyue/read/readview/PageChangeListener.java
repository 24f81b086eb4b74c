/*
 * Callbacks that BaseReadView sends to its host when a chapter opens, a page changes, a chapter is
 * missing from the cache, the middle third is tapped or a turn runs past either end.
 */
package com.lornero.tanyue.read.readview;

/**
 * Callbacks of the page widget. Chapters are 1-based positions in the chapter list.
 */
public interface PageChangeListener {
    /** Another chapter is shown. */
    void onChapterChanged(int chapter);

    /** The shown page changed; page is 0-based within the chapter. */
    void onPageChanged(int chapter, int page);

    /** The chapter's text is not in the cache. */
    void onChapterLoadFailed(int chapter);

    /**
     * Sent for a tap, not a drag, whose down point lies in the middle third of the view's width.
     */
    void onCenterClick();

    /** A turn went past the first or the last chapter. */
    void onPageBlank();
}
