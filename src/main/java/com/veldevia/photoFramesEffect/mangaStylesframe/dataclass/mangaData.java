/*
 * Same shape as magazineData, used for the manga categories. The fragment searches these after
 * every magazine category, at index all minus the magazine count. When no name has matched yet, it
 * reads the first manga category's list, so this list needs at least one entry whenever the
 * category lists are not both empty.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass;

import java.util.List;

public class mangaData {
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
