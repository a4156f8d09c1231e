package com.tallalix.freemelite.themeclub.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RuntimePermissionRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Returns true only when every listed permission is already granted. Otherwise it asks only for
   * the missing ones and returns false; the answer arrives later in the activity's
   * onRequestPermissionsResult under paramInt. Throws if the array is null or empty.
   */
  public static boolean checkPermission(Activity paramActivity, int paramInt, String[] paramArrayOfString) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramActivity, new Integer(paramInt), paramArrayOfString }, null, changeQuickRedirect, true, 2240, new Class[] { Activity.class, int.class, String[].class }, boolean.class);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    if (paramArrayOfString == null || paramArrayOfString.length < 1)
      throw new RuntimeException("\u68c0\u67e5\u7684\u6743\u9650\u662f\u7a7a,\u6216\u8005\u6743\u9650\u5217\u8868\u5c0f\u4e8e1.");
    // collect the permissions that are not granted yet
    ArrayList<String> arrayList = new ArrayList<String>();
    int j = paramArrayOfString.length;
    for (int i = 0; i < j; i++) {
      // Any result other than PERMISSION_GRANTED counts as missing.
      if (ContextCompat.checkSelfPermission(paramActivity, paramArrayOfString[i]) != PackageManager.PERMISSION_GRANTED)
        arrayList.add(paramArrayOfString[i]); 
    } 
    if (arrayList.size() > 0) {
      ActivityCompat.requestPermissions(paramActivity, arrayList.toArray(new String[arrayList.size()]), paramInt);
      return false;
    } 
    return true;
  }
  
  /**
   * Builds a comma-separated list of group labels, each group once. For example, two permissions
   * of one group plus one of another give two labels. An empty list gives "".
   */
  public static String getPermissionGroupNameByPermissionName(List<String> paramList, Activity paramActivity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramList, paramActivity }, null, changeQuickRedirect, true, 2241, new Class[] { List.class, Activity.class }, String.class);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    PackageManager packageManager = paramActivity.getPackageManager();
    ArrayList<String> arrayList = new ArrayList<String>();
    String str = "";
    try {
      int j = paramList.size();
      for (int i = 0; i < j; i++) {
        PermissionInfo permissionInfo = packageManager.getPermissionInfo(paramList.get(i), 0);
        PermissionGroupInfo permissionGroupInfo1 = packageManager.getPermissionGroupInfo(permissionInfo.group, 0);
        if (permissionGroupInfo1 != null && !arrayList.contains(permissionInfo.group)) {
          arrayList.add(permissionInfo.group);
          str = str + permissionGroupInfo1.loadLabel(packageManager).toString() + ",";
        } 
      } 
      // drop the trailing separator
      if (str != null && str.length() > 0)
        str = str.substring(0, str.length() - 1); 
      return str;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      nameNotFoundException.printStackTrace();
      return str;
    } catch (Exception exception) {
      return "required";
    } 
  }
}
