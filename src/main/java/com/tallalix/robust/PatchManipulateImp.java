/*
 * Supplies the patch list and the verification step that PatchExecutor calls. fetchPatchList
 * returns one Patch that points at the constructor path and names a fixed PatchesInfoImpl class.
 * verifyPatch copies that file into cache/robust/patch and records it as the temp path, while
 * ensurePatchExist always reports success. copy is the byte-copy helper behind verification.
 */
package com.tallalix.robust;

import android.content.Context;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于定制
 */
public class PatchManipulateImp extends PatchManipulate {
    //存放补丁的目录
    private String patchPath;
    /**
     *
     * @param patchPath  补丁文件的路径
     */
    public PatchManipulateImp(String patchPath){
        this.patchPath=patchPath;
    }

    /**
     * 复制补丁到本地
     * @param sourcePath 补丁的源路径
     * @param destinationPath  补丁将要复制到应用私有目录下的目标路径
     * @throws IOException
     */
    public void copy(String sourcePath, String destinationPath)
            throws IOException {
        File localFile = new File(sourcePath);
        // A missing source throws RuntimeException rather than IOException, and verifyPatch wraps
        // either kind in its own RuntimeException.
        if (!localFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File destFile = new File(destinationPath);
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        FileInputStream src = new FileInputStream(localFile);
        try {
            FileOutputStream dest = new FileOutputStream(destFile);
            try {
                byte[] buf = new byte[1024];
                int c;
                // Copies in 1 KB chunks until read returns -1; the nested finally blocks close the
                // output stream before the input stream, even when a write fails.
                while ((c = src.read(buf)) > 0) {
                    dest.write(buf, 0, c);
                }
            } finally {
                dest.close();
            }
        } finally {
            src.close();
        }
    }
    @Override
    protected List<Patch> fetchPatchList(Context context) {
        // A fresh one-element list is built on each call, always with the path fixed at
        // construction.
        Patch p = new Patch();
        p.setName("calendar_patch");
        p.setLocalPath(patchPath);
        p.setPatchesInfoImplClassFullName("com.tallalix.freemelite.launcher.patch.PatchesInfoImpl");
        List<Patch> patches = new ArrayList<>();
        patches.add(p);
        return patches;
    }

    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        //拷贝到私有目录
        patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        try {
            copy(patch.getLocalPath(), patch.getTempPath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
    }

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        // Reports every patch as present without touching the file system; a missing local file is
        // caught only by copy's existence check.
        return true;
    }
}
