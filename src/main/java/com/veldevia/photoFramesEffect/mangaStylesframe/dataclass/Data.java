/*
 * Holds the library's two category lists, magazine and manga. The fragment reads both through
 * third_DataHolder and searches them as one sequence, with the magazine categories first.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe.dataclass;

import java.util.List;

public class Data {
    private List<magazineData> magazineData;
    private List<mangaData> mangaData;

    public List<magazineData> getMagazineData() {
        return magazineData;
    }

    public void setMagazineData(List<magazineData> magazineData) {
        this.magazineData = magazineData;
    }

    public List<mangaData> getMangaData() {
        return mangaData;
    }

    public void setMangaData(List<mangaData> mangaData) {
        this.mangaData = mangaData;
    }
}
