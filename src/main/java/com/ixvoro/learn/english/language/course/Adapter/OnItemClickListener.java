/*
 * One callback per list: each adapter reports a tapped main category, English entry or phrase
 * entry only through its own method here.
 */
package com.ixvoro.learn.english.language.course.Adapter;

import com.ixvoro.learn.english.language.course.GetterSetter.Eng_Details_GS;
import com.ixvoro.learn.english.language.course.GetterSetter.English_Category;
import com.ixvoro.learn.english.language.course.GetterSetter.MainCategory;

public interface OnItemClickListener {
    void onItemClick(MainCategory MainCategory);
    void onEnglishClick(English_Category english);
    void onEnglishDetailsClick(Eng_Details_GS englishDetails);
}
