/*
 * Holds package-name strings of other apps as public static fields, which any code can read.
 */
package com.solmelin.lib.appinfo;

public final class StorePackages {
    /**
     * These fields are not final, so any caller can reassign one and every later reader sees the
     * new value. They are also not compile-time constants, so other classes read them at run time
     * instead of inlining them.
     */
    public static String vendingPackage = "com.android.vending";
    public static String instagramPackage = "com.instagram.android";
    public static String facebookPackage = "com.facebook.katana";
    public static String twitterPackage = "com.twitter.android";
    public static String linePackage = "jp.naver.line.android";
    public static String whatsappPackage = "com.whatsapp";

    public static String tumblrPackage = "com.tumblr";
    public static String weiboPackage = "com.sina.weibo";
    public static String qqPackage = "com.tencent.mobileqq";
    public static String qzonePackage = "com.qzone";
    public static String wechatPackage = "com.tencent.mm";
    public static String youtubePackage = "com.google.android.youtube";
}
