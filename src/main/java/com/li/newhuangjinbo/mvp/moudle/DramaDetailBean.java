/*
 * Describes a micro-drama detail as one DataBean split into three lists: head entries with drama
 * and author details plus their parts in PartBean, body entries each naming a drama by id, name,
 * cover, intro and play count, and foot entries shaped like comment records. DataBean also exposes
 * a public save flag. Some fields are private behind getters and setters, and others are public
 * with none. Unset fields keep Java defaults: lists and strings null, numbers 0, flags false.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

public class DramaDetailBean  extends  BaseBean{

    /**
     * Null until setData is called; all three lists hang off it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * The three lists are independent. A null or empty one does not affect the others, and
         * nothing requires their lengths to match.
         */
        private List<BodyBean> body;

        private List<HeadBean> head;

        /**
         * Public with no accessor, and false unless written directly.
         */
        public boolean save;

        public List<HeadBean> getHead() {
            return head;
        }

        public void setHead(List<HeadBean> head) {
            this.head = head;
        }

        /**
         * Declared after the head accessors, but it behaves like the other two lists: getFoot
         * returns the same reference that setFoot stored.
         */
        private List<FootBean> foot;

        public List<BodyBean> getBody() {
            return body;
        }

        public void setBody(List<BodyBean> body) {
            this.body = body;
        }

        public List<FootBean> getFoot() {
            return foot;
        }

        public void setFoot(List<FootBean> foot) {
            this.foot = foot;
        }

        /**
         * Uses the same field names as the comment entries in CommentListBean, plus totle. Here
         * userId is an int, where that bean uses a long.
         */
        public static class FootBean {

            private String headerImage;
            private int writerBackNum;
            /**
             * commentId and username are public and have no getters or setters, so they are read
             * directly on the object.
             */
            public int commentId;
            private int userId;
            private String content;
            private boolean authorClick;
            public String username;
            private boolean isDelete;
            private int clickNum;
            private boolean userClick;
            private String createTime;
            private int totle;

            /**
             * The isDelete and setDelete pair makes the bean property name delete.
             */
            public boolean isDelete() {
                return isDelete;
            }

            public void setDelete(boolean delete) {
                isDelete = delete;
            }

            public boolean isUserClick() {
                return userClick;
            }

            public void setUserClick(boolean userClick) {
                this.userClick = userClick;
            }

            public int getTotle() {
                return totle;
            }

            public void setTotle(int totle) {
                this.totle = totle;
            }

            public String getHeaderImage() {
                return headerImage;
            }

            public void setHeaderImage(String headerImage) {
                this.headerImage = headerImage;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            /**
             * The accessor names use writerbackNum, so the property name differs in case from the
             * field.
             */
            public int getWriterbackNum() {
                return writerBackNum;
            }

            public void setWriterbackNum(int writerBackNum) {
                this.writerBackNum = writerBackNum;
            }

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isAuthorClick() {
                return authorClick;
            }

            public void setAuthorClick(boolean authorClick) {
                this.authorClick = authorClick;
            }

        }

        /**
         * One drama entry; its id, name, cover, intro and playTimes each sit behind a getter and
         * setter.
         */
        public static class BodyBean {
            private String cover;

            private String intro;
            private int microdramaId;
            private String microdramaName;
            private int playTimes;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public String getMicrodramaName() {
                return microdramaName;
            }

            public void setMicrodramaName(String microdramaName) {
                this.microdramaName = microdramaName;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public int getMicrodramaId() {
                return microdramaId;
            }

            public void setMicrodramaId(int microdramaId) {
                this.microdramaId = microdramaId;
            }

        }

        /**
         * Top-level detail of a drama. The public fields totle, storeId, corver, forwardUrl,
         * clickNum, forwardNum, commentNum, vip, authorType, clickStatus and attenUserNum have no
         * accessors and are used directly. attenNum is public and also has a getter and setter.
         */
        public static class HeadBean {

            public int totle;
            private String createTime;
            public int storeId;

            public String corver;
            public String forwardUrl;
            public int clickNum;
            public int forwardNum;
            public int commentNum;


            public int attenNum;
            private int authorId;
            public int vip;
            private boolean authorIsBiz;
            private String authorName;
            private String microdramaName;
            private String authorHeaderImage;
            /**
             * Like the other flags here, this stays false until set.
             */
            private boolean attenStatus;
            private boolean continuous;
            private int playTimes;
            public String authorType;
            private String microdramaUrl;
            private String microdramaIntro;
            public boolean clickStatus;
            public int attenUserNum;
            /**
             * Null until setPart is called. Each PartBean is one numbered part, and getPart
             * returns the stored list without copying.
             */
            private List<PartBean> part;

            public int getAttenNum() {
                return attenNum;
            }

            public void setAttenNum(int attenNum) {
                this.attenNum = attenNum;
            }

            public boolean isAttenStatus() {
                return attenStatus;
            }

            public void setAttenStatus(boolean attenStatus) {
                this.attenStatus = attenStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public boolean isAuthorIsBiz() {
                return authorIsBiz;
            }

            public void setAuthorIsBiz(boolean authorIsBiz) {
                this.authorIsBiz = authorIsBiz;
            }

            public String getMicrodramaName() {
                return microdramaName;
            }

            public void setMicrodramaName(String microdramaName) {
                this.microdramaName = microdramaName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public boolean isContinuous() {
                return continuous;
            }

            public void setContinuous(boolean continuous) {
                this.continuous = continuous;
            }

            public String getMicrodramaUrl() {
                return microdramaUrl;
            }

            public void setMicrodramaUrl(String microdramaUrl) {
                this.microdramaUrl = microdramaUrl;
            }

            public String getMicrodramaIntro() {
                return microdramaIntro;
            }

            public void setMicrodramaIntro(String microdramaIntro) {
                this.microdramaIntro = microdramaIntro;
            }

            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public String getAuthorHeaderImage() {
                return authorHeaderImage;
            }

            public void setAuthorHeaderImage(String authorHeaderImage) {
                this.authorHeaderImage = authorHeaderImage;
            }

            public List<PartBean> getPart() {
                return part;
            }

            public void setPart(List<PartBean> part) {
                this.part = part;
            }

            /**
             * microdramaId, title and partNum go through accessors, while playUrl, forwardUrl and
             * partId are public fields with none.
             */
            public static class PartBean {
                private int microdramaId;
                private String title;
                private int partNum;
                public String playUrl;
                public String forwardUrl;


                public int partId;

                public int getMicrodramaId() {
                    return microdramaId;
                }

                public void setMicrodramaId(int microdramaId) {
                    this.microdramaId = microdramaId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getPartNum() {
                    return partNum;
                }

                public void setPartNum(int partNum) {
                    this.partNum = partNum;
                }
            }
        }

    }
}
