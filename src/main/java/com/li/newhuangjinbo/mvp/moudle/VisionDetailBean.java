/*
 * Models the detail response for one video: data holds a single DataBean carrying the author, the
 * kind of item, its media and cover, like, comment and forward counts, red packet state, live room
 * fields, and an attached store and goods. DataBean mixes three kinds of field: public fields read
 * directly, private fields reached only through accessors, and package-private store fields. Many
 * public fields also have accessors, which read and write the same storage. The flags isAttention
 * and isBiz each have two accessor pairs over one field. Only vip and canClickRedPackage start
 * from non-default values; every other field starts at zero, false or null.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class VisionDetailBean extends BaseBean {

    /**
     * Null until setData is called or the field is filled by other means, so code calling getData
     * should handle a null result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be created without an enclosing VisionDetailBean; setData is
     * what links one to a response.
     */
    public static class DataBean {

        public String authorType;//: 用户：CUSTOMERS 商户：MERCHANT 主播BROADCASTER
        /**
         * Starts as an empty string rather than null, so a record where it was never set reads as
         * empty; setVip still accepts null and then stores it.
         */
        public String vip = "";//VIP() 黄金(G) 铂金(B) 钻石(Z) null(未开通，普通用户)
        /**
         * Held as a long, while userId and viewid below are ints, so moving an id between these
         * fields needs a narrowing cast that can lose high bits.
         */
        public long originalUserId; //	原作者用户id
        /**
         * 1、微视 2、微课 3、长直播 4、短直播 5、电商 6、保险 18、短剧 21、视频 22、短剧回放; 9、金猪贴
         * 23、微视直播 24、微视回放 25、热点
         */
        public int type;
        public String redContent;//微视红包

        /**
         * Private like several fields below, reachable only through getExplain and setExplain.
         */
        private String explain;
        public boolean clickStatus;//	用户是否对该微视点赞 true：已点赞，false：未点赞
        private String headerImage;
        /**
         * setClickStatus does not touch this count, so code that toggles a like must change
         * clicknum through setClicknum itself. For example, flipping clickStatus from false to
         * true with clicknum at 9 leaves clicknum at 9 until it is set to 10.
         */
        private int clicknum;//	共被点了{点赞数}次赞
        /**
         * Read by both isAttention and isIsAttention and written by both setAttention and
         * setIsAttention, so a write through either pair shows up in both getters.
         */
        private boolean isAttention;
        private String viewname;
        /**
         * Shared the same way by isBiz/setBiz and isIsBiz/setIsBiz.
         */
        private boolean isBiz;
        public int store;//	店铺Id
        private int userId;//	用户Id
        private boolean living;//	是否在直播 true.是false.否
        public String roomId;//	主播聊天室编号
        public String originalUserName;//源作者用戶名

        /**
         * Read by isRedPackage and kept apart from canClickRedPackage and redPackageId. No setter
         * here updates one of the three when another changes, so callers keep them in step.
         */
        private boolean redPackage;
        /**
         * Starts true, so a freshly built record allows the click until something sets it false.
         */
        public boolean canClickRedPackage = true;//是否可以点击红包
        public boolean authorAtten;//主播是否关注
        public int redPackageId;//红包id
        public String originaluserImagUrl;
        /**
         * An int, unlike originalmicroViewId, which is a long.
         */
        private int viewid;
        private String username;
        private String viewurl;
        private int commentnum;//	评论数量

        private String goodsName;
        private String goodsId;
        /**
         * The store fields from here through storeStlon have no access modifier, so classes in
         * this package can read and write them directly as well as through their getters and
         * setters.
         */
        int storeType;//	商家类型
        String storeName;
        int storeNum;
        String storeAddress;
        /**
         * A coordinate left unset stays 0.0, which cannot be told apart from a real zero latitude
         * or longitude by reading the value alone.
         */
        double storeStlat;
        double storeStlon;
        public int forwordNum;//转发量
        public String livingStream;//视频地址
        /**
         * An int here, while NewSearchBean keeps livingId as a long.
         */
        public int livingId;//直播间id
        //	0：免费   1：金币   2：VIP   3：人民币
        public int pay;
        public int originalmusicType;//源微视类型21.音乐微视22.普通微视;
        public String livingCoverImage;
        public String forwardUrl;// 转发的内容
        public double gold;//对应金币；
        public long originalmicroViewId;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public double getStoreStlat() {
            return storeStlat;
        }

        public void setStoreStlat(double storeStlat) {
            this.storeStlat = storeStlat;
        }

        public double getStoreStlon() {
            return storeStlon;
        }

        public void setStoreStlon(double storeStlon) {
            this.storeStlon = storeStlon;
        }

        public boolean isAttention() {
            return isAttention;
        }

        /**
         * Writes the isAttention field, the same one setIsAttention writes.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public boolean isBiz() {
            return isBiz;
        }

        /**
         * Writes the isBiz field, the same one setIsBiz writes.
         */
        public void setBiz(boolean biz) {
            isBiz = biz;
        }

        public int getRedPackageId() {
            return redPackageId;
        }

        public void setRedPackageId(int redPackageId) {
            this.redPackageId = redPackageId;
        }

        public boolean isClickStatus() {
            return clickStatus;
        }

        public void setClickStatus(boolean clickStatus) {
            this.clickStatus = clickStatus;
        }

        public boolean isAuthorAtten() {
            return authorAtten;
        }

        public void setAuthorAtten(boolean authorAtten) {
            this.authorAtten = authorAtten;
        }

        public int getForwordNum() {
            return forwordNum;
        }

        public void setForwordNum(int forwordNum) {
            this.forwordNum = forwordNum;
        }

        /**
         * store is also public, so a direct write to the field is returned here without setStore
         * being called.
         */
        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public String getLivingStream() {
            return livingStream;
        }

        public void setLivingStream(String livingStream) {
            this.livingStream = livingStream;
        }

        public int getLivingId() {
            return livingId;
        }

        public void setLivingId(int livingId) {
            this.livingId = livingId;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public String getLivingCoverImage() {
            return livingCoverImage;
        }

        public void setLivingCoverImage(String livingCoverImage) {
            this.livingCoverImage = livingCoverImage;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        /**
         * Returns the empty string if never set, otherwise the last value stored, null included.
         */
        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        /**
         * True unless set false, because of the field's initial value.
         */
        public boolean isCanClickRedPackage() {
            return canClickRedPackage;
        }

        public void setCanClickRedPackage(boolean canClickRedPackage) {
            this.canClickRedPackage = canClickRedPackage;
        }

        public long getOriginalUserId() {
            return originalUserId;
        }

        public void setOriginalUserId(long originalUserId) {
            this.originalUserId = originalUserId;
        }

        public String getOriginalUserName() {
            return originalUserName;
        }

        public void setOriginalUserName(String originalUserName) {
            this.originalUserName = originalUserName;
        }

        public long getOriginalmicroViewId() {
            return originalmicroViewId;
        }

        public void setOriginalmicroViewId(long originalmicroViewId) {
            this.originalmicroViewId = originalmicroViewId;
        }

        public String getOriginaluserImagUrl() {
            return originaluserImagUrl;
        }

        public void setOriginaluserImagUrl(String originaluserImagUrl) {
            this.originaluserImagUrl = originaluserImagUrl;
        }

        public int getOriginalmusicType() {
            return originalmusicType;
        }

        public void setOriginalmusicType(int originalmusicType) {
            this.originalmusicType = originalmusicType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAuthorType() {
            return authorType;
        }

        public void setAuthorType(String authorType) {
            this.authorType = authorType;
        }

        public String getRedContent() {
            return redContent;
        }

        public void setRedContent(String redContent) {
            this.redContent = redContent;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getViewname() {
            return viewname;
        }

        public void setViewname(String viewname) {
            this.viewname = viewname;
        }

        public boolean isLiving() {
            return living;
        }

        public void setLiving(boolean living) {
            this.living = living;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Same result as isAttention, since both read one field.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean attention) {
            isAttention = attention;
        }

        public boolean isRedPackage() {
            return redPackage;
        }

        public void setRedPackage(boolean redPackage) {
            this.redPackage = redPackage;
        }

        public int getViewid() {
            return viewid;
        }

        public void setViewid(int viewid) {
            this.viewid = viewid;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        /**
         * Same result as isBiz, since both read one field.
         */
        public boolean isIsBiz() {
            return isBiz;
        }

        public void setIsBiz(boolean biz) {
            isBiz = biz;
        }

        public String getViewurl() {
            return viewurl;
        }

        public void setViewurl(String viewurl) {
            this.viewurl = viewurl;
        }

        public int getClicknum() {
            return clicknum;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }
    }
}
