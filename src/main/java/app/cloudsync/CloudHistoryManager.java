/*
 * Keeps the signed-in user's playback history in step with a remote server through three
 * operations: list, upload (sync) and delete. Each public entry point first checks the session
 * token from UserSession. It reports early failures, or success on an empty input, straight
 * through the callback, and otherwise hands the HTTP work to App.execute. The private workers read
 * the server base address from Hawk and call an endpoint under /api/history with a Bearer header.
 * They accept a reply only when its status is 1: the data field is passed to CryptoUtil.decrypt
 * and replaced by the parsed result, and then the code field decides success. parseRecords and
 * parseRecord turn the decrypted list back into History objects, and one OkHttpClient and Gson per
 * instance serve every call.
 */
package app.cloudsync;

import android.util.Log;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.lvdou.bean.AdmUser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import app.ui.preplay.UserSession;
import app.ui.preplay.NativeBridge;

import y1.DeviceIdProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import crypto.CryptoUtil;

/**
 * 云端历史记录管理器
 * 负责与云端API进行历史记录的同步和拉取
 */
public class CloudHistoryManager {

    /**
     * Lazily filled by getInstance; the constructor is public, so further instances, each with its
     * own OkHttpClient, can also be created.
     */
    public static CloudHistoryManager instance;
    /**
     * Shared by all three workers; connect, read and write are each capped at 10 seconds, so a
     * stalled server surfaces as an exception that the worker reports as 请求异常.
     */
    public final OkHttpClient client;
    public final Gson gson;
    /**
     * In the shown code only reset writes this flag, and it sets it to false.
     */
    public static volatile boolean initialized = false;

    public CloudHistoryManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        gson = new Gson();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two racing threads from each building one.
     */
    public static CloudHistoryManager getInstance() {
        if (instance == null) {
            synchronized (CloudHistoryManager.class) {
                if (instance == null) {
                    instance = new CloudHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 历史记录回调接口
     */
    public interface ListCallback {
        /**
         * Receives the parsed list, which can be empty when the decrypted data holds no usable
         * record objects.
         */
        void onLoaded(List<History> records);
        void onError(String error);
    }

    /**
     * Used by syncHistory and deleteHistory; onSuccess is also called at once, with no network
     * call, when the input list is null or empty.
     */
    public interface ResultCallback {
        void onSuccess();
        void onError(String error);
    }

    /**
     * 获取云端历史记录
     * @param callback 回调接口
     */
    public void loadHistory(ListCallback callback) {
        // 检查登录状态
        if (!isLoggedIn()) {
            // These early errors are delivered on the caller's thread before any background work
            // starts.
            callback.onError("用户未登录或无有效token");
            return;
        }

        // isLoggedIn has just required a non-empty token, so this check only guards a second read
        // of the session that returns none.
        String token = getToken();
        if (token == null) {
            callback.onError("无法获取认证token");
            return;
        }

        // 在后台执行网络请求
        App.execute(() -> fetchRecords(callback, token));
    }

    /**
     * 同步历史记录到云端
     * @param records 历史记录列表
     * @param callback 回调接口
     */
    public void syncHistory(List<History> records, ResultCallback callback) {
        // 检查登录状态
        if (!isLoggedIn()) {
            callback.onError("用户未登录或无有效token");
            return;
        }

        // 检查记录是否为空
        if (records == null || records.isEmpty()) {
            // An empty upload counts as success and makes no request; the login check runs first,
            // so a signed-out user with an empty list still gets onError.
            callback.onSuccess();
            return;
        }

        String token = getToken();
        if (token == null) {
            callback.onError("无法获取认证token");
            return;
        }

        // 在后台执行网络请求
        App.execute(() -> syncRecords(callback, records, token));
    }

    /**
     * 删除云端历史记录
     * @param records 要删除的历史记录key列表
     * @param callback 回调接口
     */
    public void deleteHistory(List<String> records, ResultCallback callback) {
        // 检查登录状态
        if (!isLoggedIn()) {
            callback.onError("用户未登录或无有效token");
            return;
        }

        // 检查记录是否为空
        if (records == null || records.isEmpty()) {
            // Same short-circuit as syncHistory: nothing to delete reports success without
            // contacting the server.
            callback.onSuccess();
            return;
        }

        String token = getToken();
        if (token == null) {
            callback.onError("无法获取认证token");
            return;
        }

        // 在后台执行网络请求
        App.execute(() -> deleteRecords(callback, records, token));
    }

    /**
     * 检查登录状态
     */
    public boolean isLoggedIn() {
        // Logged in means a user object whose fa_token is present and non-empty; an empty string
        // counts as signed out.
        AdmUser.DataBean.UserinfoBean user = UserSession.getUserInfo();
        return user != null && user.getFa_token() != null && !user.getFa_token().isEmpty();
    }

    /**
     * 获取token
     */
    public final String getToken() {
        // Unlike isLoggedIn, this returns an empty token as is, so callers rely on isLoggedIn
        // running first to rule that case out.
        AdmUser.DataBean.UserinfoBean user = UserSession.getUserInfo();
        if (user != null && user.getFa_token() != null) {
            return user.getFa_token();
        }
        return null;
    }

    /**
     * 从云端获取历史记录
     */
    private void fetchRecords(ListCallback callback, String token) {
        // Timeouts, malformed JSON and missing fields all end in callback.onError rather than an
        // exception, because the outer catch wraps the whole request.
        try {
            // 获取服务器地址
            String admUrl = Hawk.get("adm_url", "");
            // Hawk returns the empty default when adm_url was never stored, and then no request is
            // made.
            if (admUrl.isEmpty()) {
                callback.onError("未获取到服务器地址");
                return;
            }

            // Plain concatenation: a stored base X gives X/api/history/list, and a base ending in
            // a slash yields a double slash.
            String url = admUrl + "/api/history/list";

            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("Authorization", "Bearer " + token)
                    .build();

            // try-with-resources closes the response and frees the connection on every path,
            // including the early returns below.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // string() consumes the body once; the full text is logged before parsing.
                    String body = response.body().string();
                    Log.d("CloudHistoryManager", "云端历史记录响应: " + body);

                    JsonObject responseJson = gson.fromJson(body, JsonObject.class);

                    // A reply without status is treated as status 0 and rejected below, so only
                    // replies with status 1 are processed.
                    int status = responseJson.has("status") ? responseJson.get("status").getAsInt() : 0;
                    if (status == 1) {
                        try {
                            // The reply's own version, build and token fields feed the decryption,
                            // with token read as a long and passed as the timestamp; a missing
                            // field throws into the catch below.
                            String encryptedData = responseJson.get("data").getAsString();
                            String version = responseJson.get("version").getAsString();
                            String build = responseJson.get("build").getAsString();
                            long timestamp = responseJson.get("token").getAsLong();

                            String decryptedData = CryptoUtil.decrypt(
                                    encryptedData, version, build, timestamp
                            );

                            // Here the decrypted text must be a JSON array; it overwrites the
                            // encrypted string so that parseRecords finds data as an array.
                            JsonArray dataArray = gson.fromJson(decryptedData, JsonArray.class);
                            responseJson.add("data", dataArray);
                        } catch (Exception e) {
                            Log.e("CloudHistoryManager", "解密失败: " + e.getMessage());
                            callback.onError("数据解密失败");
                            return;
                        }
                    } else {
                        callback.onError("数据格式不支持");
                        return;
                    }

                    // 检查响应状态
                    int code = responseJson.has("code") ? responseJson.get("code").getAsInt() : 0;
                    if (code == 1) {
                        List<History> records = parseRecords(responseJson);
                        callback.onLoaded(records);
                    } else {
                        String msg = responseJson.has("msg") ? responseJson.get("msg").getAsString() : "未知错误";
                        callback.onError("服务器返回错误: " + msg);
                    }
                } else {
                    // Non-2xx replies report only the HTTP status number, for example 网络请求失败: 401.
                    callback.onError("网络请求失败: " + response.code());
                }
            }
        } catch (Exception e) {
            Log.e("CloudHistoryManager", "获取云端历史记录失败", e);
            callback.onError("请求异常: " + e.getMessage());
        }
    }

    /**
     * 同步历史记录到云端
     */
    private void syncRecords(ResultCallback callback, List<History> records, String token) {
        // Follows the same outer structure as fetchRecords, so every failure is reported through
        // onError.
        try {
            // 获取服务器地址
            String admUrl = Hawk.get("adm_url", "");
            if (admUrl.isEmpty()) {
                callback.onError("未获取到服务器地址");
                return;
            }

            String url = admUrl + "/api/history/sync";

            // 转换数据格式为服务器期望的格式
            JsonArray requestArray = new JsonArray();

            // 获取app_id
            String appIdStr = NativeBridge.getAppId();
            int appId;
            try {
                // app_id arrives from NativeBridge as text and is sent as a number: "12" becomes
                // 12, while a null or non-numeric value stops the upload before any request is
                // made.
                appId = Integer.parseInt(appIdStr);
            } catch (NumberFormatException e) {
                callback.onError("无效的app_id: " + appIdStr);
                return;
            }

            // Builds one flat JSON object per History under the server's snake_case names, keeping
            // the list order.
            for (History history : records) {
                JsonObject item = new JsonObject();
                item.addProperty("record_key", history.getKey());
                item.addProperty("vod_image", history.getVodImage());
                item.addProperty("vod_name", history.getVodName());
                item.addProperty("vod_flag", history.getVodFlag());
                item.addProperty("vod_remarks", history.getVodRemarks());
                item.addProperty("episode_url", history.getEpisodeUrl());
                item.addProperty("rev_sort", history.isRevSort());
                item.addProperty("rev_play", history.isRevPlay());
                item.addProperty("create_time", history.getCreateTime());
                item.addProperty("opening", history.getOpening());
                item.addProperty("ending", history.getEnding());
                item.addProperty("position", history.getPosition());
                item.addProperty("duration", history.getDuration());
                item.addProperty("speed", history.getSpeed());
                item.addProperty("player", history.getPlayer());
                item.addProperty("scale", history.getScale());
                // Every item in one upload carries the same appid.
                item.addProperty("appid", appId);
                // updatetime is filled from getCreateTime, so it always equals create_time in the
                // upload.
                item.addProperty("updatetime", history.getCreateTime());

                requestArray.add(item);
            }

            String jsonData = gson.toJson(requestArray);
            Log.d("CloudHistoryManager", "同步数据: " + jsonData);

            // The text is encoded with the charset named in the media type, here UTF-8.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonData
            );

            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .build();

            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().string();
                    Log.d("CloudHistoryManager", "同步历史记录响应: " + body);

                    JsonObject responseJson = gson.fromJson(body, JsonObject.class);

                    int status = responseJson.has("status") ? responseJson.get("status").getAsInt() : 0;
                    if (status == 1) {
                        try {
                            String encryptedData = responseJson.get("data").getAsString();
                            String version = responseJson.get("version").getAsString();
                            String build = responseJson.get("build").getAsString();
                            long timestamp = responseJson.get("token").getAsLong();

                            String decryptedData = CryptoUtil.decrypt(
                                    encryptedData, version, build, timestamp
                            );

                            // Here the decrypted data is parsed as an object; its content is not
                            // read afterwards, and only the code field decides success.
                            JsonObject dataObject = gson.fromJson(decryptedData, JsonObject.class);
                            responseJson.add("data", dataObject);
                        } catch (Exception e) {
                            Log.e("CloudHistoryManager", "解密失败: " + e.getMessage());
                            callback.onError("数据解密失败");
                            return;
                        }
                    } else {
                        callback.onError("数据格式不支持");
                        return;
                    }

                    // 检查响应状态
                    int code = responseJson.has("code") ? responseJson.get("code").getAsInt() : 0;
                    if (code == 1) {
                        callback.onSuccess();
                    } else {
                        String msg = responseJson.has("msg") ? responseJson.get("msg").getAsString() : "未知错误";
                        callback.onError("服务器返回错误: " + msg);
                    }
                } else {
                    callback.onError("网络请求失败: " + response.code());
                }
            }
        } catch (Exception e) {
            Log.e("CloudHistoryManager", "同步历史记录失败", e);
            callback.onError("请求异常: " + e.getMessage());
        }
    }

    /**
     * 删除云端历史记录
     */
    private void deleteRecords(ResultCallback callback, List<String> records, String token) {
        try {
            // 获取服务器地址
            String admUrl = Hawk.get("adm_url", "");
            if (admUrl.isEmpty()) {
                callback.onError("未获取到服务器地址");
                return;
            }

            String url = admUrl + "/api/history/delete";

            // 构建请求参数
            JsonObject requestBody = new JsonObject();
            JsonArray recordKeys = new JsonArray();
            for (String key : records) {
                recordKeys.add(key);
            }
            requestBody.add("record_keys", recordKeys);

            String jsonData = gson.toJson(requestBody);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonData
            );

            Request request = new Request.Builder()
                    .url(url)
                    .delete(body)
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .build();

            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().string();
                    Log.d("CloudHistoryManager", "删除历史记录响应: " + responseBody);

                    JsonObject responseJson = gson.fromJson(responseBody, JsonObject.class);

                    int status = responseJson.has("status") ? responseJson.get("status").getAsInt() : 0;
                    if (status == 1) {
                        try {
                            String encryptedData = responseJson.get("data").getAsString();
                            String version = responseJson.get("version").getAsString();
                            String build = responseJson.get("build").getAsString();
                            long timestamp = responseJson.get("token").getAsLong();

                            String decryptedData = CryptoUtil.decrypt(
                                    encryptedData, version, build, timestamp
                            );

                            // As in syncRecords, the decrypted object replaces data but is not
                            // inspected further.
                            JsonObject dataObject = gson.fromJson(decryptedData, JsonObject.class);
                            responseJson.add("data", dataObject);
                        } catch (Exception e) {
                            Log.e("CloudHistoryManager", "解密失败: " + e.getMessage());
                            callback.onError("数据解密失败");
                            return;
                        }
                    } else {
                        callback.onError("数据格式不支持");
                        return;
                    }

                    // 检查响应状态
                    int code = responseJson.has("code") ? responseJson.get("code").getAsInt() : 0;
                    if (code == 1) {
                        callback.onSuccess();
                    } else {
                        String msg = responseJson.has("msg") ? responseJson.get("msg").getAsString() : "未知错误";
                        callback.onError("服务器返回错误: " + msg);
                    }
                } else {
                    callback.onError("网络请求失败: " + response.code());
                }
            }
        } catch (Exception e) {
            Log.e("CloudHistoryManager", "删除历史记录失败", e);
            callback.onError("请求异常: " + e.getMessage());
        }
    }

    /**
     * 解析历史记录响应
     */
    public final List<History> parseRecords(JsonObject response) {
        // Returns an empty list rather than null when data is missing, is not an array, or fails
        // to parse.
        List<History> records = new ArrayList<>();

        try {
            if (response.has("data") && response.get("data").isJsonArray()) {
                JsonArray dataArray = response.getAsJsonArray("data");
                // Non-object elements and records that parseRecord rejects are skipped, so [{...},
                // 5, {...}] yields at most two entries.
                for (JsonElement element : dataArray) {
                    if (element.isJsonObject()) {
                        JsonObject recordObj = element.getAsJsonObject();
                        History history = parseRecord(recordObj);
                        if (history != null) {
                            records.add(history);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception in the middle of the loop keeps the records already collected and drops
            // the rest.
            Log.e("CloudHistoryManager", "解析历史记录列表失败", e);
        }

        return records;
    }

    /**
     * 解析单个历史记录
     * 手动映射字段
     */
    public final History parseRecord(JsonObject data) {
        try {
            // Absent keys leave the History defaults in place; a key that holds JSON null or a
            // non-convertible value makes its getter throw, and the whole record is dropped by
            // returning null.
            History history = new History();

            // 映射字段
            if (data.has("record_key")) history.setKey(data.get("record_key").getAsString());
            if (data.has("vod_image")) history.setVodImage(data.get("vod_image").getAsString());
            if (data.has("vod_name")) history.setVodName(data.get("vod_name").getAsString());
            if (data.has("vod_flag")) history.setVodFlag(data.get("vod_flag").getAsString());
            if (data.has("vod_remarks")) history.setVodRemarks(data.get("vod_remarks").getAsString());
            if (data.has("episode_url")) history.setEpisodeUrl(data.get("episode_url").getAsString());
            if (data.has("rev_sort")) history.setRevSort(data.get("rev_sort").getAsBoolean());
            if (data.has("rev_play")) history.setRevPlay(data.get("rev_play").getAsBoolean());
            if (data.has("create_time")) history.setCreateTime(data.get("create_time").getAsLong());
            if (data.has("opening")) history.setOpening(data.get("opening").getAsLong());
            if (data.has("ending")) history.setEnding(data.get("ending").getAsLong());
            if (data.has("position")) history.setPosition(data.get("position").getAsLong());
            if (data.has("duration")) history.setDuration(data.get("duration").getAsLong());
            if (data.has("speed")) history.setSpeed(data.get("speed").getAsFloat());
            if (data.has("player")) history.setPlayer(data.get("player").getAsInt());
            if (data.has("scale")) history.setScale(data.get("scale").getAsInt());

            // The device id is set locally from DeviceIdProvider, not taken from the server reply.
            history.setDeviceId(DeviceIdProvider.getDeviceId());

            return history;
        } catch (Exception e) {
            Log.e("CloudHistoryManager", "解析单个历史记录失败", e);
            return null;
        }
    }


    /**
     * 重置状态
     */
    public static void reset() {
        // Clears only the flag; the singleton and its client stay in place.
        initialized = false;
    }
}
