// Stand-in for the emoji library (com.tb.emoji.Emoji): one emoji, written in text as its token, e.g. "[smile]".
package com.tb.emoji;

public class Emoji {
    private final String content;

    public Emoji(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
