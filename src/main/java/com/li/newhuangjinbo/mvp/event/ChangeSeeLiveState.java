/*
 * Event holding one long id in a public field, 0 unless set.
 */
package com.li.newhuangjinbo.mvp.event;

public class ChangeSeeLiveState {
    public long liveigId;//直播id
}
