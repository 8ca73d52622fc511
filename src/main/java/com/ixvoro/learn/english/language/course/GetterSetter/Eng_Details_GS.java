/*
 * Holds one record as eleven String fields, each exposed through a getter that returns the stored
 * reference and a setter that replaces it, with no validation, conversion or copying. Only the
 * implicit no-argument constructor exists, so every field starts as null until its setter runs.
 * Instances are mutable, and the same object can be passed to
 * OnItemClickListener.onEnglishDetailsClick elsewhere in the program.
 */
package com.ixvoro.learn.english.language.course.GetterSetter;

public class Eng_Details_GS {

    /**
     * Every field is a String, including str_ID and str_Level, so any numeric comparison or
     * ordering has to be done by the caller after parsing.
     */
    private String str_ID, str_LangTextFrom, str_LangTextTo, str_PhoneticText, str_AudioFrom, str_AudioTo, str_Type, str_Level, str_Tag, str_Category, str_SubCategory;

    public String getStr_SubCategory() {
        return str_SubCategory;
    }

    public String getStr_Category() {
        return str_Category;
    }

    public String getStr_Tag() {
        return str_Tag;
    }

    public String getStr_Level() {
        return str_Level;
    }

    public String getStr_Type() {
        return str_Type;
    }

    public String getStr_AudioTo() {
        return str_AudioTo;
    }

    public String getStr_AudioFrom() {
        return str_AudioFrom;
    }

    public String getStr_PhoneticText() {
        return str_PhoneticText;
    }

    public String getStr_LangTextTo() {
        return str_LangTextTo;
    }

    public String getStr_LangTextFrom() {
        return str_LangTextFrom;
    }

    public String getStr_ID() {
        return str_ID;
    }

    /**
     * Setters store whatever they receive, null or empty included, and a later getter returns
     * exactly that reference.
     */
    public void setStr_SubCategory(String str_SubCategory) {
        this.str_SubCategory = str_SubCategory;
    }

    public void setStr_Category(String str_Category) {
        this.str_Category = str_Category;
    }

    public void setStr_Tag(String str_Tag) {
        this.str_Tag = str_Tag;
    }

    public void setStr_Level(String str_Level) {
        this.str_Level = str_Level;
    }

    public void setStr_Type(String str_Type) {
        this.str_Type = str_Type;
    }

    public void setStr_AudioTo(String str_AudioTo) {
        this.str_AudioTo = str_AudioTo;
    }

    public void setStr_AudioFrom(String str_AudioFrom) {
        this.str_AudioFrom = str_AudioFrom;
    }

    public void setStr_PhoneticText(String str_PhoneticText) {
        this.str_PhoneticText = str_PhoneticText;
    }

    public void setStr_LangTextTo(String str_LangTextTo) {
        this.str_LangTextTo = str_LangTextTo;
    }

    public void setStr_LangTextFrom(String str_LangTextFrom) {
        this.str_LangTextFrom = str_LangTextFrom;
    }

    public void setStr_ID(String str_ID) {
        this.str_ID = str_ID;
    }
}
