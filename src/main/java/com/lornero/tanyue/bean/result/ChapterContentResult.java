/*
 * Result bean holding the chapter content, a need_buy flag and the chapter name, all as strings.
 */
package com.lornero.tanyue.bean.result;

public class ChapterContentResult {

    String content;
    /**
     * need_buy is a string rather than a boolean, and this class does no parsing of it.
     */
    String need_buy;
    String chapter_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNeed_buy() {
        return need_buy;
    }

    public void setNeed_buy(String need_buy) {
        this.need_buy = need_buy;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }
}
