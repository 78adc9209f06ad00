package com.lanrenia.smsdk.api.data;

/**
 * One game of the exit dialog's list: its icon, name, package, download url and description.
 */
public class AppInfo {
    public String icon_url;
    public String apkname;
    public String packageName;
    public String url;
    public String app_des;
}
