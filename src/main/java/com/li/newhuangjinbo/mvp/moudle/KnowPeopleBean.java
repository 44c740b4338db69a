/*
 * Holds a list of person entries, each with an image URL, a name and an id as strings, plus one
 * extra additional string.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

/**
 * 可能认识的人
 */

public class KnowPeopleBean extends BaseBean {

    public List<KnowPeopelInfo> data;
    public String additional;

    /**
     * Prints the list size instead of its entries, or null when data is null. Three entries with
     * additional x give KnowPeopleBean{dataSize=3, additional='x'}.
     */
    @Override
    public String toString() {
        return "KnowPeopleBean{" +
                "dataSize=" + (data == null ? "null" : data.size()) +
                ", additional='" + additional + '\'' +
                '}';
    }

    public static class KnowPeopelInfo {
        public String image_url;
        public String name;
        public String id;

        @Override
        public String toString() {
            return "KnowPeopelInfo{" +
                    "image_url='" + image_url + '\'' +
                    ", name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
