/*
 * Gathers device and app facts for a caller: country and language codes taken from the default
 * Locale, the SDK level, a model string, the serial, the package name and the app version read
 * through PackageManager. Most getters read global state such as the default Locale or Build
 * fields on every call, so their results follow any change to the locale. Only the package name
 * and the app version use the Context that the constructor stores. The statue field is a plain int
 * holder and takes no part in the other values.
 */
package org.zenritec.onlinemusiclibrary.music.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public class CommonParamsEntity {

    private Context mContext;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    /**
     * Written only through setStatue and starts at 0.
     */
    private int statue;
    public CommonParamsEntity(Context context) {
        mContext = context;
    }

    // 应用名称
    public String getName() {
        return "SampleApp";
    }

    public int getPlatform() {
        return 0;
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The region is lowercased before the comparisons. Examples: language zh with region CN gives
     * 1, zh with region TW gives 2, and zh with any other region, or any other language, gives 0.
     */
    public int getLanguage() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry().toLowerCase();
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                return 1;
            } else if ("tw".equals(country)) {
                return 2;
            }
            return 0;
        }
        return 0;
    }

    public int getSysVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getAppVersion() {
        return getAppVersionName(mContext);
    }


    /**
     * Returns 1 for "cn" and 2 for any of the eleven codes listed below. Every other value gives
     * 0, including an empty country when the Locale has no region.
     */
    public int getCountryOSS() {
        String countryCode = getCountry().toLowerCase();
        if (countryCode.equals("cn")) { // 中国
            return 1;
        } else { // 国外
            if (countryCode.equals("hk")
                    || countryCode.equals("mo")
                    || countryCode.equals("tw")
                    || countryCode.equals("th")
                    || countryCode.equals("my")
                    || countryCode.equals("sg")
                    || countryCode.equals("id")
                    || countryCode.equals("ph")
                    || countryCode.equals("jp")
                    || countryCode.equals("kp")
                    || countryCode.equals("in")
                    ) return 2;
            else return 0;
        }
    }

    // 系统语言
    public String getLanguageName() {
        return Locale.getDefault().getLanguage();
    }

    // Android机型
    public String getPhoneModel() {
        // Removes every space so the model is a single token, for example "A B" becomes "AB".
        return android.os.Build.MODEL.replaceAll(" ", "");
    }


    // 返回设备序列号
    public String getSDKVersion() {
        // Any exception or error raised while reading the serial falls through to the empty-string
        // return below.
        try {
            return Build.SERIAL;
        } catch (Exception ex) {
        } catch (Throwable ex) {
        }
        return "";
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    /**
     * Returns an empty string when versionName is null or empty or when the lookup throws. On a
     * NameNotFoundException, versionName keeps its initial empty value.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                // Flags 0 requests the package record without any optional extra data.
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
                if (versionName == null || versionName.length() <= 0) {
                    return "";
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        } catch (Exception e) {
        }

        return versionName;
    }

}
