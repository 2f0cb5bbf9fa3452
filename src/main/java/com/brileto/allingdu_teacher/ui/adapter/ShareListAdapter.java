/*
 * Binds each shared-reading post to one row: avatar, name, date, title and text, like count and
 * liker names, an optional teacher remark, the replies, up to three photos and an optional voice
 * clip. convert reads the row position and hands off to setItemValues, which fills the views and
 * attaches click listeners. Liking, sharing, pinning, replying and row taps are not handled here;
 * they are posted on RxBus under string tags, with a TranBean carrying the post, the tapped view
 * and the holder, for a subscribing fragment to act on. Photo taps open DragPhotoActivity through
 * getBig, and voice taps toggle the shared MediaPlayUtil player through playRecord and startAnim.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.main.activity.DragPhotoActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShareListAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {
    public ShareListAdapter(Context context, List<ShareListBean.Share> data) {
        // Every post uses the same item_share_list layout, so getItemViewType returns type 0 for
        // all positions and getLayoutId ignores its argument.
        super(context, data, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_share_list;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share share) {
                return 0;
            }
        });
    }


    @Override
    public void convert(final ViewHolderHelper helper, final ShareListBean.Share share) {
        // The position is read once per bind and captured by the click listeners below, so each
        // event reports the index the row had when it was last bound.
        final int position = getPosition(helper);
        setItemValues(helper, share, position);
    }

    private void setItemValues(ViewHolderHelper helper, final ShareListBean.Share share, final int position) {
        // shareContent must be non-null; almost every view below reads from it, and its isTop and
        // shareImagesUrl, as well as the post's comment and commentList, are dereferenced without
        // checks.
        final ShareListBean.ShareContent shareContent = share.shareContent;
        // Image and voice paths in the post are relative; the avatar, photos and voice clip are
        // all fetched by prefixing a fixed host, and the avatar is drawn as a rounded image.
        helper.setImageRoundUrl(R.id.cir_img, "https://static.example/" + shareContent.imageUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        helper.setText(R.id.tv_time, TimeUtil.getStringByFormat(shareContent.publishDate, TimeUtil.dateFormat));
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        helper.setText(R.id.tv_title, shareContent.contentTitle);
        helper.setText(R.id.tv_content, shareContent.shareContent);
        helper.setText(R.id.tv_zan_name, share.supportUserName);
        // A pinned post ("1") gets the grey button background, shows the red marker and has its
        // pin button made unclickable so it cannot be pinned again; any other value gets the
        // normal background and a clickable button.
        if (shareContent.isTop.equals("1")) {
            helper.setBackgroundRes(R.id.tv_setUp, R.drawable.bg_bluestyle2_gray);
            helper.setVisible(R.id.tv_setup_red, true);
            helper.setClickable(R.id.tv_setUp, false);
        } else {
            helper.setBackgroundRes(R.id.tv_setUp, R.drawable.bg_bluestyle2);
            helper.setVisible(R.id.tv_setup_red, false);
            helper.setClickable(R.id.tv_setUp, true);
        }
        // Appending an empty string turns the int count into text; passing the int directly to
        // setText would be taken as a string resource id.
        helper.setText(R.id.tv_zan_count, share.supportCount + "");
        // selfSupport 0 means the current user has not liked the post, so the button offers
        // liking; any other value shows the other label.
        if (share.selfSupport == 0) {
            helper.setBackgroundRes(R.id.tv_zan, R.drawable.bg_bluestyle2);
            helper.setText(R.id.tv_zan, "\u8d5e");
        } else {
            helper.setBackgroundRes(R.id.tv_zan, R.drawable.bg_bluestyle2);
            helper.setText(R.id.tv_zan, "\u53d6\u6d88");
        }
//老师评语
        if (!StringUtil.isEmpty(share.comment.teacherComment) && !StringUtil.isEmpty(share.comment.teacherName)) {
            // The remark block is shown only when both the teacher's remark and name are
            // non-empty; if either is missing the whole block is hidden.
            helper.setVisible(R.id.ll_teacherComment, true);
            helper.setText(R.id.tv_teacher_name, share.comment.teacherName);
            helper.setText(R.id.tv_teacher_comment, share.comment.teacherComment);
        } else {
            helper.setVisible(R.id.ll_teacherComment, false);
        }
        LinearLayout view = helper.getView(R.id.ll_comment_container);
        // Rows are recycled, so the replies added for the post previously bound to this holder
        // must be removed first; without this, replies from different posts would pile up in one
        // container.
        view.removeAllViews();
        // Each reply is inflated from item_comments and shown as "name:" followed by its text, in
        // list order; an empty list adds nothing and the container is then hidden.
        for (ShareListBean.Comment comment : share.commentList) {
            View v = View.inflate(mContext, R.layout.item_comments, null);
            TextView tvName = (TextView) v.findViewById(R.id.tv_comment_name);
            TextView tvContent = (TextView) v.findViewById(R.id.tv_comment_content);
            tvName.setText(comment.username + ":");
            tvContent.setText(comment.commentContent);
            view.addView(v);
        }
        if (share.commentList.size() == 0)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);
        // The liker row is hidden only when nobody has liked the post: supportCount 0 hides it, 1
        // or more shows it.
        if (share.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }
        final List<String> shareImagesUrl = share.shareContent.shareImagesUrl;
        // The photo strip is hidden for an empty list; otherwise showPhoto fills one, two or three
        // image slots depending on the size.
        if (shareImagesUrl.size() == 0) {
            helper.setVisible(R.id.ll_photo, false);
        } else {
            helper.setVisible(R.id.ll_photo, true);
        }
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {//语音分享
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }

        showPhoto(helper, shareImagesUrl);
        // The like event is routed by the activity currently on top: when the last dot-separated
        // segment of its component string equals "BookDetailNewActivity" the tag ends in
        // ReadShareFragment, otherwise in ClassReadShareFragment.
        helper.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentActivity = AppManager.getAppManager().currentActivity()
                        .getComponentName().toString();
                String[] str = currentActivity.split("\\.");
                if (str[str.length - 1].equals("BookDetailNewActivity")) {
                    RxBus.getInstance().post("support_ReadShareFragment", new TranBean(position, share, v,helper));
                } else {
                    RxBus.getInstance().post("support_ClassReadShareFragment", new TranBean(position, share, v,helper));
                }
            }
        });
        helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is posted under a single tag, whichever screen hosts the list.
                RxBus.getInstance().post("share_content", new TranBean(position, share, v,helper));
            }
        });
        helper.setOnClickListener(R.id.tv_setUp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pin request carries the row position so the subscriber can update this row.
                RxBus.getInstance().post("setUp", new TranBean(position, share, v,helper));
            }
        });
        // Setting an OnClickListener makes an Android view clickable, so the pinned state chosen
        // above has to be applied again after the listener is attached.
        helper.setClickable(R.id.tv_setUp, !shareContent.isTop.equals("1"));
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {//语音分享
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }
        final ImageView mIvVoiceAnim = helper.getView(R.id.iv_voice_image_anim);
        final ImageView mIvVoice = helper.getView(R.id.iv_voice_image);
        // The cast requires the animated voice icon in the layout to have an animation-list
        // background; the same drawable is stopped by the voice tap.
        final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(share.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
            }
        });
        // The reply tap is routed to the same two tags as the like tap, but its TranBean is built
        // without a position.
        helper.setOnClickListener(R.id.iv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentActivity = AppManager.getAppManager().currentActivity()
                        .getComponentName().toString();
                String[] str = currentActivity.split("\\.");
                if (str[str.length - 1].equals("BookDetailNewActivity")) {
                    RxBus.getInstance().post("openSoftPanel_ReadShareFragment", new TranBean(share, v, helper));
                } else {
                    RxBus.getInstance().post("openSoftPanel_ClassReadShareFragment", new TranBean(share, v, helper));
                }
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row asks the subscriber to hide the soft keyboard.
                RxBus.getInstance().post("hideSoft", true);
            }
        });
    }

    /**
     * Shows as many image slots as there are URLs, left to right, and hides the rest; each
     * listener passes its slot index so the viewer opens on that photo. A list of any other size
     * matches no branch, so the slots keep whatever state the recycled row had.
     */
    private void showPhoto(ViewHolderHelper helper, final List<String> shareImagesUrl) {
        // One photo: only the left slot is visible and it opens index 0.
        if (shareImagesUrl.size() == 1) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, false);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://media.example/" + shareImagesUrl.get(0));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
        }
        // Two photos fill the left and middle slots, opening indexes 0 and 1.
        if (shareImagesUrl.size() == 2) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://media.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://media.example/" + shareImagesUrl.get(1));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });
        }
        // Three photos fill all slots, opening indexes 0 to 2.
        if (shareImagesUrl.size() == 3) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, true);
            helper.setImageUrl(R.id.iv_left, "https://media.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://media.example/" + shareImagesUrl.get(1));
            helper.setImageUrl(R.id.iv_right, "https://media.example/" + shareImagesUrl.get(2));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_right), 2, shareImagesUrl);
                }
            });
        }
    }

    /**
     * Acts as a toggle on the single shared player: if anything is playing, even a clip started
     * from another row, the tap stops it and resets this row's icons to the static image;
     * otherwise it starts the animation first and then streams the clip from the fixed host.
     */
    private void playRecord(String voiceUrl, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://media.example/" + voiceUrl);
        }
    }

    /**
     * Swaps the static voice icon for the animated one and starts the animation; the completion
     * listener registered on the shared player swaps the icons back once the clip ends. The
     * drawable is read again from the view's background rather than taken from the third argument.
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        final AnimationDrawable mVoiceAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mVoiceAnim.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放结束，恢复图片
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the full-screen photo viewer; the thumbnail's on-screen position and size are passed
     * so the viewer can start from where the tapped image sits, together with the whole URL list
     * and the tapped index position1.
     */
    public void getBig(ImageView imageView, int position1, List<String> shareImagesUrl) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        // The list travels as a Serializable extra, so its implementation must be serializable or
        // the cast throws.
        intent.putExtra("urls", (Serializable) shareImagesUrl);
        intent.putExtra("position", position1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // mContext must be an Activity, since it is cast to one right after starting the viewer to
        // switch off the default transition animation.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }
}
