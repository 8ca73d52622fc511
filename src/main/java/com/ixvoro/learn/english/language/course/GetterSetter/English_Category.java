/*
 * Mutable holder of seven String fields with matching getters and setters and no checks. Fields
 * start null, and an instance of this type is what OnItemClickListener.onEnglishClick receives.
 */
package com.ixvoro.learn.english.language.course.GetterSetter;

public class English_Category {
    /**
     * str_TotalContent and str_PreID are kept as text, so a caller that needs a count or a link to
     * another ID must parse or match the string itself.
     */
    private String str_ID, str_TextFrom, str_TextTo, str_Type, str_Image, str_TotalContent, str_PreID;

    public void setStr_ID(String str_ID) {
        this.str_ID = str_ID;
    }

    public void setStr_TextFrom(String str_TextFrom) {
        this.str_TextFrom = str_TextFrom;
    }

    public void setStr_TextTo(String str_TextTo) {
        this.str_TextTo = str_TextTo;
    }

    public void setStr_Image(String str_Image) {
        this.str_Image = str_Image;
    }

    public void setStr_Type(String str_Type) {
        this.str_Type = str_Type;
    }

    public void setStr_TotalContent(String str_TotalContent) {
        this.str_TotalContent = str_TotalContent;
    }

    public void setStr_PreID(String str_PreID) {
        this.str_PreID = str_PreID;
    }

    public String getStr_PreID() {
        return str_PreID;
    }

    public String getStr_TotalContent() {
        return str_TotalContent;
    }

    public String getStr_Type() {
        return str_Type;
    }

    public String getStr_Image() {
        return str_Image;
    }

    public String getStr_TextTo() {
        return str_TextTo;
    }

    public String getStr_TextFrom() {
        return str_TextFrom;
    }

    public String getStr_ID() {
        return str_ID;
    }
}
