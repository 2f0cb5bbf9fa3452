/*
 * Connects a HomePageFragment to the views of its inflated layout and wires their clicks. The
 * constructor looks up each view by resource id in the source view and stores it in the matching
 * fragment field. For sixteen of those views it also installs a debouncing click listener that
 * forwards to the fragment's single onViewClicked method. Those sixteen views are also kept in
 * private fields here so that unbind can later detach their listeners. unbind is meant to run
 * once, after binding, when the layout is torn down: it nulls every fragment field, clears the
 * listeners and drops the target, so a second call throws.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.allingdu_teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic in the fragment type so a subclass of HomePageFragment can reuse this binding; the
 * fragment fields it writes are assigned directly, so they must be accessible from this package.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind; the null check on it in unbind is
   * what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Each of these sixteen View fields keeps the exact view that received a click listener,
   * independent of the fragment's own field, so unbind can remove the listener even if the
   * fragment reassigned or cleared its field.
   */
  private View rlGradingLibraryView;

  private View rlChineseReciteView;

  private View rlSchoolMagazineView;

  private View rlClassdataView;

  private View rlPublishreadtaskView;

  private View rlArrangealoudView;

  private View llReadingprogressView;

  private View llReviewscoreView;

  private View llWrongtopicView;

  private View llReadshareView;

  private View llAloudprogressView;

  private View rlReadLengthView;

  private View ivMessageView;

  private View llClassView;

  private View ivEagleView;

  private View rlStudentLoginView;

  /**
   * source is the view tree searched by id; every lookup below is required, so a layout lacking
   * any of these ids makes construction fail instead of leaving a field null.
   */
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
    // string names the field in the exception raised when the id is absent or the view has another
    // type.
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_activity, "field 'mRollPagerView'", RollPagerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, which is then
    // both cast into the fragment field and given the listener, so the listener sits on the same
    // object the fragment holds.
    view = Utils.findRequiredView(source, R.id.rl_gradingLibrary, "field 'rlGradingLibrary' and method 'onViewClicked'");
    // The cast type, not the rl prefix of the name, is what the layout must provide: this id is
    // checked as a LinearLayout.
    target.rlGradingLibrary = Utils.castView(view, R.id.rl_gradingLibrary, "field 'rlGradingLibrary'", LinearLayout.class);
    rlGradingLibraryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every clickable
    // view here forwards to the same onViewClicked, so that method has to tell the sources apart
    // from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; the anonymous listener captures target, which is why
        // unbind removes these listeners so the views stop referencing the fragment.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chineseRecite, "field 'rlChineseRecite' and method 'onViewClicked'");
    target.rlChineseRecite = Utils.castView(view, R.id.rl_chineseRecite, "field 'rlChineseRecite'", LinearLayout.class);
    rlChineseReciteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school_magazine, "field 'rlSchoolMagazine' and method 'onViewClicked'");
    target.rlSchoolMagazine = Utils.castView(view, R.id.rl_school_magazine, "field 'rlSchoolMagazine'", LinearLayout.class);
    rlSchoolMagazineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classdata, "field 'rlClassdata' and method 'onViewClicked'");
    // rlClassdata and the next two bindings expect a RelativeLayout; a mismatch with the layout
    // element type makes castView throw.
    target.rlClassdata = Utils.castView(view, R.id.rl_classdata, "field 'rlClassdata'", RelativeLayout.class);
    rlClassdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publishreadtask, "field 'rlPublishreadtask' and method 'onViewClicked'");
    target.rlPublishreadtask = Utils.castView(view, R.id.rl_publishreadtask, "field 'rlPublishreadtask'", RelativeLayout.class);
    rlPublishreadtaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_arrangealoud, "field 'rlArrangealoud' and method 'onViewClicked'");
    target.rlArrangealoud = Utils.castView(view, R.id.rl_arrangealoud, "field 'rlArrangealoud'", RelativeLayout.class);
    rlArrangealoudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_readingprogress, "field 'llReadingprogress' and method 'onViewClicked'");
    target.llReadingprogress = Utils.castView(view, R.id.ll_readingprogress, "field 'llReadingprogress'", LinearLayout.class);
    llReadingprogressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reviewscore, "field 'llReviewscore' and method 'onViewClicked'");
    target.llReviewscore = Utils.castView(view, R.id.ll_reviewscore, "field 'llReviewscore'", LinearLayout.class);
    llReviewscoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrongtopic, "field 'llWrongtopic' and method 'onViewClicked'");
    target.llWrongtopic = Utils.castView(view, R.id.ll_wrongtopic, "field 'llWrongtopic'", LinearLayout.class);
    llWrongtopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_readshare, "field 'llReadshare' and method 'onViewClicked'");
    target.llReadshare = Utils.castView(view, R.id.ll_readshare, "field 'llReadshare'", LinearLayout.class);
    llReadshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aloudprogress, "field 'llAloudprogress' and method 'onViewClicked'");
    target.llAloudprogress = Utils.castView(view, R.id.ll_aloudprogress, "field 'llAloudprogress'", LinearLayout.class);
    llAloudprogressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_length, "field 'rlReadLength' and method 'onViewClicked'");
    target.rlReadLength = Utils.castView(view, R.id.rl_read_length, "field 'rlReadLength'", RelativeLayout.class);
    rlReadLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to llBangdan are bound with no click listener, so they get no private
    // View field and unbind only nulls them in the fragment.
    target.flHaveHotPush = Utils.findRequiredViewAsType(source, R.id.fl_have_hotPush, "field 'flHaveHotPush'", FrameLayout.class);
    target.tvNoHotPush = Utils.findRequiredViewAsType(source, R.id.tv_no_hotPush, "field 'tvNoHotPush'", TextView.class);
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.rlReadstar = Utils.findRequiredViewAsType(source, R.id.rl_readstar, "field 'rlReadstar'", RelativeLayout.class);
    target.rvTeachertask = Utils.findRequiredViewAsType(source, R.id.rv_teachertask, "field 'rvTeachertask'", RecyclerView.class);
    target.rvSystemtask = Utils.findRequiredViewAsType(source, R.id.rv_systemtask, "field 'rvSystemtask'", RecyclerView.class);
    target.rvSystemnewproducts = Utils.findRequiredViewAsType(source, R.id.rv_systemnewproducts, "field 'rvSystemnewproducts'", RecyclerView.class);
    target.rvExchangerecord = Utils.findRequiredViewAsType(source, R.id.rv_exchangerecord, "field 'rvExchangerecord'", RecyclerView.class);
    target.tvList01 = Utils.findRequiredViewAsType(source, R.id.tv_list_01, "field 'tvList01'", TextView.class);
    target.tvList02 = Utils.findRequiredViewAsType(source, R.id.tv_list_02, "field 'tvList02'", TextView.class);
    target.tvList03 = Utils.findRequiredViewAsType(source, R.id.tv_list_03, "field 'tvList03'", TextView.class);
    target.flListMiddle = Utils.findRequiredViewAsType(source, R.id.fl_list_middle, "field 'flListMiddle'", FrameLayout.class);
    target.flListMiddle1 = Utils.findRequiredViewAsType(source, R.id.fl_list_middle1, "field 'flListMiddle1'", FrameLayout.class);
    target.llBangdan = Utils.findRequiredViewAsType(source, R.id.ll_bangdan, "field 'llBangdan'", LinearLayout.class);
    // ivMessage sits among the plain lookups; each lookup is independent of the others, so binding
    // order does not matter, but every listener added must have a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    // flRead and flListHead are checked as RelativeLayout although their names start with fl; the
    // layout must match the cast type, not the name.
    target.flRead = Utils.findRequiredViewAsType(source, R.id.fl_read, "field 'flRead'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.flListHead = Utils.findRequiredViewAsType(source, R.id.fl_list_head, "field 'flListHead'", RelativeLayout.class);
    target.flListEnding = Utils.findRequiredViewAsType(source, R.id.fl_list_ending, "field 'flListEnding'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eagle, "field 'ivEagle' and method 'onViewClicked'");
    target.ivEagle = Utils.castView(view, R.id.iv_eagle, "field 'ivEagle'", ImageView.class);
    ivEagleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // rlStudentLogin is the last clickable view; a clickable view added here also needs its own
    // View field and a listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_student_login, "field 'rlStudentLogin' and method 'onViewClicked'");
    target.rlStudentLogin = Utils.castView(view, R.id.rl_student_login, "field 'rlStudentLogin'", LinearLayout.class);
    rlStudentLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and the click listeners; meant to be called once per
   * binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment fields lets the fragment outlive its views without retaining them.
    target.mRollPagerView = null;
    target.mViewFlipper = null;
    target.rlGradingLibrary = null;
    target.rlChineseRecite = null;
    target.rlSchoolMagazine = null;
    target.rlClassdata = null;
    target.rlPublishreadtask = null;
    target.rlArrangealoud = null;
    target.llReadingprogress = null;
    target.llReviewscore = null;
    target.llWrongtopic = null;
    target.llReadshare = null;
    target.llAloudprogress = null;
    target.rlReadLength = null;
    target.flHaveHotPush = null;
    target.tvNoHotPush = null;
    target.tvStar1 = null;
    target.tvStar2 = null;
    target.rlReadstar = null;
    target.rvTeachertask = null;
    target.rvSystemtask = null;
    target.rvSystemnewproducts = null;
    target.rvExchangerecord = null;
    target.tvList01 = null;
    target.tvList02 = null;
    target.tvList03 = null;
    target.flListMiddle = null;
    target.flListMiddle1 = null;
    target.llBangdan = null;
    target.ivMessage = null;
    target.rlHeader = null;
    target.ivRead = null;
    target.flRead = null;
    target.iv1 = null;
    target.flListHead = null;
    target.flListEnding = null;
    target.refreshLayout = null;
    target.tvClass = null;
    target.llClass = null;
    target.ivEagle = null;
    target.recyclerView = null;
    target.rlStudentLogin = null;

    // Listeners are removed through the saved View fields because the fragment fields were just
    // nulled above; without this, the views would keep referencing the fragment through the
    // captured target.
    rlGradingLibraryView.setOnClickListener(null);
    rlGradingLibraryView = null;
    rlChineseReciteView.setOnClickListener(null);
    rlChineseReciteView = null;
    rlSchoolMagazineView.setOnClickListener(null);
    rlSchoolMagazineView = null;
    rlClassdataView.setOnClickListener(null);
    rlClassdataView = null;
    rlPublishreadtaskView.setOnClickListener(null);
    rlPublishreadtaskView = null;
    rlArrangealoudView.setOnClickListener(null);
    rlArrangealoudView = null;
    llReadingprogressView.setOnClickListener(null);
    llReadingprogressView = null;
    llReviewscoreView.setOnClickListener(null);
    llReviewscoreView = null;
    llWrongtopicView.setOnClickListener(null);
    llWrongtopicView = null;
    llReadshareView.setOnClickListener(null);
    llReadshareView = null;
    llAloudprogressView.setOnClickListener(null);
    llAloudprogressView = null;
    rlReadLengthView.setOnClickListener(null);
    rlReadLengthView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    ivEagleView.setOnClickListener(null);
    ivEagleView = null;
    rlStudentLoginView.setOnClickListener(null);
    rlStudentLoginView = null;

    // Clearing target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
