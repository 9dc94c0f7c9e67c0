/*
 * Base adapter whose subclasses supply onBindData and onItemClick, while it keeps the row list and
 * builds views. Each data row's view type is its own layout resource id, which is inflated
 * directly. Two negative constants mark the footer (a null entry) and separators. The constructor
 * builds a Paginator over the same list and attaches itself to the RecyclerView, so a layout
 * manager must be set first. Rows are added through addItem, addItems and addSeparator inside a
 * DataSetReload passed to reloadData or addData, which then notify the view.
 */
package com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public abstract class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so they cannot collide with layout resource ids, which are positive.
     */
    public static final int VIEW_TYPE_LOAD_MORE = -1;
    public static final int VIEW_TYPE_SEPARATOR = -2;
    private static final String TAG = "RecyclerListAdapter";


    private final Paginator paginator;

    private final ArrayList<ListModel> items = new ArrayList<>();
    /**
     * -1 means no layout was supplied, so onCreateViewHolder builds a default centred spinner.
     */
    private int loadMoreItem = -1;
    /**
     * One height for all separators; the latest addSeparator call sets it for separator views
     * created afterwards.
     */
    private int separatorHeight;

    ////////////////////////////////
    /////-----  CONSTRUCTOR  ---- ///////
    ///////////////////////////////


    public RecyclerListAdapter(RecyclerView recyclerView) {
        // Paginator gets the still-empty list by reference, so rows added later are seen without
        // passing them again.
        this.paginator = new Paginator(recyclerView, items);
        recyclerView.setAdapter(this);
    }

    public RecyclerListAdapter(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.paginator = new Paginator(recyclerView, swipeRefreshLayout, items);
        recyclerView.setAdapter(this);
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setLoadMoreLayoutResId(int loadMoreItem) {
        this.loadMoreItem = loadMoreItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOAD_MORE) { /// VIEW TYPE LOAD MORE
            View loadMoreView;
            if (loadMoreItem == -1) {
                loadMoreView = new RelativeLayout(parent.getContext()); /// if 'loadMoreItem' is not provided a progressbar will be added to the new 'RelativeLayout'
                ((RelativeLayout) loadMoreView).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((RelativeLayout) loadMoreView).setBackgroundColor(Color.parseColor("#FFFFFF"));
                /// ---- progressbar params
                ProgressBar progressBar = new ProgressBar(parent.getContext());
                RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, which switches the centering rule on.
                progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);//// adding a rule to center the progress bar
                progressBar.setLayoutParams(progressBarParams);
                progressBar.setIndeterminate(true);
                ///progressbar----> layout
                ((RelativeLayout) loadMoreView).addView(progressBar);

            } else
                loadMoreView = LayoutInflater.from(parent.getContext()).inflate(loadMoreItem, parent, false);
            return new ProgressViewHolder(loadMoreView); /// Return Instance of Loadmore(progressbar) 'ViewHolder'
        } else if (viewType == VIEW_TYPE_SEPARATOR) {
            LinearLayout separatorView = new LinearLayout(parent.getContext());
            //// SEPARATOR PARAMS
            LinearLayout.LayoutParams params;
            // Height and margins are raw pixels, not dp.
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight);
            params.setMargins(5, 0, 0, 5); /// setting margins
            separatorView.setLayoutParams(params);
            separatorView.setBackgroundColor(Color.parseColor("#000000"));
            return new SeparatorViewHolder(separatorView);
        } /// VIEW TYPE DATA
        else {
            View view;
            // viewType here is a ListModel's layoutResId returned by getItemViewType, so it must
            // be a valid layout id.
            view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ItemViewHolder(view); /// Return Instance of List 'ViewHolder'
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For the footer this is null, but its holder is a ProgressViewHolder, so the branch below
        // never dereferences it.
        ListModel item = getItem(position);
        if (holder instanceof ItemViewHolder) {
            // A row added with a null object gets a view but is neither bound nor clickable.
            if (item.item != null && !(item.item instanceof SeparatorItem)) {
                onBindData(item, position, holder.itemView);
                // Position is captured at bind time; the listener is replaced on each rebind, so
                // it stays current after rows shift and are rebound.
                holder.itemView.setOnClickListener(view -> onItemClick(item, position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ListModel item = getItem(position);
        if (item != null) {
            // Checked before layoutResId, so a separator is found by its marker object whatever id
            // it was stored with.
            if (item.item instanceof SeparatorItem) { /// Separator substitution
                return VIEW_TYPE_SEPARATOR;
            }
            return item.layoutResId;
        }
        return VIEW_TYPE_LOAD_MORE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ListModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Clears first so the callback refills from empty, which also drops any footer row; the whole
     * view is then redrawn.
     */
    public void reloadData(DataSetReload dataSetReload) {
        items.clear();
        dataSetReload.performUpdate();
        notifyDataSetChanged();
    }

    public void addData(DataSetReload dataSetReload) {
        // Size taken before the update: 20 rows plus 10 added gives notifyItemRangeInserted(20,
        // 10).
        int count = getItemCount();
        dataSetReload.performUpdate();
        notifyItemRangeInserted(count, getItemCount() - count);
    }

    /**
     * Does not notify, so it belongs inside a DataSetReload callback.
     */
    public void addItem(Object object, int layoutResId) {
        this.items.add(new ListModel(object, layoutResId));
    }

    public void addSeparator(int sepHeight) {
        separatorHeight = sepHeight;
        this.items.add(new ListModel(new SeparatorItem(), VIEW_TYPE_SEPARATOR)); //// ADDING A SEPARATOR,  VIA A CONSTANT INT
    }

    /**
     * Raw list: any element type is accepted, each stored with the same layout id.
     */
    public void addItems(ArrayList object, int layoutResId) {
        for (Object item : object) {
            addItem(item, layoutResId);
        }
    }

    public abstract void onBindData(ListModel listModel, int position, View itemView);

    public abstract void onItemClick(ListModel listModel, int position);

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        protected View loadMoreView;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            loadMoreView = itemView;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        protected View view;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    public static class SeparatorViewHolder extends RecyclerView.ViewHolder {
        protected View SeparatorView;

        public SeparatorViewHolder(@NonNull View itemView) {
            super(itemView);
            SeparatorView = itemView;
        }
    }

    ///////////////////////////////////////////
    ///////////////////////////////////////////////
    //////////////   DIFFERENCE      ////////////
    /////////////////////////////////////////////
    class Difference extends DiffUtil.Callback {

        @Override
        public int getOldListSize() {
            return 0;
        }

        @Override
        public int getNewListSize() {
            return 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }
    }


    /**
     * Work run between the list change and the notify call in reloadData and addData.
     */
    public interface DataSetReload {
        void performUpdate();
    }

    /**
     * Marker type; being private, only addSeparator can create rows of it.
     */
    private static class SeparatorItem {

    }


}
