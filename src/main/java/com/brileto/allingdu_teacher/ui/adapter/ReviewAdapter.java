/*
 * Binds each ShareListBean.Share in the teacher's pending-review list to the single
 * item_review_modify layout. Each row shows the author, publish time and title, its pin,
 * recommend, like and review state, the comment thread, an optional voice clip and a horizontal
 * strip of images. Most taps are not handled here: they are posted on RxBus as tagged TranBean
 * events carrying the bind-time position, the item, the tapped view and the holder, and a
 * subscriber acts on them. The review tap instead starts ReviewActivity with the item's fields
 * plus the adapter-wide startTime, endTime and bookName. Binding also writes the recommend and
 * like state to SharedPreferences, keyed by shareContentId.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review.ReviewActivity;
import com.brileto.allingdu_teacher.ui.feature.showphoto.ImageShowActivity;
import com.brileto.allingdu_teacher.ui.main.activity.DragPhotoActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 作业待点评adapter
 */
public class ReviewAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {
    /**
     * Shared by all rows, not stored per item: setData sets startTime and endTime, and each bound
     * item whose start and end dates are both non-empty overwrites them.
     */
    private String startTime;//任务开始时间
    private String endTime;//任务截至时间
    /**
     * Set only through setData or setBookName; binding never changes it, and it is passed
     * unchanged to ReviewActivity.
     */
    private String bookName;
    public String intent_zanName;

    public String getIntent_zanName() {
        return intent_zanName;
    }

    public void setIntent_zanName(String intent_zanName) {
        this.intent_zanName = intent_zanName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public ReviewAdapter(Context context, List<ShareListBean.Share> datas) {
        // Every position reports view type 0, so all rows use the one layout.
        super(context, datas, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_review_modify;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share item) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ShareListBean.Share item) {
        // The position is read once at bind time and captured by every click listener below, so
        // each event carries this value until the row is bound again.
        final int position = getPosition(helper);
        final ShareListBean.Share share = item;
        setItemValues(helper, share, position);
    }

    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share share, final int position) {
        final ShareListBean.ShareContent shareContent = share.shareContent;
        helper.setImageRoundUrl(R.id.cir_img, "https://static.example/" + shareContent.imageUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        // publishDate is formatted with TimeUtil.dateFormat before it is shown and logged.
        String stringByFormat = TimeUtil.getStringByFormat(share.shareContent.publishDate, TimeUtil.dateFormat);
        LogUtils.loge("publishTime = " + stringByFormat);
        helper.setText(R.id.tv_time, stringByFormat);
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        helper.setText(R.id.tv_title, shareContent.contentTitle);
        // Only the exact string "1" counts as pinned, which shows the settop_up icon and the red
        // label. isTop must not be null, because equals is called on it.
        if (shareContent.isTop.equals("1")) {
            helper.setImageResource(R.id.iv_setUp, R.drawable.settop_up);
            helper.setVisible(R.id.tv_setup_red, true);
        } else {
            helper.setImageResource(R.id.iv_setUp, R.drawable.settop_normal);
            helper.setVisible(R.id.tv_setup_red, false);
        }
        // The shared dates are replaced only when both are non-empty. For example, if row A has
        // dates and row B has none, B's review screen still gets A's dates, or whatever setData
        // gave if no row had dates.
        if (!StringUtil.isEmpty(share.startEndTime.startDate) && !StringUtil.isEmpty(share.startEndTime.endDate)) {
            startTime = share.startEndTime.startDate;
            endTime = share.startEndTime.endDate;
        }
        // Every bind rewrites the stored flag under RECOMMEND plus the id, "1" or "0", so the
        // stored value follows the last bound server state. isRecommend must not be null.
        if (shareContent.isRecommend.equals("1")) {
            helper.setImageResource(R.id.iv_recommend, R.drawable.recommend_click_icon);
            helper.setVisible(R.id.tv_recommend_already, true);
            SPUtils.setSharedStringData(mContext, AppConstant.RECOMMEND + share.shareContent.shareContentId, "1");
            LogUtils.loge("保存的推荐数据id = " + share.shareContent.shareContentId);
        } else {
            helper.setImageResource(R.id.iv_recommend, R.drawable.recommend_icon);
            helper.setVisible(R.id.tv_recommend_already, false);
            SPUtils.setSharedStringData(mContext, AppConstant.RECOMMEND + share.shareContent.shareContentId, "0");
            LogUtils.loge("保存的推荐数据id(未) = " + share.shareContent.shareContentId);
        }
        helper.setText(R.id.tv_zan_name, share.supportUserName);
        helper.setText(R.id.tv_zan_count, share.supportCount + "");
        // selfSupport 0 means the current user has not liked the item, and any other value counts
        // as liked. Both branches store the flag under ZAN plus the id and the liker names under
        // ZANNAME plus the id.
        if (share.selfSupport == 0) {//未赞
            helper.setImageResource(R.id.iv_zan, R.drawable.fabulous_iocn);
            SPUtils.setSharedStringData(mContext, AppConstant.ZAN + shareContent.shareContentId, "0");
            SPUtils.setSharedStringData(mContext, AppConstant.ZANNAME + shareContent.shareContentId, share.supportUserName);
        } else {//已赞
            helper.setImageResource(R.id.iv_zan, R.drawable.fabulous_click_iocn);
            SPUtils.setSharedStringData(mContext, AppConstant.ZAN + shareContent.shareContentId, "1");
            SPUtils.setSharedStringData(mContext, AppConstant.ZANNAME + shareContent.shareContentId, share.supportUserName);
        }
        // The likers row is hidden only when supportCount is 0.
        if (share.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }
        // "1" means the item has been reviewed. The teacher's comment box then appears only if its
        // text is non-empty, so share.comment must be present for reviewed items.
        if ("1".equals(shareContent.isMark)) {
            //已点评
            if (!StringUtil.isEmpty(share.comment.teacherComment)) {
                helper.setVisible(R.id.ll_teacherComment, true);
                helper.setText(R.id.tv_teacher_name, share.comment.teacherName);
                helper.setText(R.id.tv_teacher_comment, share.comment.teacherComment);
            } else {
                helper.setVisible(R.id.ll_teacherComment, false);
            }
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_click_icon);
        } else {
            //未点评
            helper.setVisible(R.id.ll_teacherComment, false);
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_icon);
        }
        final LinearLayout view = (LinearLayout) helper.getView(R.id.ll_comment_container);
        // Holders are recycled, so the container is emptied first. Without this, comments from the
        // previously bound item would stay above this item's comments.
        view.removeAllViews();
        // Each comment gets its own inflated item_comments view, with the username followed by ":"
        // and then the text.
        for (ShareListBean.Comment comment : share.commentList) {
            View commentItem = View.inflate(mContext, R.layout.item_comments, null);
            TextView comment_name = (TextView) commentItem.findViewById(R.id.tv_comment_name);
            TextView comment_content = (TextView) commentItem.findViewById(R.id.tv_comment_content);
            comment_name.setText(comment.username + ":");
            comment_content.setText(comment.commentContent);
            view.addView(commentItem);
        }
        // An empty comment list collapses the container to GONE, so it takes no space.
        if (share.commentList.size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_content, shareContent.shareContent);
        // The voice row is shown only when voiceUrl is non-empty. Its tap handler below assumes
        // this.
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }
        final List<String> shareImagesUrl = share.shareContent.shareImagesUrl;
        // shareImagesUrl must not be null. Each bind with images gives the holder's RecyclerView a
        // new horizontal LinearLayoutManager and a new ImageAdapter over this item's list.
        if (shareImagesUrl.size() == 0) {
            helper.setVisible(R.id.v_recycler, false);
        } else {
            helper.setVisible(R.id.v_recycler, true);
            RecyclerView recyclerview = (RecyclerView) helper.getView(R.id.v_recycler);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview.setLayoutManager(manager);
            ImageAdapter adapter = new ImageAdapter(shareImagesUrl);
            recyclerview.setAdapter(adapter);
        }
        // The like, share, pin, recommend and reply taps only post tagged events: "support_zan",
        // "share_content", "setUp", "school_recommend" and "openSoftPanel_ClassReadShareFragment".
        // Each event wraps the same TranBean fields.
        helper.setOnClickListener(R.id.rl_zan_layout, new View.OnClickListener() { //点赞
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("support_zan", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() { //分享
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("share_content", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_setup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//置顶
                RxBus.getInstance().post("setUp", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_recommend, new View.OnClickListener() {
            @Override
            public void onClick(View v) { //推荐
                RxBus.getInstance().post("school_recommend", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.iv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//回复
                RxBus.getInstance().post("openSoftPanel_ClassReadShareFragment", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点评
                // A reviewed item only shows a toast. Otherwise ReviewActivity gets the item's
                // content and media, the shared start and end times and bookName. The image list
                // is cast to Serializable, so its runtime class must implement it.
                if ("1".equals(shareContent.isMark)) {
                    //已点评
                    ToastUitl.showShort("已点评");
                } else {
                    //未点评
                    Intent intent = new Intent(mContext, ReviewActivity.class)
                            .putExtra("shareContentId", share.shareContent.shareContentId)
                            .putExtra("publishDate", share.shareContent.publishDate)
                            .putExtra("startTime", startTime)
                            .putExtra("endTime", endTime)
                            .putExtra("bookName", bookName)
                            .putExtra("contentTitle", shareContent.contentTitle)
                            .putExtra("username", share.shareContent.username)
                            .putExtra("imageUrl", shareContent.imageUrl)
                            .putExtra("voiceUrl", share.shareContent.voiceUrl)
                            .putExtra("voiceLength", share.shareContent.voiceTimeLength)
                            .putExtra("shareContent", share.shareContent.shareContent)
                            .putExtra("shareImagesUrl", (Serializable) share.shareContent.shareImagesUrl);
                    // mContext starts the activity without FLAG_ACTIVITY_NEW_TASK here, so the
                    // adapter is expected to hold an Activity context.
                    mContext.startActivity(intent);
                }
            }
        });
        final ImageView mIvVoiceAnim = helper.getView(R.id.iv_voice_image_anim);
        final ImageView mIvVoice = helper.getView(R.id.iv_voice_image);
        // The cast requires the layout's animated voice icon to have an AnimationDrawable
        // (animation-list) background. Otherwise binding throws ClassCastException.
        final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {//音频
            @Override
            public void onClick(View v) {
                playRecord(share.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
            }
        });
        // A tap on the row's root posts "hideSoft" with true, for a subscriber to dismiss the
        // keyboard.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post("hideSoft", true);
            }
        });
    }

    /*展示九宫格样式图片的方法*/
    private void showPhoto(final ViewHolderHelper helper, final List<String> shareImagesUrl) {

        if (shareImagesUrl.size() == 1) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, false);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://student-app.example/" + shareImagesUrl.get(0));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
        }
        if (shareImagesUrl.size() == 2) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://student-app.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://student-app.example/" + shareImagesUrl.get(1));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });
        }
        if (shareImagesUrl.size() == 3) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, true);
            helper.setImageUrl(R.id.iv_left, "https://student-app.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://student-app.example/" + shareImagesUrl.get(1));
            helper.setImageUrl(R.id.iv_right, "https://student-app.example/" + shareImagesUrl.get(2));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_right), 2, shareImagesUrl);
                }
            });
        }

    }

    //播放音频
    private void playRecord(String voiceUrl, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        // Toggles through the shared MediaPlayUtil player, not per row. If any clip is playing,
        // even another row's, it is stopped and this row's icons are reset. For example, while row
        // 1 plays, a tap on row 2 only stops playback, and a second tap starts row 2's clip.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-app.example/" + voiceUrl);
        }
    }

    /**
     * Swaps the static icon for the animated one and starts the frames. The completion listener on
     * the shared player swaps the icons back when the clip ends. The mImageAnim argument is not
     * read; the drawable is fetched again from the view.
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        AnimationDrawable background = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        background.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    //九宫格点击放大
    public void getBig(ImageView view, int click, List<String> list) {
        // Hands DragPhotoActivity the tapped view's on-screen left and top, its size, the full URL
        // list and the tapped index. The list must be Serializable.
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", view.getHeight());
        intent.putExtra("width", view.getWidth());
        intent.putExtra("urls", (Serializable) list);
        intent.putExtra("position", click);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity, but the following
        // overridePendingTransition(0, 0) casts mContext to Activity, so an Activity context is
        // still required.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    /**
     * 图片的adapter
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        /**
         * Holds each bound holder's ImageView by position, for handing to ImageShowActivity.
         */
        private ImageView[] imageViews;
        private List<String> images;

        public ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            // Each thumbnail is a bare ImageView of 250 by 250 pixels, with raw pixel margins of 2
            // horizontally and 4 vertically.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(250, 250);
            lp.setMargins(2, 4, 2, 4);
            imageView.setLayoutParams(lp);
            return new ImageViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder holder, final int currentPosition) {
            // The array is allocated on the first bind, sized to the list at that moment. Slots
            // are filled as positions bind, so positions not yet bound are still null when a click
            // passes the array.
            if (imageViews == null) {
                imageViews = new ImageView[images.size()];
            }
            imageViews[currentPosition] = holder.image;
            showImage(images.get(currentPosition), holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts mContext to Activity, so this strip also needs an Activity context.
                    // The click opens the viewer at the bind-time position.
                    ImageShowActivity.startImageActivity((Activity) mContext, imageViews, images, currentPosition);
                }
            });
        }

        public void showImage(String url, ImageView imageView) {
            // Removes every plain space character, but not tabs or other whitespace. For example,
            // " a b.jpg" becomes "ab.jpg". Null or empty URLs skip this step.
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                url = url.replaceAll(" ", "");
            }
            // Nothing is loaded for a null or empty URL, so a recycled view keeps its previous
            // image.
            if (TextUtils.isEmpty(url))
                return;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide shows book_pic while loading and on error, skips the fade, and caches the
            // source data on disk.
            Glide.with(mContext)
                    .load("https://student-app.example/" + url)
                    .dontAnimate()
                    .placeholder(R.drawable.book_pic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.book_pic)
                    .into(imageView);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View itemView) {
            super(itemView);
            // The holder's item view is itself the ImageView built in onCreateViewHolder, so the
            // cast always matches.
            image = (ImageView) itemView;
        }
    }

    /**
     * Sets all three shared values at once. These values reach ReviewActivity unless a bound item
     * with both dates overwrites startTime and endTime.
     */
    public void setData(String startTime, String endTime, String bookName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.bookName = bookName;
        LogUtils.loge("开始结束时间 = " + startTime + ", " + endTime);
    }

    public void setZanName(String zanName) {
        this.intent_zanName = zanName;
    }
}
