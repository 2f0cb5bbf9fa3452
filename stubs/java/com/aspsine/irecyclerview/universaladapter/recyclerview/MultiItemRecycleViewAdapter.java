// Stand-in for the IRecyclerView universal adapter (not served here), written from the app's calls: a RecyclerView adapter over the caller's own list, one layout per row type, rows filled by convert.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.bean.PageBean;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    private final List<T> datas;
    private final MultiItemTypeSupport<T> support;
    private final PageBean pageBean = new PageBean();

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> support) {
        this.mContext = context;
        this.datas = datas;
        this.support = support;
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public int getItemViewType(int position) {
        return support.getItemViewType(position, datas.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderHelper(mContext,
                LayoutInflater.from(mContext).inflate(support.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** The holder's position in the RecyclerView's adapter (inside an IRecyclerView, data index + 2). */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public int getSize() {
        return datas.size();
    }

    /** Empties the caller's list and fills it with the given elements. */
    public void replaceAll(List<T> elements) {
        List<T> copy = new ArrayList<>(elements);
        datas.clear();
        datas.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elements) {
        datas.addAll(elements);
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        datas.remove(index);
        notifyDataSetChanged();
    }
}
