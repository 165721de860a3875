package app.config;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告策略响应类
 * 
 * 该类用于接收服务器返回的广告策略数据。
 * 使用Gson注解进行JSON字段映射。
 * 
 * 数据结构说明：
 * - code: 响应状态码
 * - data: 广告策略详细数据
 *   - mode: 广告展示模式
 *   - target: 广告投放目标
 *   - ads: 广告列表，包含具体的广告配置
 * 
 */
public class AdPolicyResponse {
    /** 响应状态码 */
    @SerializedName("code")
    private int code;
    
    /** 广告策略数据 */
    @SerializedName("data")
    private AdPolicy data;
    
    /**
     * 获取状态码
     * @return 状态码
     */
    public int getCode() {
        // The code is 0 when the key is absent.
        return code;
    }
    
    /**
     * 获取广告策略数据
     * @return 广告策略配置对象
     */
    public AdPolicy getData() {
        return data;
    }
    
    /**
     * 广告策略内部类
     * 
     * 包含展示模式、投放目标和具体广告列表。
     */
    public static class AdPolicy {
        /** 广告展示模式配置 */
        @SerializedName("mode")
        private String mode;
        
        /** 广告投放目标配置 */
        @SerializedName("target")
        private String target;
        
        /** 广告列表，包含所有具体的广告配置项 */
        @SerializedName("ads")
        private List<AdSpot> ads;
        
        /**
         * 获取广告列表
         * @return 广告列表，包含所有配置的广告项
         */
        public List<AdSpot> getAds() {
            // The list is null when "ads" is absent.
            return ads;
        }
        
        /**
         * 获取广告展示模式
         * @return 广告展示模式配置
         */
        public String getMode() {
            return mode;
        }
        
        /**
         * 获取广告投放目标
         * @return 广告投放目标配置
         */
        public String getTarget() {
            return target;
        }
    }
    
    /**
     * 解析JSON字符串
     * @param json JSON格式的广告策略数据
     * @return 解析后的广告策略响应对象
     */
    public static AdPolicyResponse parse(String json) {
        // 使用Gson将JSON字符串转换为AdPolicyResponse对象
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so callers must null-check before calling
        // getCode() or getData(). Malformed JSON throws JsonSyntaxException.
        return gson.fromJson(json, AdPolicyResponse.class);
    }
    
    /**
     * 具体广告项信息类
     * 
     * 包含广告的详细配置信息，如ID、类型、链接等。
     */
    public static class AdSpot {
        /** 广告ID */
        @SerializedName("id")
        private String id;
        
        /** 广告类型 */
        @SerializedName("type")
        private String type;
        
        /** 广告内容URL */
        @SerializedName("url")
        private String url;
        
        /** 广告展示时长 */
        @SerializedName("duration")
        private int duration;
        
        /** 跳过广告时间 */
        @SerializedName("skip_after")
        private int skipAfter;
        
        /**
         * 获取广告时长
         * @return 广告展示时长
         */
        public int getDuration() {
            // Both duration and skipAfter are 0 when their keys are missing. No unit is fixed
            // here, so it comes from the server.
            return duration;
        }
        
        /**
         * 获取跳过时间
         * @return 跳过广告时间
         */
        public int getSkipAfter() {
            return skipAfter;
        }
        
        /**
         * 获取广告类型
         * @return 广告类型
         */
        public String getType() {
            return type;
        }
        
        /**
         * 获取广告URL
         * @return 广告内容URL
         */
        public String getUrl() {
            return url;
        }
    }
}
