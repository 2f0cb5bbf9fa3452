package com.brileto.allingdu_teacher.widget.showPhoto;

import android.util.SparseArray;
import android.widget.ImageView;

import java.util.List;

/**
 * Picture grid of a message; its host is told which thumbnail was tapped.
 */
public class MessagePicturesLayout {
    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<String> urlList);
    }
}
