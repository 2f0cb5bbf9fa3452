// Stand-in for StarrySky 2.x (not served here), written from the app's calls: one track of a play list, passed between screens as a Parcelable.
package com.lzx.starrysky.provider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only these six fields are kept and parcelled; the library's SongInfo also carries others, such
 * as artist and cover, which this stub neither stores nor passes on.
 */
public class SongInfo implements Parcelable {
    private String songId;
    private String songName;
    private String songUrl;
    private long duration;
    private int playCount;
    private String publishTime;

    public SongInfo() {
    }

    protected SongInfo(Parcel in) {
        songId = in.readString();
        songName = in.readString();
        songUrl = in.readString();
        duration = in.readLong();
        playCount = in.readInt();
        publishTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songId);
        dest.writeString(songName);
        dest.writeString(songUrl);
        dest.writeLong(duration);
        dest.writeInt(playCount);
        dest.writeString(publishTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            return new SongInfo(in);
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };

    public String getSongId() { return songId; }

    public void setSongId(String songId) { this.songId = songId; }

    public String getSongName() { return songName; }

    public void setSongName(String songName) { this.songName = songName; }

    public String getSongUrl() { return songUrl; }

    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public int getPlayCount() { return playCount; }

    public void setPlayCount(int playCount) { this.playCount = playCount; }

    public String getPublishTime() { return publishTime; }

    public void setPublishTime(String publishTime) { this.publishTime = publishTime; }
}
