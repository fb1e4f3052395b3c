/*
 * Holds mutable static fields shared across the app: quiz completion results, quiz settings, the
 * question list, device and lock flags, and link, ad and category strings; none is initialized
 * here.
 */
package com.evverio.englishswahilidictionary.datamodel;

import com.evverio.englishswahilidictionary.QuestionDataModel;

import java.util.ArrayList;

public class StaticDataModel {

    public static String CompletionTime;
    public static int CompletionQuestion;
    public static int CompletionCorrectAnswerCount;

    public static int timeMin;
    public static int questionsNo;
    /**
     * A boxed Boolean stays null until assigned, so unboxing it earlier throws
     * NullPointerException.
     */
    public static Boolean buyThisApp;
    public static ArrayList<QuestionDataModel> questionList;

    public static boolean isTablet;

    /**
     * Also a nullable Boolean, unlike the primitive isTablet.
     */
    public static Boolean functionLock;

    public static int launchMode;

    public static String facebookLink;
    public static String interstitialID;


    public static String shareAppLink;
    public static String categoryName;
    public static String categoryID;
}
