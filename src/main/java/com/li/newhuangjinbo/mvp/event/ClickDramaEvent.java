/*
 * Fieldless event class; only its type carries meaning.
 */
package com.li.newhuangjinbo.mvp.event;

public class ClickDramaEvent {
    //onCompletion里发送这个切换选集

}
