/*
 * Runs one video download on a worker thread. run first fills in a missing play address through
 * prepare, which gets a result from the site's spider, a remote API or local rules; when that
 * address isn't a media link, prepare hands it to resolveUrl and requestParse to call parse
 * endpoints. Addresses containing ".m3u8" then go to M3u8Downloader. All others are streamed by
 * downloadFile into a temp file with Range-based resume and then renamed. The shared task record
 * is saved after each change, the volatile running and stopped flags let cancel stop the byte loop
 * from another thread, and a main-looper Handler delivers progress, success and failure to the
 * Listener.
 */
package app.m3u8;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.bean.Parse;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.bean.Url;
import com.tornerix.android.tv.db.AppDatabase;
import com.github.catvod.utils.Json;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.HeaderUtil;
import network.UrlSource;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ui.preplay.NativeBridge;

import config.SiteConfig;

import api.ApiClient;

import util.FileUtil;
import util.UrlUtil;

/**
 * 下载任务 - 核心下载逻辑
 * 
 * 流程:
 * 1. 解析播放地址
 *    a. 使用 PlayerContent 解析播放地址
 *    b. 如果地址无效,使用播放解析接口获取真实地址
 * 2. 获取视频地址
 * 3. 下载:
 *    a. 下载 m3u8 索引文件 -> 保存到目录
 *    b. 解析索引文件,下载所有 ts 文件 -> 保存到目录
 *    c. 下载普通视频文件
 */
public class DownloadTask implements Runnable {

    
    /** 下载任务实体 */
    public final Download task;
    /** OkHttp 客户端 */
    public final OkHttpClient client;
    /** 监听器 */
    public final Listener listener;
    /** 主线程 Handler */
    public final Handler handler;
    
    /** 是否正在运行 */
    public volatile boolean running = false;
    /** 是否已停止 */
    public volatile boolean stopped = false;

    /**
     * 构造函数
     * @param task 下载任务
     * @param client OkHttp 客户端
     * @param listener 监听器
     */
    public DownloadTask(Download task, OkHttpClient client, Listener listener) {
        // The same Download object is changed by every step and saved through the DAO, so it also
        // serves as the stored state of this download.
        this.task = task;
        this.client = client;
        this.listener = listener;
        // Bound to the main looper whatever thread constructs the task, so every listener callback
        // runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** 取消下载 */
    public void cancel() {
        // downloadFile checks stopped after each read, so the stream ends at the next chunk rather
        // than at once, and the temp file is deleted here as well.
        stopped = true;
        running = false;
        
        // 删除临时文件
        FileUtil.deleteFile(FileUtil.getTempPath(task.getFilePath()));
    }

    /** 线程执行入口 */
    @Override
    public void run() {
        // running is cleared here only when prepare fails; otherwise the download methods or the
        // m3u8 callbacks clear it.
        running = true;
        
        // ========== 第一步: 解析播放地址 ==========
        if (TextUtils.isEmpty(task.getUrl())) {
            // 如果 URL 为空,尝试解析获取
            if (!prepare()) {
                fail("解析下载地址失败");
                running = false;
                return;
            }
        }

        // ========== 第二步: 判断文件类型并下载 ==========
        if (task.getUrl().contains(".m3u8")) {
            // m3u8 视频
            downloadM3u8();
        } else {
            // 普通视频
            downloadFile();
        }
    }

    /**
     * 解析下载地址
     * @return 是否解析成功
     */
    public final boolean prepare() {
        try {
            // 获取站点和参数
            Site site = SiteConfig.get().getSite(task.getSiteKey());
            String flag = task.getFlag();
            String play = task.getPlay();
            
            Result result;
                
            // Type 3 asks the site's spider for the player content, type 4 calls the site's remote
            // API with play and flag, and any other type builds the result locally from the play
            // string.
            if (site.getType() == 3) {
                // 类型3: 使用爬虫
                String json = SiteConfig.get().getSpider(site).playerContent(flag, play, SiteConfig.get().getFlags());
                result = Result.fromJson(json);
                // An empty flag in the returned JSON is replaced by the task's own flag, so later
                // parse lookups still see it.
                if (result.getFlag().isEmpty()) result.setFlag(flag);
                result.setFetchedUrl(UrlSource.get().fetch(result));
                result.setKey(site.getKey());
                result.setSiteKey(task.getSiteKey());

            } else if (site.getType() == 4) {
                // 类型4: 使用远程 API
                Map<String, String> params = new ArrayMap<>();
                params.put("play", play);
                params.put("flag", flag);
                // Runs the call synchronously on this worker thread; any failure in the call or in
                // JSON parsing throws and ends in the catch below, giving false.
                String json = ApiClient.request(site.getApi(), site.getExt(), params).execute().body().string();
                result = Result.fromJson(json);
                if (result.getFlag().isEmpty()) result.setFlag(flag);
                result.setFetchedUrl(UrlSource.get().fetch(result));
                result.setKey(site.getKey());

            } else {
                // 其他类型: 本地解析
                Url playUrl = Url.create().add(play);
                
                result = new Result();
                result.setUrl(playUrl);
                result.setFlag(flag);
                result.setKey(site.getKey());
                result.setHeader(site.getHeader());
                
                if (NativeBridge.needsParse(flag)) {
                    result.setParse(1);
                }

                // Whatever needsParse set above, the parse value is decided here: 0 only when the
                // play string is a direct URL and there is no parse URL, otherwise 1.
                boolean trustedDirectUrl = UrlUtil.isDirectUrl(playUrl.getValue());
                if (trustedDirectUrl && result.getParseUrl().isEmpty()) {
                    result.setParse(0);
                } else {
                    result.setParse(1);
                }
            }

            // 解析成功,保存视频地址和请求头
            if (result.getUrl() != null && !TextUtils.isEmpty(result.getUrl().getValue())) {
                String resolvedUrl = result.getUrl().getValue();
                
                // 保存站点返回的请求头到下载任务
                Map<String, String> siteHeaders = result.getHeaders();
                // Headers from the site replace the task's headers only when non-empty, so headers
                // saved on an earlier run survive an empty result.
                if (siteHeaders != null && !siteHeaders.isEmpty()) {
                    task.setHeaders(siteHeaders);
                }
                
                // 检查是否需要使用解析接口
                if (!isVideoUrl(resolvedUrl)) {
                    // A media-looking URL is kept as is; otherwise it goes to the parse endpoints
                    // only when a parse value is 1, and any other non-media address is stored
                    // unchanged.
                    if (result.getParse(1) == 1 || result.getParseFlag() == 1) {
                        resolvedUrl = resolveUrl(result);
                        if (TextUtils.isEmpty(resolvedUrl)) {
                            return false;
                        }
                    }
                }
                
                // Saving the resolved URL means a later run skips prepare, since run only calls it
                // when the URL is empty.
                task.setUrl(resolvedUrl);
                AppDatabase.get().getDownloadDao().save(task);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Reached when the result has no URL or an exception was thrown.
        return false;
    }

    /**
     * 判断是否是有效的视频地址
     * @param url 视频地址
     * @return 是否有效
     */
    public final boolean isVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String lower = url.toLowerCase();
        // Matching is by substring anywhere in the lowercased URL, so "…/v.MP4?t=1" qualifies, as
        // does any address that merely contains one of these extensions.
        return lower.contains(".mp4") ||
               lower.contains(".m3u8") ||
               lower.contains(".mkv") ||
               lower.contains(".avi") ||
               lower.contains(".flv") ||
               lower.contains(".mov") ||
               lower.contains(".wmv") ||
               lower.contains(".ts") ||
               lower.contains(".mpd");
    }

    /**
     * 获取真实播放地址
     * @param result 播放解析结果
     * @return 真实地址,失败返回 null
     */
    public final String resolveUrl(Result result) {
        try {
            String url = result.getUrl().getValue();
            
            // 检查是否有 json: 解析接口
            if (!TextUtils.isEmpty(result.getParseUrl()) && result.getParseUrl().startsWith("json:")) {
                // Strips the five-character "json:" prefix, so "json:abc" gives "abc" as the URL
                // of a type 1 parser.
                String ext = result.getParseUrl().substring(5);
                return requestParse(Parse.create(1, ext), url, result.getHeader());
            }
            
            // 检查是否有 parse: 解析接口
            if (!TextUtils.isEmpty(result.getParseUrl()) && result.getParseUrl().startsWith("parse:")) {
                // Strips the six-character "parse:" prefix and looks up a configured parser by
                // that name; an unknown or empty parser ends resolution with null.
                String name = result.getParseUrl().substring(6);
                Parse parse = SiteConfig.get().getParse(name);
                if (parse == null || parse.isEmpty()) return null;
                return requestParse(parse, url, result.getHeader());
            }
            
            // 检查是否有 url 解析接口
            if (!TextUtils.isEmpty(result.getParseUrl())) {
                // Any other non-empty parse URL is used directly as a type 0 parser.
                return requestParse(Parse.create(0, result.getParseUrl()), url, result.getHeader());
            }
            
            // 使用全局解析配置
            List<Parse> parses = SiteConfig.get().getParses();
            // Without a site-given parse URL, the global parsers are tried: all type 1 ones first,
            // then the rest, and the first non-null URL wins.
            if (parses == null || parses.isEmpty()) return null;
            
            // 先尝试 JSON 解析
            for (Parse p : parses) {
                if (p.getType() == 1) {
                    String resolved = requestParse(p, url, result.getHeader());
                    if (resolved != null) return resolved;
                }
            }
            
            // 再尝试其他类型
            for (Parse p : parses) {
                if (p.getType() != 1) {
                    String resolved = requestParse(p, url, result.getHeader());
                    if (resolved != null) return resolved;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }

    /**
     * 请求解析接口获取真实 URL
     * @param parse 解析接口配置
     * @param url 原始播放地址
     * @param headers 请求头
     * @return 解析后的 URL,失败返回 null
     */
    public final String requestParse(Parse parse, String url, JsonElement headers) {
        try {
            // 设置请求头
            parse.setHeader(headers);
            
            // 构建请求 URL
            String requestUrl = parse.getUrl() + url;
            
            // 构建请求头
            Headers.Builder builder = new Headers.Builder();
            // The raw play URL is appended to the parser's URL as is, e.g. a parser URL ending in
            // "?url=" followed by the address; the headers just set on the parser are then copied
            // into the request.
            Map<String, String> parseHeaders = parse.getHeaders();
            if (parseHeaders != null) {
                for (Map.Entry<String, String> entry : parseHeaders.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            
            // 发送请求
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .headers(builder.build())
                    .build();
            
            // Synchronous call on the worker thread; a non-2xx reply closes the response and
            // counts as failure.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            
            // 解析响应
            String responseBody = response.body().string();
            // A body that is not a JSON object throws here and lands in the silent catch,
            // returning null.
            JsonObject json = Json.parse(responseBody).getAsJsonObject();
            
            // 检查错误
            if (responseBody.contains("不存在") || responseBody.contains("已过期")) return null;

            // Accepts both a reply wrapped in a "data" object and a flat one, reading "url" from
            // whichever applies.
            JsonObject data = json.has("data") ? json.getAsJsonObject("data") : json;
            String resolvedUrl = Json.safeString(data, "url");
            
            if (TextUtils.isEmpty(resolvedUrl)) return null;
            
            // 保存解析后返回的 UA
            String newUA = Json.safeString(data, "UA");
            // A "UA" field in the reply becomes the task's User-Agent and is saved, so the later
            // download request sends it through the merged headers.
            if (!TextUtils.isEmpty(newUA)) {
                Map<String, String> headerMap = task.getHeaders();
                if (headerMap == null) headerMap = new HashMap<>();
                headerMap.put("User-Agent", newUA);
                task.setHeaders(headerMap);
                AppDatabase.get().getDownloadDao().save(task);
            }
            
            // The parsed URL is returned only after passing through NativeBridge.fixUrl.
            return NativeBridge.fixUrl(resolvedUrl);
            
        } catch (Exception e) {
            // 忽略异常,返回 null
        }
        
        // Also the result of any exception, so callers see only null, never an error.
        return null;
    }

    /**
     * 下载 m3u8 视频
     */
    public final void downloadM3u8() {
        // 获取保存目录
        File saveDir = FileUtil.getSaveDir(task.getName(), task.getEpisode());
        
        // 设置索引文件路径
        String indexPath = FileUtil.getIndexPath(task.getName(), task.getEpisode());
        // The index path is saved before downloading so the record points at the folder's index
        // even if the download is interrupted; onSuccess later replaces it with the path the
        // downloader reports.
        task.setLocalPath(indexPath);
        AppDatabase.get().getDownloadDao().save(task);

        // 构建请求头
        Map<String, String> headers = task.getHeaders();
        if (headers == null) headers = new HashMap<>();
        // Task headers, which may include a User-Agent from requestParse, are merged by HeaderUtil
        // before being handed to the downloader.
        Map<String, String> mergedHeaders = HeaderUtil.merge(headers);
        
        try {
            // 创建下载器并开始下载
            M3u8Downloader downloader = new M3u8Downloader(
                    client, 
                    task.getUrl(), 
                    saveDir.getAbsolutePath(), 
                    mergedHeaders
            );
            
            // running is cleared inside the callbacks rather than after this call, and isStopped
            // lets the downloader poll the flag that cancel sets.
            downloader.download(new M3u8Downloader.DownloadListener() {
                @Override
                public void onProgress(int current, int total, int percent) {
                    // 更新进度
                    task.setProgress(percent);
                    // M3u8 progress is stored with 0 received bytes; only the percent is tracked
                    // until segment sizes are summed on success.
                    AppDatabase.get().getDownloadDao().updateProgress(task.getId(), 0, percent);
                    updateProgress();
                }

                @Override
                public void onSuccess(String path) {
                    // 计算实际下载大小
                    File idx = new File(path);
                    // An index file that is missing or empty counts as failure even when the
                    // downloader reports success.
                    if (!idx.exists() || idx.length() == 0) {
                        fail("索引文件创建失败");
                        running = false;
                        return;
                    }
                    long total = 0;
                    // Size is the sum of the .ts files in the save folder, e.g. three segments of
                    // 1, 2 and 3 MB give 6 MB as both received and total bytes.
                    File[] tsFiles = saveDir.listFiles((d, n) -> n.endsWith(".ts"));
                    if (tsFiles != null) {
                        for (File f : tsFiles) total += f.length();
                    }
                    // 下载完成
                    task.setStatus(1);
                    task.setProgress(100);
                    task.setReceivedBytes(total);
                    task.setTotalBytes(total);
                    task.setLocalPath(path);
                    AppDatabase.get().getDownloadDao().save(task);
                    completeTask();
                    running = false;
                }

                @Override
                public void onFailed(String message) {
                    fail(message);
                    running = false;
                }

                @Override
                public boolean isStopped() {
                    return stopped;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Catches exceptions thrown by the downloader's constructor or by its download call.
            fail("下载异常: " + e.getMessage());
            running = false;
        }
    }

    /**
     * 下载普通视频文件
     */
    public final void downloadFile() {
        // 检查空间
        if (!FileUtil.hasFreeSpace(task.getTotalBytes())) {
            // Space is checked against the stored total, which may still be 0 before any response
            // has given a length.
            fail("存储空间不足");
            running = false;
            return;
        }

        // 临时文件路径
        String filePath = FileUtil.getTempPath(task.getFilePath());
        // The partial data lives in a temp file derived from the final path; its current length
        // becomes the resume offset.
        File existFile = new File(filePath);
        
        // 已下载长度,用于断点续传
        long rangeStart = existFile.exists() ? existFile.length() : 0;

        InputStream in = null;
        OutputStream out = null;
        try {
            // 构建请求头
            Map<String, String> headers = task.getHeaders();
            if (headers == null) headers = new HashMap<>();
            Map<String, String> mergedHeaders = HeaderUtil.merge(headers);

            // 构建请求
            Request.Builder builder = new Request.Builder().url(task.getUrl());
            for (Map.Entry<String, String> entry : mergedHeaders.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            
            // 添加 Range 头实现断点续传
            if (rangeStart > 0) {
                // For a 1000-byte temp file this asks for "bytes=1000-", the rest of the file.
                builder.addHeader("Range", "bytes=" + rangeStart + "-");
            }
            
            Request request = builder.build();
            Response response = client.newCall(request).execute();
            
            if (!response.isSuccessful()) {
                response.close();
                // The finally block clears running on this early return too.
                fail("下载失败: HTTP " + response.code());
                return;
            }
            // A server that ignores Range answers 200 with the whole file, so the part starts over.
            if (response.code() != 206) rangeStart = 0;

            // 获取文件大小
            long totalSize = task.getTotalBytes();
            // Only a task without a known total takes it from Content-Length, adding the offset
            // because a 206 reply reports just the remaining bytes: 1000 kept plus 4000 sent gives
            // 5000.
            if (totalSize == 0) {
                long contentLength = response.body().contentLength();
                if (contentLength > 0) {
                    totalSize = contentLength + rangeStart;
                    task.setTotalBytes(totalSize);
                    AppDatabase.get().getDownloadDao().save(task);
                }
            }

            // 下载文件流
            in = response.body().byteStream();
            // Appends when resuming; after a 200 reply rangeStart is 0, so the temp file is
            // truncated and rewritten from the start.
            out = new FileOutputStream(existFile, rangeStart > 0);
            
            byte[] buffer = new byte[8192];
            int read;
            long downloaded = rangeStart;
            long lastUpdateTime = System.currentTimeMillis();

            while ((read = in.read(buffer)) != -1) {
                // Stopping leaves the record marked failed with a pause message and keeps whatever
                // temp data exists, so a later run can resume from its length.
                if (stopped) {
                    fail("已暂停");
                    running = false;
                    return;
                }

                out.write(buffer, 0, read);
                downloaded += read;

                // 更新进度 (每2秒或下载完成时)
                long now = System.currentTimeMillis();
                // Progress is reported at most about every two seconds, plus whenever the total is
                // reached; with an unknown total of 0 that condition holds on every chunk.
                if (now - lastUpdateTime > 2000 || downloaded >= totalSize) {
                    lastUpdateTime = now;
                    // Multiplying as long keeps large sizes from overflowing: 2500 of 5000 bytes
                    // gives 50, and an unknown total reports 0.
                    int percent = totalSize > 0 ? (int) (downloaded * 100 / totalSize) : 0;
                    
                    task.setProgress(percent);
                    task.setReceivedBytes(downloaded);
                    AppDatabase.get().getDownloadDao().updateProgress(task.getId(), downloaded, percent);
                    updateProgress();
                }
            }
            
            out.flush();
            out.close();
            in.close();

            // 重命名临时文件为最终文件
            boolean saved = FileUtil.rename(filePath, task.getFilePath());
            if (saved) {
                task.setStatus(1);
                task.setProgress(100);
                task.setReceivedBytes(downloaded);
                AppDatabase.get().getDownloadDao().save(task);
                completeTask();
            } else {
                fail("文件重命名失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Clears running for every outcome of the try, including early returns, and closes
            // streams left open by an exception.
            running = false;
            try {
                if (out != null) out.close();
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新进度
     */
    public final void updateProgress() {
        if (listener != null) {
            // The listener receives the live task object, which this worker keeps changing, so it
            // sees the values current when the posted call runs.
            handler.post(() -> listener.onProgress(task));
        }
    }

    /**
     * 标记失败
     * @param message 错误信息
     */
    public final void fail(String message) {
        // Status is saved before the listener is told, so the database already shows the failure
        // when onFailed runs.
        task.setStatus(2);
        AppDatabase.get().getDownloadDao().save(task);
        
        if (listener != null) {
            handler.post(() -> listener.onFailed(task.getId(), message));
        }
    }

    /**
     * 标记完成
     */
    public final void completeTask() {
        if (listener != null) {
            // Only the id is passed; the saved record carries the final status and path.
            handler.post(() -> listener.onSuccess(task.getId()));
        }
    }

    /**
     * 监听器接口
     */
    public interface Listener {
        /** 进度更新 */
        void onProgress(Download task);
        /** 下载完成 */
        void onSuccess(int taskId);
        /** 下载失败 */
        void onFailed(int taskId, String message);
    }
}
