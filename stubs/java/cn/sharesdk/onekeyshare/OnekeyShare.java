// Stand-in for ShareSDK (not served here), written from the app's calls: one-step share to a named platform; show() shares at once, with no platform picker.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;

    public void setTitle(String title) { params.setTitle(title); }

    public void setText(String text) { params.setText(text); }

    public void setUrl(String url) { params.setUrl(url); }

    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }

    public void setPlatform(String platform) { this.platform = platform; }

    public void show(Context context) {
        ShareSDK.getPlatform(platform).share(params);
    }
}
