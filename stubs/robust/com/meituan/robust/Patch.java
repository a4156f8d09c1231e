/*
 * Stand-in for Meituan Robust's hot-patch runtime, which no registry serves (see README).
 * One patch: its jar, the copy that is loaded, and the name of its info class.
 */
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** The patch jar: the local path given, with ".jar" (callers name it without). */
    public String getLocalPath() { return localPath + ".jar"; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String tempPath) { this.tempPath = tempPath; }
    public String getPatchesInfoImplClassFullName() { return patchesInfoImplClassFullName; }
    public void setPatchesInfoImplClassFullName(String name) { this.patchesInfoImplClassFullName = name; }
}
