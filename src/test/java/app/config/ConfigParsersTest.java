/*
 * Checks that AppConfigParser fills the AppConfig read back through getInstance, and that
 * ApiResponse.parse maps an ad payload onto four ads and a logo and gives null for empty text.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigParsersTest {

    @Test
    public void appConfigParserFeedsAppConfig() {
        AppConfigParser.parse("{\"app_id\":\"42\",\"app_api\":\"http://127.0.0.1/api\",\"app_key\":\"k1\"}");
        AppConfig config = AppConfig.getInstance();
        assertEquals("42", config.getAppId());
        assertEquals("http://127.0.0.1/api", config.getAppApi());
        assertEquals("k1", config.getAppKey());
    }

    @Test
    public void apiResponseGivesFourAdsAndLogoAndNullForEmpty() {
        String ad = "{\"icon\":\"i%1$d.png\",\"name\":\"ad%1$d\",\"url\":\"http://a/%1$d\"}";
        String json = "{\"code\":1,\"msg\":\"ok\",\"time\":\"t\",\"data\":{"
                + "\"ad1\":" + String.format(ad, 1) + ",\"ad2\":" + String.format(ad, 2) + ","
                + "\"ad3\":" + String.format(ad, 3) + ",\"ad4\":" + String.format(ad, 4) + ","
                + "\"logo\":{\"image\":\"logo.png\",\"width\":80,\"height\":40,\"position\":\"top_right\",\"opacity\":90}}}";
        // Keys ad1 to ad4 come back as first to fourth; each assertion reads a different ad, so a
        // mix-up between them shows.
        ApiResponse.AdData data = ApiResponse.parse(json).getData();
        assertEquals("ad1", data.getFirstAd().getName());
        assertEquals("http://a/2", data.getSecondAd().getUrl());
        assertEquals("i3.png", data.getThirdAd().getIcon());
        assertEquals("ad4", data.getFourthAd().getName());
        assertEquals("logo.png", data.getLogo().getImage());
        assertEquals(80, data.getLogo().getWidth());
        assertEquals("top_right", data.getLogo().getPosition());
        // Empty input gives null instead of throwing, so a caller has to check for it.
        assertNull(ApiResponse.parse(""));
    }
}
