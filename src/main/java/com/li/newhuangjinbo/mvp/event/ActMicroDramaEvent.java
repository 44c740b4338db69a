/*
 * A mutable event carrying an episode index and an isSave flag, both set by the constructor and
 * exposed as public fields and through getters and setters.
 */
package com.li.newhuangjinbo.mvp.event;

//剧集切换标记
public class ActMicroDramaEvent {
    public int position;
    public boolean isSave;
    public ActMicroDramaEvent(int position, boolean isSave) {
        this.position = position;
        this.isSave = isSave;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }
}
