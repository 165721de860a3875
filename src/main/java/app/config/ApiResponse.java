/*
 * Maps a JSON reply of code, msg, data and time onto objects with Gson, where data holds four ad
 * slots (ad1 to ad4, each an icon, name and url) and one logo with size, margins, opacity and
 * position. parse builds the whole tree in one call and callers then walk it through the getters.
 * No field is checked, so any key missing from the JSON leaves an object field null and an int
 * field 0.
 */
package app.config;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** 通用响应包装类 */
public class ApiResponse {
    /**
     * Kept as given; nothing here compares it to a success value, so callers must check it before
     * using data.
     */
    @SerializedName("code")
    private int code;          // 状态码

    @SerializedName("msg")
    private String msg;        // 状态信息

    /**
     * Null when the reply has no data key, so callers need a null check before reaching the slots
     * or the logo.
     */
    @SerializedName("data")
    private AdData data;       // 广告和Logo数据

    /**
     * Has no getter in this class and stays unparsed text.
     */
    @SerializedName("time")
    private String time;       // 响应时间

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AdData getData() {
        return data;
    }

    /**
     * 广告和Logo数据容器
     */
    public static class AdData {
        // 四个广告位
        @SerializedName("ad1")
        private AdLink firstAd;     // 第一个广告位

        @SerializedName("ad2")
        private AdLink secondAd;    // 第二个广告位

        @SerializedName("ad3")
        private AdLink thirdAd;     // 第三个广告位

        @SerializedName("ad4")
        private AdLink fourthAd;    // 第四个广告位

        // Logo配置
        @SerializedName("logo")
        private Logo logo;

        // Getter方法
        public AdLink getFirstAd() {
            // Each slot getter returns null when its adN key is absent; slots are independent, so
            // a missing ad1 does not move ad2 into first place.
            return firstAd;
        }

        public AdLink getSecondAd() {
            return secondAd;
        }

        public AdLink getThirdAd() {
            return thirdAd;
        }

        public AdLink getFourthAd() {
            return fourthAd;
        }

        public Logo getLogo() {
            return logo;
        }
    }
    /**
     * Logo图片配置类
     */
    public static class Logo {
        /**
         * Size and margin values are plain ints with no range enforced; a missing key reads back
         * as 0.
         */
        @SerializedName("height")
        private int height;        // 图片高度

        @SerializedName("image")
        private String image;      // 图片

        @SerializedName("marginBottom")
        private int marginBottom;  // 底部边距

        @SerializedName("marginLeft")
        private int marginLeft;    // 左边距

        @SerializedName("marginRight")
        private int marginRight;   // 右边距

        @SerializedName("marginTop")
        private int marginTop;     // 顶部边距

        /**
         * An absent opacity reads as 0, so callers cannot tell a missing value from an explicit 0.
         */
        @SerializedName("opacity")
        private int opacity;       // 透明度

        @SerializedName("position")
        private String position;   // 位置

        @SerializedName("width")
        private int width;         // 图片宽度

        // Getter方法
        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public int getOpacity() {
            return opacity;
        }

        public String getPosition() {
            return position;
        }

        public int getWidth() {
            return width;
        }
    }
    /**
     * 广告链接类
     */
    public static class AdLink {
        @SerializedName("icon")    // 广告图标
        private String icon;

        @SerializedName("name")    // 广告名称/标题
        private String name;

        @SerializedName("url")    // 广告链接
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
    /**
     * JSON解析静态方法
     */
    public static ApiResponse parse(String json) {
        // A new Gson is built per call; null input yields null, and malformed JSON makes Gson
        // throw JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(json, ApiResponse.class);
    }
}
