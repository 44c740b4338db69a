/*
 * Flat record for one live entry with public fields; ids are longs and pwdStatus is an int, and
 * all start at zero, null or false.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class InnerLiveBean {



    public String coverLive;
    public long livingId;
    public int pay;
    public long achorId;
    public String pullUrl;
    public boolean isLive;
    public boolean isRead;
    public int pwdStatus;


}
