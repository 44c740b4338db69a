package com.li.newhuangjinbo.mvp;

import com.li.newhuangjinbo.mvp.moudle.CityBean;

import java.util.List;

/**
 * Gives each city its index letter: the upper-case initial of its pinyin, or "#" when that is no letter.
 */
public class GetCityList {
    private final CharacterParser characterParser;

    public GetCityList(CharacterParser characterParser) {
        this.characterParser = characterParser;
    }

    public List<CityBean> filledData(List<CityBean> cities) {
        for (CityBean city : cities) {
            String pinyin = characterParser.getSelling(city.cityName);
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            city.tag = letter.matches("[A-Z]") ? letter : "#";
        }
        return cities;
    }
}
