/*
 * Pairs an ID string with a display name; Category builds six of these and hands them to
 * MC_Adapter.
 */
package com.ixvoro.learn.english.language.course.GetterSetter;

public class MainCategory {

    private String str_ID, str_MainCategory;

    public void setStr_ID(String str_ID) {
        this.str_ID = str_ID;
    }

    public void setStr_MainCategory(String str_MainCategory) {
        this.str_MainCategory = str_MainCategory;
    }

    public String getStr_MainCategory() {
        return str_MainCategory;
    }

    public String getStr_ID() {
        return str_ID;
    }
}
