package com.tallalix.freemelite.themeclub.download;

// 观察者
public interface DownloadObserver {

    // 开始
    void started(int id);

    // 完成
    void completed(DownloadModel model);

    // 错误
    void error(int id);

    // 进度
    void progress(int id, int soFarBytes, int totalBytes);

    // 暂停
    void paused(int id, int soFarBytes, int totalBytes);
}
