/*
 * Connects a ReviewActivity to the views in its layout: the constructor looks up each required
 * view by resource id, stores it in a field of the activity, and attaches a click listener to the
 * ten clickable views, each forwarding to the activity's single onViewClicked method. unbind
 * reverses this by nulling those fields and removing the listeners, and may be called only once
 * after construction, since a second call throws.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

/**
 * T is bounded by ReviewActivity so a subclass of the activity can be bound with the same lookups;
 * the binding writes straight into the target's fields, so each of them must be visible from this
 * package, not private.
 */
public class ReviewActivity_ViewBinding<T extends ReviewActivity> implements Unbinder
{
	/**
	 * Set by the constructor and cleared at the end of unbind; its being null is what marks the
	 * binding as already released.
	 */
	protected T target;

	/**
	 * The ten clickable views are kept here because unbind nulls the activity's fields before
	 * removing listeners, and needs its own references to reach the views afterwards.
	 */
	private View submitView;
	private View backView;
	private View voiceView;
	private View leftView;
	private View middleView;
	private View rightView;
	private View ll01View;
	private View ll02View;
	private View ll03View;
	private View ll04View;

	/**
	 * source is the root searched for every id. Each required lookup throws IllegalStateException
	 * if the id is absent, with the field description in the message, so a layout that drops any
	 * of these ids fails here rather than later with a null field.
	 */
	public ReviewActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
		target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
		target.etRead = Utils.findRequiredViewAsType(source, R.id.et_read, "field 'etRead'", EditText.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		// Clickable views are found as plain Views first so one reference can be cast into the
		// activity's field and also kept for unbind; castView throws if the view is not a Button.
		View submit = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
		target.btSubmit = Utils.castView(submit, R.id.bt_submit, "field 'btSubmit'", Button.class);
		submitView = submit;
		// The debouncing listener ignores a click that follows another in quick succession; every
		// listener here calls the same onViewClicked, so the activity must tell the views apart by
		// the clicked view's id.
		submit.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		View back = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(back, R.id.iv_back, "field 'ivBack'", ImageView.class);
		backView = back;
		back.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		// rl_voice is both a click target and stored as rlVoice, while voice_layout just below is
		// a separate view bound without a listener.
		View voice = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
		target.rlVoice = Utils.castView(voice, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
		voiceView = voice;
		voice.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", RelativeLayout.class);
		target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		// The left, middle and right images follow the same wiring as submit, each kept in its own
		// field so unbind can remove its listener.
		View left = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
		target.ivLeft = Utils.castView(left, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		leftView = left;
		left.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		View middle = Utils.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle' and method 'onViewClicked'");
		target.ivMiddle = Utils.castView(middle, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
		middleView = middle;
		middle.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		View right = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
		target.ivRight = Utils.castView(right, R.id.iv_right, "field 'ivRight'", ImageView.class);
		rightView = right;
		right.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
		target.tvZanName = Utils.findRequiredViewAsType(source, R.id.tv_zan_name, "field 'tvZanName'", TextView.class);
		target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
		target.ivImg01 = Utils.findRequiredViewAsType(source, R.id.iv_img_01, "field 'ivImg01'", ImageView.class);
		target.ivImg02 = Utils.findRequiredViewAsType(source, R.id.iv_img_02, "field 'ivImg02'", ImageView.class);
		target.ivImg03 = Utils.findRequiredViewAsType(source, R.id.iv_img_03, "field 'ivImg03'", ImageView.class);
		target.ivImg04 = Utils.findRequiredViewAsType(source, R.id.iv_img_04, "field 'ivImg04'", ImageView.class);
		// The four ll_ containers are clickable, while the four iv_img views bound just before
		// them are only stored and get no listener.
		View ll01 = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
		target.ll01 = Utils.castView(ll01, R.id.ll_01, "field 'll01'", LinearLayout.class);
		ll01View = ll01;
		ll01.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		View ll02 = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
		target.ll02 = Utils.castView(ll02, R.id.ll_02, "field 'll02'", LinearLayout.class);
		ll02View = ll02;
		ll02.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		View ll03 = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
		target.ll03 = Utils.castView(ll03, R.id.ll_03, "field 'll03'", LinearLayout.class);
		ll03View = ll03;
		ll03.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		View ll04 = Utils.findRequiredView(source, R.id.ll_04, "field 'll04' and method 'onViewClicked'");
		target.ll04 = Utils.castView(ll04, R.id.ll_04, "field 'll04'", LinearLayout.class);
		ll04View = ll04;
		ll04.setOnClickListener(new DebouncingOnClickListener()
							 {
								 @Override
								 public void doClick(View clickedView)
								 {
									 target.onViewClicked(clickedView);
								 }
							 }
		);
		// These last two lookups take no listener, so unbind only has to null their fields.
		target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
		target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_contentTitle, "field 'tvContentTitle'", TextView.class);
	}

	/**
	 * Releases the activity's view references and this binding's hold on it; once it returns,
	 * every bound field on the activity is null, so any later access to them throws
	 * NullPointerException.
	 */
	@Override
	public void unbind()
	{
		T target = this.target;
		// A second call finds target already null and throws, so callers must unbind exactly once.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.tvTitle = null;
		target.tvDate = null;
		target.ivCover = null;
		target.tvName = null;
		target.tvTime = null;
		target.ivAnim = null;
		target.tvVoiceLength = null;
		target.etRead = null;
		target.tvCount = null;
		target.btSubmit = null;
		target.tvContent = null;
		target.ivBack = null;
		target.rlVoice = null;
		target.voiceLayout = null;
		target.checkbox = null;
		target.scrollView = null;
		target.ivLeft = null;
		target.ivMiddle = null;
		target.ivRight = null;
		target.llPhoto = null;
		target.tvZanName = null;
		target.llSupport = null;
		target.ivImg01 = null;
		target.ivImg02 = null;
		target.ivImg03 = null;
		target.ivImg04 = null;
		target.ll01 = null;
		target.ll02 = null;
		target.ll03 = null;
		target.ll04 = null;
		target.rlEdit = null;
		target.tvContentTitle = null;

		// Removing each listener drops the anonymous class's captured target, so a view that
		// outlives the activity no longer keeps it reachable.
		submitView.setOnClickListener(null);
		submitView = null;
		backView.setOnClickListener(null);
		backView = null;
		voiceView.setOnClickListener(null);
		voiceView = null;
		leftView.setOnClickListener(null);
		leftView = null;
		middleView.setOnClickListener(null);
		middleView = null;
		rightView.setOnClickListener(null);
		rightView = null;
		ll01View.setOnClickListener(null);
		ll01View = null;
		ll02View.setOnClickListener(null);
		ll02View = null;
		ll03View.setOnClickListener(null);
		ll03View = null;
		ll04View.setOnClickListener(null);
		ll04View = null;

		// Cleared last so the null check at the top rejects any later call.
		this.target = null;
	}
}
