/*
 * Event wrapping one int, isToSearch, set by the only constructor and exposed both as a public
 * field and through a getter and setter.
 */
package com.li.newhuangjinbo.mvp.event;

/*
1.所有微视都停止播放声音，2.从长租微复停止播放声音，3.停止广场页红包播放
 */
public class StopMusic {
    //0代表从有搜索栏的微视列表界面
    public int isToSearch;//0代表可以选集的微剧，1.代表不可以

    public StopMusic(int isToSearch) {
        this.isToSearch = isToSearch;
    }

    public int getIsToSearch() {
        return isToSearch;
    }

    public void setIsToSearch(int isToSearch) {
        this.isToSearch = isToSearch;
    }
}
