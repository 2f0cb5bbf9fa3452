// Stand-in for ShareSDK (not served here), written from the app's calls: the name of the QZone share target.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
