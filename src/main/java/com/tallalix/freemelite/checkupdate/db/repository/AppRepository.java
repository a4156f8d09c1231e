/*
 * Single process-wide access point to the check-update table: getInstance lazily builds one
 * repository from the Room database, and every method forwards straight to CheckUpdateDao with no
 * caching or extra checks. Each call therefore does its database work synchronously on the
 * caller's thread.
 */
package com.tallalix.freemelite.checkupdate.db.repository;

import android.content.Context;

import com.tallalix.freemelite.checkupdate.db.AppDatabase;
import com.tallalix.freemelite.checkupdate.db.dao.CheckUpdateDao;
import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;

import java.util.List;

public class AppRepository {
    private CheckUpdateDao dao;
    private static AppRepository instance;

    private AppRepository(Context context) {
        AppDatabase database = AppDatabase.getDatabase(context);
        dao = database.checkUpdateDao();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from each building a repository. Only the
     * first caller's context is used; contexts passed later are ignored.
     */
    public static AppRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository(context);
                }
            }
        }
        return instance;
    }

    public void insertCheckUpdatesBeans(List<SystemApplicationCheckUpdatesBean> beans) {
        dao.insert(beans);
    }

    public SystemApplicationCheckUpdatesBean getCheckUpdateBeanByUrl(String url) {
        return dao.getBeanByUrl(url);
    }

    public void updateLocalPath(String localPath, String url) {
        dao.updateLocalPath(localPath, url);
    }

    public SystemApplicationCheckUpdatesBean getCheckUpdateBean(String currPackage, int versionCode) {
        return dao.getBean(currPackage, versionCode);
    }

    public List<SystemApplicationCheckUpdatesBean> getAllCheckUpdateBeans() {
        return dao.getAllBeans();
    }

    public void updateCheckUpdateBean(SystemApplicationCheckUpdatesBean bean) {
        dao.updateCheckUpdateBean(bean);
    }

    /**
     * Returns the number of deleted rows, 0 when nothing matched.
     */
    public int deleteCheckUpdates(String currPackage, int versionCode) {
        return dao.deleteCheckUpdates(currPackage, versionCode);
    }

    public void updateStatus(String packageName, int versionCode, boolean handled) {
        dao.updateStatus(packageName, versionCode, handled);
    }
}
