/*
 * Plain city entry with public fields; toString prints only cityName and tag, leaving position and
 * addressid out of its output.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class CityBean{
    public String cityName;
    public String tag;
    public int position;//项的位置
    public String addressid;

    @Override
    public String toString() {
        return "CityBean{" +
                "cityName='" + cityName + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
