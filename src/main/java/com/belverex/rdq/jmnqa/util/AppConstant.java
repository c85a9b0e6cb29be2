/*
 * Holds app-wide settings and shared mutable state as static fields: the service base address,
 * storage paths under external storage, date and symptom lists, language maps, reminder texts and
 * ad flags.
 */
package com.belverex.rdq.jmnqa.util;

import android.os.Environment;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.bean.SymptomBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConstant {
    // 服务器域名
    public static final String Service_DOMAIN = "https://api.service.example/";

    /**
     * SDCARD路径
     */
    private static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "expresscarpooling";

    /**
     * 网络缓存路径
     */
    public static final String NET_DATA_PATH = SDCARD_PATH + File.separator
            + "net_cache";

    /**
     * Like the other paths built from SDCARD_PATH, this relies on SDCARD_PATH being declared above
     * it so that it is initialized first. All of these paths are fixed when the class loads.
     */
    public static final String IMAGESAVE = SDCARD_PATH + File.separator
            + "image";

    /**
     * Unlike IMAGESAVE, this path sits directly under the external storage root, not under
     * SDCARD_PATH.
     */
    public static final String IMAGESAVE2 = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/service";

    /**
     * 更新包路径
     */
    public static final String UPDATE_FILE_PATH = SDCARD_PATH + File.separator
            + "update" + File.separator + "apk";
    //接口配置
    public static final String CP_ID = "C1189";
    public static final String PUSHMSG = "pushmsg";
    /**
     * These lists are static, mutable and start empty, so every reader shares the same contents.
     */
    public static List<String> dates = new ArrayList<>();
    public static List<String> datesOfOvulation = new ArrayList<>();
    public static List<SymptomBean> symptomBeans = new ArrayList<>();
    /**
     * Uses the external storage root only when its state equals MEDIA_MOUNTED, ignoring case, and
     * otherwise the fixed /mnt/sdcard path. It is evaluated once, at class load.
     */
    public static final String SAVE_PIC_PATH = Environment.getExternalStorageState()
            .equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
            .getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    public static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/Pictures/";
    public static String logLastDate = "";
    public static int logCycleLenght = 0;
    public static String positionDate = "";
    /**
     * Both maps start empty, and nothing in this class fills them.
     */
    public static Map<String, String> zhToenMap = new HashMap<>();
    public static Map<String, String> enTozhMap = new HashMap<>();
    /**
     * Each of the two reminder arrays holds five entries.
     */
    public static String[] reminderZh = {"今晚受孕率很高，值得一试哦！", "今天的怀孕成功率很高，要加油哦！", "今晚受孕率高，要加油噢！", "今日有好孕，不要偷懒哦！", "今晚有好孕，不要错过哦！"};
    public static String[] reminderEn = {"The conception rate is very high tonight, it is worth a try!", "Today's pregnancy has a high success rate, so come on!", "Too high pregnancy rate tonight, you have to add fuel!", "Have a good pregnancy today, don't be lazy!", "Have a good pregnancy tonight, don't miss it!"};
    public static String PAY_COMEBACK = "com.belverex.rdq.jmnqa.weixinpay";
    public static boolean isAdShow = true;
    public static boolean isReview = false;
    /**
     * Holds five ad image resource ids in a fixed order.
     */
    public static int[] COMICS = {R.mipmap.icon_ad_one, R.mipmap.icon_ad_two, R.mipmap.icon_ad_three, R.mipmap.icon_ad_four, R.mipmap.icon_ad_five};//漫画图片

}
