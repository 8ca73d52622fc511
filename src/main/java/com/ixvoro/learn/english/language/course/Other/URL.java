/*
 * Shared endpoint strings read statically. The first two end in a question mark, so callers append
 * query parameters, and the audio base ends in a slash, so file names are appended. They are not
 * final, so any reassignment is seen by every later reader.
 */
package com.ixvoro.learn.english.language.course.Other;

public class URL {
    public static String str_URL                    = "http://api.example/Android_App/Mobility/EnglishSpeak/EnglishCategory.php?";
    public static String str_CategoryDetails        = "http://api.example/Android_App/Mobility/EnglishSpeak/Category_Details.php?";
    public static String str_AudioURL               = "http://learnenglish.jagran.com/audios/";
    public static String str_AllCategoryURL         = "http://api.example/Android_App/Mobility/EnglishSpeak/AllEnglishCategory.php";
}
