/*
 * Binds book rows for a RecyclerView list, all using one row layout; each row shows a cover, name,
 * view count, ability badge and publish button. Taps never change the list itself. The publish
 * button posts a "publish" event on RxBus. A tap anywhere on the row posts "bookDetail_publish"
 * and opens the book detail screen. Each bound row's listeners keep a reference to the book and
 * its view holder.
 */
package com.brileto.allingdu_teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.List;

/**
 * 阅读任务列表
 */
public class BookListAdapter extends MultiItemRecycleViewAdapter<BookListBean.Book> {
    /**
     * Returned as the view type for every row; being static and not final, it is shared by all
     * instances of this adapter.
     */
    public static int NORMAL = 0;


    @Override
    public void convert(ViewHolderHelper helper, BookListBean.Book item) {
        // Passes the holder's current adapter position along, but setItemValues does not read it.
        setItemValues(helper, item, getPosition(helper));
    }

    public BookListAdapter(Context context, List<BookListBean.Book> datas) {
        super(context, datas, new MultiItemTypeSupport<BookListBean.Book>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booksearch;
            }

            @Override
            public int getItemViewType(int position, BookListBean.Book book) {
                return NORMAL;
            }

        });
    }

    /**
     * abilityBookType 1非能力书 2能力书
     * taskCount 0 未布置 1已布置
     *
     * @param helper
     * @param book
     * @param i
     */
    private void setItemValues(final ViewHolderHelper helper, final BookListBean.Book book, final int i) {
        // The cover address is a fixed host prefix joined with the book's relative coverUrl.
        helper.setImageUrl(R.id.iv_book, "https://static-cdn.example/" + book.coverUrl);
        // An abilityBookType other than 1 or 2 leaves the badge as the recycled view last had it.
        if (book.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (book.abilityBookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }
        final ImageView iv_publish = (ImageView) helper.getView(R.id.iv_publish);
        helper.setText(R.id.tv_name, book.bookName);
        helper.setText(R.id.tv_totalCount, "浏览量: " + book.totalCount);
        // Only taskCount 0 keeps the button live. A disabled view does not fire the click listener
        // set below, so a book already assigned can't be published again from this row.
        if (book.taskCount == 0) {
            iv_publish.setImageResource(R.drawable.release_icon);
            iv_publish.setEnabled(true);
            iv_publish.setClickable(true);
        } else {
            iv_publish.setImageResource(R.drawable.release_icon_disselected);
            iv_publish.setEnabled(false);
            iv_publish.setClickable(false);
        }
        // The event carries the book id and this holder so the receiver can act on this row.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布单本任务
                RxBus.getInstance().post("publish", new TranBean(book.bookId, helper));
            }
        });
        final int bookId = book.bookId;
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("bookDetail_publish", new TranBean(bookId, helper));
                Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                // The id is sent as a String. CLASS_ID is read from shared preferences when the
                // row is tapped, not when it is bound.
                intent.putExtra("BOOKID", "" + bookId);
                intent.putExtra("CLASS_ID", SPUtils.getSharedStringData(mContext, "CLASS_ID"));
                // Starting an activity from a context that is not an Activity needs the new-task
                // flag, and mContext is only typed as Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

}
