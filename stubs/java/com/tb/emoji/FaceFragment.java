// Stand-in for the emoji library (com.tb.emoji.FaceFragment): of the emoji keyboard, the app uses only the listener
// its screens implement, told of a picked emoji or of the delete key.
package com.tb.emoji;

public class FaceFragment {
    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();
    }
}
