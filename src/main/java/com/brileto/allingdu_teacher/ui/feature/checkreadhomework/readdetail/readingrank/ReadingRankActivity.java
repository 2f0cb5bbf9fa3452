/*
 * Shows the ranking for one reading task in one class, and lets the user share it to WeChat or QQ.
 * initView reads the token from shared preferences and the class and task ids from the intent,
 * sets up the list, then asks the presenter for the ranking. returnReadRank fills the header,
 * fills the list or shows the empty layout, and stores the share url, title and text that both
 * share methods read. The share button opens a bottom ShareWindow whose clicks pick a platform.
 * Only a completed share is reported back to the server through the presenter.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReadingRank;
import com.brileto.allingdu_teacher.bean.ReadingRankBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.ui.adapter.ReadingRankAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadingRankActivity extends BaseActivity<ReadingRankPresenter, ReadingRankModel> implements ReadingRankContract.View {
	ImageView ivBack;
	TextView tvBookName;
	TextView tvDate;
	IRecyclerView irecyclerView;
	RelativeLayout rlEmpty;
	Button btShare;
	/**
	 * readTaskId and classId come from the launching intent. classId falls back to 0 when the
	 * "classId" extra is absent, and that value is still sent in the request.
	 */
	String readTaskId;
	String token;
	int currentPage = 1;
	ReadingRank.Data data;
	int classId;
	ReadingRankAdapter readingRankAdapter;
	/**
	 * The list is handed to the adapter when it is built, and ranking rows are added later through
	 * readingRankAdapter.addAll.
	 */
	List<ReadingRank.ReadingList> readingRankList = new ArrayList<>();
	private ShareWindow mShareWindow;
	private boolean isSharing;
	/**
	 * These three stay null until returnReadRank receives non-null data, so a share started before
	 * then carries null title, text and url.
	 */
	String shareUrl;
	String shareTitle;
	String shareContent;
	private boolean isResume;
	private boolean isShareSuccess;

	@Override
	public int getLayoutId() {
		return R.layout.activity_readingrank;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding fills the view fields and wires the back and share clicks to onViewClicked. The
		// views are not usable until this has run.
		ButterKnife.bind(this);

	}

	@Override
	public void initPresenter() {
		// The presenter needs this view and model before any request is made.
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		// The same token is sent with the ranking request and with every share report.
		token = SPUtils.getSharedStringData(mContext, "TOKEN");
		classId = getIntent().getIntExtra("classId", 0);
		readTaskId = getIntent().getStringExtra("readTaskId");
		irecyclerView.setLayoutManager(new LinearLayoutManager(this));
		readingRankAdapter = new ReadingRankAdapter(this, readingRankList);
		irecyclerView.setAdapter(readingRankAdapter);
		// Passing true lets the subscriber show loading for this first request.
		getData(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void getData(boolean isShowLoading) {
		// A new request bean is built on every call from the current token, readTaskId and
		// classId.
		mPresenter.readRank(new ReadingRankBean(token, readTaskId, classId), isShowLoading);
	}

	@Override
	public void returnReadRank(ReadingRank readingRank) {
		LogUtils.loge("正在阅读排行榜数据 = " + readingRank);
		data = readingRank.data;
		// When data is null nothing is updated: the header, list and share fields keep their
		// earlier values.
		if (data != null) {
			shareUrl = data.shareUrl;
			shareTitle = data.shareTitle;
			shareContent = data.shareContent;
			tvBookName.setText("《" + readingRank.data.bookName + "》");
			tvDate.setText("开始时间 : " + readingRank.data.startDate + " 至 结束时间 : " + readingRank.data.endDate);
			// A null or empty reading list hides the list and shows rlEmpty. Any non-empty list
			// does the reverse and adds its rows.
			if (readingRank.data.getReadingList() != null && readingRank.data.getReadingList().size() > 0) {
				irecyclerView.setVisibility(View.VISIBLE);
				rlEmpty.setVisibility(View.GONE);
				readingRankAdapter.addAll(data.getReadingList());
			} else {
				irecyclerView.setVisibility(View.GONE);
				rlEmpty.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void showErrorTip(String msg) {

	}

	@Override
	public void showLoading(String title) {

	}

	@Override
	public void stopLoading() {

	}

	/**
	 * Called for both the back view and the share button. Any other id falls through with no
	 * action.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.bt_share:
				// Each tap on share builds a new ShareWindow, and its listener sends cancel, QQ
				// and WeChat taps to the matching action by view id.
				mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.tv_cancel:
								mShareWindow.dismiss();
								break;
							case R.id.iv_qq:
								shareToQQ();
								break;
							case R.id.iv_wechat:
								shareToWetchat();
								break;
							default:
								break;
						}
					}
				});
				// The window is anchored to the tapped view and placed at the bottom of the
				// screen.
				mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
				break;
		}
	}

	/**
	 * WeChat share: the app icon is decoded from resources and attached as bitmap data along with
	 * the stored title, text and url. Only onComplete reports to the server, using the type "2";
	 * error and cancel only show a toast.
	 */
	private void shareToWetchat() {
		isSharing = true;
		Platform.ShareParams sp = new Platform.ShareParams();
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
		sp.setShareType(4);
		sp.setImageData(bmp);
		sp.setTitle(shareTitle);
		sp.setText(shareContent);
		sp.setUrl(shareUrl);
		Platform wx = ShareSDK.getPlatform(Wechat.NAME);
		wx.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				LogUtils.loge("分享回调结果 onError");
				ToastUitl.showShort("分享失败");
			}

			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				LogUtils.loge("分享回调结果 onComplete");
				ToastUitl.showShort("分享成功");
				mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "正在阅读排行榜"));
			}

			@Override
			public void onCancel(Platform platform, int i) {
				LogUtils.loge("分享回调结果 onCancel");
				ToastUitl.showShort("分享取消");
			}
		});
		wx.share(sp);
	}

	/**
	 * QQ share: the title links to shareUrl and the image is given by URL instead of a bitmap. It
	 * reports with "1" where the WeChat path uses "2", and unlike the WeChat path it does not set
	 * isSharing.
	 */
	private void shareToQQ() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareTitle);
		sp.setTitleUrl(shareUrl); // 标题的超链接
		sp.setText(shareContent);
		sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				LogUtils.loge("分享回调结果 onError");
				ToastUitl.showShort("分享失败");
			}

			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				LogUtils.loge("分享回调结果 onComplete");
				ToastUitl.showShort("分享成功");
				mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "1", "正在阅读排行榜"));
			}

			@Override
			public void onCancel(Platform platform, int i) {
				LogUtils.loge("分享回调结果 onCancel");
				ToastUitl.showShort("分享取消");
			}
		});
		qq.share(sp); // 执行图文分享
	}

	@Override
	public void returnShareSuccess(BaseResponse baseResponse) {

	}

}
