/*
 * Fieldless event class; its type alone is the signal.
 */
package com.li.newhuangjinbo.mvp.event;

public class DeleteCheckRedCircle {
    //主页发布视频后发送event通知广场页刷新是否发布视频红点，也是从广场进入照片页然后照相的，所以要把红点拿掉
}
