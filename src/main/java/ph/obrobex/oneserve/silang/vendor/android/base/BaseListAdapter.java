/*
 * A ListView adapter that keeps its own copy of the models. getView either creates a row through
 * the subclass onCreateViewHolder or recovers the holder stored in a recycled row's tag, then
 * hands it to onBindViewHolder. The holder constructor binds the row views and stores itself as
 * the tag, and getView depends on that for reuse. Subclasses supply the row layout and the
 * binding; the list calls here replace or append the models and refresh the list.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * ListView adapter over a list of models. Each row keeps its holder as its tag, so getView reuses
 * it, and onBindViewHolder fills it.
 */
public abstract class BaseListAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    /**
     * Models are copied into this list, so later changes to the caller's list show only after
     * another setItems or addItems.
     */
    private final List<BaseModel> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The row must come from a BaseListViewHolder, whose constructor sets the tag that getView
     * casts back.
     */
    public abstract BaseListViewHolder onCreateViewHolder(ViewGroup parent);

    public void onBindViewHolder(BaseListViewHolder holder, int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListViewHolder holder = convertView == null
                ? onCreateViewHolder(parent)
                : (BaseListViewHolder) convertView.getTag();
        // The default binds nothing. Subclasses fill the row here and can record the model with
        // holder.setItem.
        onBindViewHolder(holder, position);
        return holder.getItemView();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a different model after setItems or addItems
        // reorders the list.
        return position;
    }

    public void setItems(List<? extends BaseModel> items) {
        this.items.clear();
        // A null list throws here, after the old items have already been cleared.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<? extends BaseModel> items) {
        // Items are appended as they come, and duplicates are kept.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public View inflate(ViewGroup parent, int layoutRes) {
        // The parent supplies the layout params, and attachToRoot is false because ListView
        // attaches the row itself.
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Marker for the listeners adapters hand their clicks to.
     */
    public interface BaseCallback {
    }

    /**
     * Binds its views on creation and tags the row with itself.
     */
    public static class BaseListViewHolder {
        private final View itemView;
        private BaseModel item;

        public BaseListViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // This tag is how getView finds the holder again when the row is recycled.
            itemView.setTag(this);
        }

        public void setItem(BaseModel item) {
            this.item = item;
        }

        public BaseModel getItem() {
            return item;
        }

        public View getItemView() {
            return itemView;
        }
    }
}
