/*
 * Room entity for one download, with the plain getters and setters Room and Gson use, plus alias
 * accessors that read or write the same columns under task-facing names. It also derives the local
 * file path on demand and converts the request headers between a JSON column and a map.
 */
package com.tornerix.android.tv.bean;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.reflect.TypeToken;
import com.tornerix.android.tv.App;

import java.io.File;
import java.util.Map;

import util.FileUtil;

/**
 * 下载任务, one row of the `Download` table. The task and the screen read some columns under
 * other names (getName, getUrl, getPath, ...); each of those is the same column.
 */
@Entity
public class Download {

    /**
     * Stays 0 until the row is inserted; DownloadDao.save relies on that to choose between insert
     * and update.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String vodPic;
    private String vodName;
    private String episodeName;
    private String siteKey;
    private String vodFlag;
    private String episodeUrl;
    private String downloadUrl;
    private String localPath;
    /**
     * Request headers as Gson JSON text, so the map fits in one column.
     */
    private String headersJson;
    /** 1 completed, 2 failed or paused; 0 and 3 are not finished yet. */
    private int status;
    /**
     * Byte counts, also reached through getTotalBytes/setTotalBytes and setReceivedBytes.
     */
    private long totalSize;
    private long downloadedSize;
    private int progress;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public void setSiteKey(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getVodFlag() {
        return vodFlag;
    }

    public void setVodFlag(String vodFlag) {
        this.vodFlag = vodFlag;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public void setEpisodeUrl(String episodeUrl) {
        this.episodeUrl = episodeUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getHeadersJson() {
        return headersJson;
    }

    public void setHeadersJson(String headersJson) {
        this.headersJson = headersJson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Alias for vodName; getEpisode, getFlag, getPlay, getUrl and getPath below alias episodeName,
     * vodFlag, episodeUrl, downloadUrl and localPath the same way.
     */
    public String getName() {
        return vodName;
    }

    public String getEpisode() {
        return episodeName;
    }

    public String getFlag() {
        return vodFlag;
    }

    public String getPlay() {
        return episodeUrl;
    }

    public String getUrl() {
        return downloadUrl;
    }

    public void setUrl(String url) {
        this.downloadUrl = url;
    }

    public long getTotalBytes() {
        return totalSize;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalSize = totalBytes;
    }

    public void setReceivedBytes(long receivedBytes) {
        this.downloadedSize = receivedBytes;
    }

    public String getPath() {
        return localPath;
    }

    /** The local file; a plain download is kept as the episode's folder + episode name + .mp4. */
    public String getFilePath() {
        // Fills localPath the first time and keeps it in the bean only; the row changes only when
        // the bean is saved. E.g. vodName A and episodeName E1 give FileUtil.getSaveDir(A,
        // E1)/E1.mp4.
        if (TextUtils.isEmpty(localPath)) localPath = new File(FileUtil.getSaveDir(vodName, episodeName), episodeName + ".mp4").getAbsolutePath();
        return localPath;
    }

    /** headersJson as a map; null when no headers are kept. */
    public Map<String, String> getHeaders() {
        // Gson returns null for a null column, and setHeaders(null) stores the text null, which
        // also reads back as null.
        return App.gson().fromJson(headersJson, new TypeToken<Map<String, String>>() {}.getType());
    }

    public void setHeaders(Map<String, String> headers) {
        this.headersJson = App.gson().toJson(headers);
    }

    /**
     * Only status 1 counts as completed; failed or paused rows do not.
     */
    public boolean isCompleted() {
        return status == 1;
    }
}
