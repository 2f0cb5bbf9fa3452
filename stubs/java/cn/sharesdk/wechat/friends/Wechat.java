// Stand-in for ShareSDK (not served here), written from the app's calls: the name of the Wechat share target.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
