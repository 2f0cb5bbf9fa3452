// Stand-in for ShareSDK (not served here), written from the app's calls: the name of the QQ share target.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
