/*
 * Wraps Android's runtime permission calls for an Activity. checkPermission narrows the given
 * names to those not yet granted and requests just those. getPermissionGroupNameByPermissionName
 * turns permission names into a comma-joined list of their group labels for display. Both first
 * let PatchProxy supply a patched result.
 */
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
   * onRequestPermissionsResult under requestCode. Throws if the array is null or empty.
   */
  public static boolean checkPermission(Activity activity, int requestCode, String[] permissions) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { activity, new Integer(requestCode), permissions }, null, changeQuickRedirect, true, 2240, new Class[] { Activity.class, int.class, String[].class }, boolean.class);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // The check comes before any permission lookup, so a null or empty array never reaches
    // requestPermissions.
    if (permissions == null || permissions.length < 1)
      throw new RuntimeException("\u68c0\u67e5\u7684\u6743\u9650\u662f\u7a7a,\u6216\u8005\u6743\u9650\u5217\u8868\u5c0f\u4e8e1.");
    // collect the permissions that are not granted yet
    ArrayList<String> missingPermissions = new ArrayList<String>();
    int j = permissions.length;
    for (int i = 0; i < j; i++) {
      // Any result other than PERMISSION_GRANTED counts as missing.
      if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED)
        missingPermissions.add(permissions[i]); 
    } 
    if (missingPermissions.size() > 0) {
      ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
      return false;
    } 
    return true;
  }
  
  /**
   * Looks up each permission, then its group, and appends each group's label once; for example,
   * three permissions in two groups give two labels joined by one comma. An empty list returns an
   * empty string.
   */
  public static String getPermissionGroupNameByPermissionName(List<String> permissions, Activity activity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { permissions, activity }, null, changeQuickRedirect, true, 2241, new Class[] { List.class, Activity.class }, String.class);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    PackageManager packageManager = activity.getPackageManager();
    ArrayList<String> groups = new ArrayList<String>();
    String groupNames = "";
    try {
      int j = permissions.size();
      for (int i = 0; i < j; i++) {
        PermissionInfo permissionInfo = packageManager.getPermissionInfo(permissions.get(i), 0);
        PermissionGroupInfo permissionGroupInfo = packageManager.getPermissionGroupInfo(permissionInfo.group, 0);
        // Skips groups already seen and permissions whose group lookup returns null, so each label
        // appears at most once.
        if (permissionGroupInfo != null && !groups.contains(permissionInfo.group)) {
          groups.add(permissionInfo.group);
          groupNames = groupNames + permissionGroupInfo.loadLabel(packageManager).toString() + ",";
        } 
      } 
      // drop the trailing separator
      if (groupNames != null && groupNames.length() > 0)
        groupNames = groupNames.substring(0, groupNames.length() - 1); 
      return groupNames;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      // Here the trim has not run, so the result is the labels gathered before the unknown name,
      // trailing comma included, or an empty string if that name came first.
      nameNotFoundException.printStackTrace();
      return groupNames;
    } catch (Exception exception) {
      // Any other exception, such as a null list failing at size(), yields the literal text
      // required instead of labels.
      return "required";
    } 
  }
}
