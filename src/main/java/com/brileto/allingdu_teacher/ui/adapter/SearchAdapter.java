/*
 * Binds each BookListBean.Book in a book search result to item_booksearch, showing its cover,
 * name, an ability badge and a publish button. The publish button posts a "search_publish" RxBus
 * event with the book id and holder. Tapping the row posts "bookDetail_publish" and opens
 * BookDetailNewActivity for that book and the class id stored in SharedPreferences.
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
 * 图书搜索adapter
 */

public class SearchAdapter extends MultiItemRecycleViewAdapter<BookListBean.Book> {
    /**
     * Both branches of getLayoutId and every getItemViewType call use this value, so all rows
     * share one layout.
     */
    public static int NORMAL = 0;

    public SearchAdapter(Context context, List<BookListBean.Book> datas) {
        super(context, datas, new MultiItemTypeSupport<BookListBean.Book>() {
            @Override
            public int getLayoutId(int viewType) {
                if (viewType == NORMAL) {
                    return R.layout.item_booksearch;
                }
                return R.layout.item_booksearch;
            }

            @Override
            public int getItemViewType(int position, BookListBean.Book item) {
                return NORMAL;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final BookListBean.Book item) {
        int position = getPosition(helper);
        final BookListBean.Book book = item;
        setItemValues(helper, book, position);

    }

    private void setItemValues(final ViewHolderHelper helper, final BookListBean.Book book, int position) {
        helper.setImageUrl(R.id.iv_book, "https://static.example/" + book.coverUrl);
        // Type 1 hides the ability badge and type 2 shows it. Any other value leaves the
        // visibility of a recycled view unchanged.
        if (book.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (book.abilityBookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }
        final ImageView view = (ImageView) helper.getView(R.id.iv_publish);
        helper.setText(R.id.tv_name, book.bookName);
        // A book with no tasks gets the active publish icon. Any other count shows the greyed icon
        // and disables the button.
        if (book.taskCount == 0) {
            view.setImageResource(R.drawable.release_icon);
            view.setEnabled(true);
            view.setClickable(true);
        } else {
            view.setImageResource(R.drawable.release_icon_disselected);
            view.setEnabled(false);
            view.setClickable(false);
        }
        // setOnClickListener makes the view clickable again, so it is setEnabled(false) that keeps
        // books with tasks from posting "search_publish".
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("search_publish", new TranBean(book.bookId, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("bookDetail_publish", new TranBean(book.bookId, helper));
                Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                intent.putExtra("BOOKID", "" + book.bookId);
                // The book id is sent as a String. The class id is whatever was last saved under
                // "CLASS_ID", and it may be absent.
                intent.putExtra("CLASS_ID", SPUtils.getSharedStringData(mContext, "CLASS_ID"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
