// Stand-in for the net monitor library (com.caption.netmonitorlibrary.netStateLib.NetChangeObserver): told by
// NetStateReceiver when the device connects (and over what) or loses its connection.
package com.caption.netmonitorlibrary.netStateLib;

public interface NetChangeObserver {
    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
