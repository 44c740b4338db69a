/*
 * Holds tags as a list of DataBean entries, each an id and a name. DataBean implements both
 * Parcelable and Serializable, so it can be put in an Intent either way. The Parcel path writes id
 * and then name, and the reading constructor takes them back in that same order.
 */
package com.li.newhuangjinbo.live.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import java.io.Serializable;
import java.util.List;

/** 直播标签（话题）列表；选中的标签以 ArrayList 放进 Intent 传回 */
public class LivingTagBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable, Serializable {
        private long id;
        private String name;

        public DataBean() {
        }

        /**
         * Reads must mirror writeToParcel exactly, readLong before readString. Swapping the order
         * on either side would misread the parcel.
         */
        protected DataBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild instances from a Parcel,
         * so this field must keep that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only a long and a string are written, and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
        }
    }
}
