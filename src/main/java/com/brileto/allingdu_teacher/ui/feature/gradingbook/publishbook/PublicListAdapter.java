/*
 * Shows a list of books, each row with a cover, name, ability badge and a publish button, and
 * turns taps into events and navigation. Each row is filled from one BookListBean.Book in
 * setItemValues. Tapping publish posts the book id and row holder on the RxBus "publish1" event.
 * Tapping the row posts "bookDetail_publish" and opens BookDetailNewActivity for that book.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.publishbook;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
 * Uses one view type, so every row is inflated from item_publishlist.
 */
public class PublicListAdapter extends MultiItemRecycleViewAdapter<BookListBean.Book> {

    private static final String TAG = "PublicListAdapter";

    /**
     * The only item type getItemViewType returns; getLayoutId gives the same layout whatever type
     * it is asked for.
     */
    public static int NORMAL = 0;

    public PublicListAdapter(Context context, List<BookListBean.Book> datas) {
        super(context, datas, new MultiItemTypeSupport<BookListBean.Book>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == NORMAL) {

                }
                return R.layout.item_publishlist;
            }

            @Override
            public int getItemViewType(int position, BookListBean.Book book) {
                return NORMAL;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookListBean.Book book) {
        // The row position comes from the holder, but setItemValues only receives it and does not
        // read it.
        setItemValues(helper, book, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final BookListBean.Book book, final int position) {
        // The cover path from the book is appended to a fixed base address, so a null coverUrl
        // becomes the text "null".
        String photoString = "https://static-assets.example/" + book.coverUrl;
        helper.setImageUrl(R.id.iv_book, photoString);
        // Type 1 hides the ability badge and type 2 shows it; any other value leaves whatever
        // visibility a recycled view last had.
        if (book.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (book.abilityBookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }
        ImageView iv_publish = helper.getView(R.id.iv_publish);
        helper.setText(R.id.tv_name, book.bookName);
        // Publishing is offered only while the book has no tasks; a count of 0 or less shows the
        // active icon, and any positive count greys it out.
        if (book.taskCount <= 0) {
            iv_publish.setImageResource(R.drawable.release_icon);
            iv_publish.setEnabled(true);
            iv_publish.setClickable(true);
        } else {
            iv_publish.setImageResource(R.drawable.release_icon_disselected);
            iv_publish.setEnabled(false);
            iv_publish.setClickable(false);
        }
        // Attached on every bind whatever the enabled state above, replacing the previous row's
        // listener on a recycled view.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("publish1", new TranBean(book.bookId, helper));
                Log.e(TAG, "publish1");
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxBus.getInstance().post("bookDetail_publish", new TranBean(book.bookId, helper));
                Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                intent.putExtra("BOOKID",book.bookId +"");
                intent.putExtra("CLASS_ID", SPUtils.getSharedStringData(mContext, "CLASS_ID"));
                // Starting an activity from a non-Activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

}
