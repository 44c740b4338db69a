/*
 * Wraps one MusicHead record with a music URL, a cover image, a type code, a performer and two
 * counts. data is package-private and reached through getData and setData, which store and return
 * the same object.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class MusicHeadBean extends BaseBean {
    MusicHead data;

    public MusicHead getData() {
        return data;
    }

    public void setData(MusicHead data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every MusicHead is tied to an enclosing MusicHeadBean and cannot
     * be created without one. Its fields are public and also have accessors.
     */
    public class MusicHead {
        public String musicUrl;
        /**
         * Both counters are ints that stay 0 until set.
         */
        public int microviewNum;
        public int musicType;
        public String musicImageUrl;
        public int microviewPlayTimes;
        public String musicActor;

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public int getMusicType() {
            return musicType;
        }

        public void setMusicType(int musicType) {
            this.musicType = musicType;
        }

        public String getMusicImageUrl() {
            return musicImageUrl;
        }

        public void setMusicImageUrl(String musicImageUrl) {
            this.musicImageUrl = musicImageUrl;
        }

        public String getMusicActor() {
            return musicActor;
        }

        public void setMusicActor(String musicActor) {
            this.musicActor = musicActor;
        }

        public int getMicroviewNum() {
            return microviewNum;
        }

        public void setMicroviewNum(int microviewNum) {
            this.microviewNum = microviewNum;
        }

        public int getMicroviewPlayTimes() {
            return microviewPlayTimes;
        }

        public void setMicroviewPlayTimes(int microviewPlayTimes) {
            this.microviewPlayTimes = microviewPlayTimes;
        }
    }
}
