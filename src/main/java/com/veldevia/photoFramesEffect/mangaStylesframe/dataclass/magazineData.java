/*
 * One category of the library: an English list name, an icon, a count and the list of magsArray
 * entries shown in its grid. The fragment picks a category by comparing getListNameEN with a key,
 * ignoring case, and hands getMagsArray to the adapter. magsCount is kept as given, and no code
 * shown here compares it with the list's size.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass;

import java.util.List;

public class magazineData {
    private String listNameEN;
    private String listIcon;
    private int magsCount;
    private List<magsArray> magsArray;

    public String getListNameEN() {
        return listNameEN;
    }

    public void setListNameEN(String listNameEN) {
        this.listNameEN = listNameEN;
    }

    public String getListIcon() {
        return listIcon;
    }

    public void setListIcon(String listIcon) {
        this.listIcon = listIcon;
    }

    public int getMagsCount() {
        return magsCount;
    }

    public void setMagsCount(int magsCount) {
        this.magsCount = magsCount;
    }

    public List<magsArray> getMagsArray() {
        return magsArray;
    }

    public void setMagsArray(List<magsArray> magsArray) {
        this.magsArray = magsArray;
    }
}
