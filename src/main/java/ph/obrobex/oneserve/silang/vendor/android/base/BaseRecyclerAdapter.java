/*
 * A RecyclerView adapter that keeps its own list of models and sends the finest-grained change
 * notice each edit allows. Replacing the list refreshes everything, appending announces only the
 * new range, and inserting or removing announces the single change plus a rebind of every row
 * after it. Those later rows shift by one, and they bind their position. Subclasses create and
 * bind the holders; BaseViewHolder binds its views and tags the row with itself.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter over a list of models, with the calls that replace, append, insert and
 * remove them. Rows bind their position, so an insert or a removal rebinds the rows it moves.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private final Context context;
    private final List<BaseModel> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount minus 1.
     */
    public BaseModel getItem(int position) {
        return items.get(position);
    }

    public List<BaseModel> getItems() {
        // Returns the live list, so a caller that changes it must send the matching notify call
        // itself.
        return items;
    }

    public void setItems(List<? extends BaseModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<? extends BaseModel> items) {
        // The start is read before adding: 10 items plus 5 new ones announce positions 10 to 14.
        int start = this.items.size();
        this.items.addAll(items);
        // Here items is the parameter, so the count is the number of models just added.
        notifyItemRangeInserted(start, items.size());
    }

    public void addItem(BaseModel item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
        // Every row from the insert point to the end is rebound. Inserting at 2 into a list that
        // is now 6 long rebinds rows 2 to 5.
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Removes the first item with the same id, since the model handed in is often a fresh copy.
     */
    public void removeItem(BaseModel item) {
        for (int i = 0; i < items.size(); i++) {
            // Matching is by id alone, so among models that all keep the default id 0, the first
            // one is removed.
            if (items.get(i).id == item.id) {
                items.remove(i);
                notifyItemRemoved(i);
                // After removing index 1 from 5 items, 4 remain, and rows 1 to 3 are rebound.
                notifyItemRangeChanged(i, items.size() - i);
                // Only the first match is removed; a list with no matching id is left unchanged
                // and sends no notice.
                return;
            }
        }
    }

    public View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Binds its views before the constructor returns and tags the row with itself.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private BaseModel item;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so subclass fields are set before
            // onBindViewHolder first runs.
            ButterKnife.bind(this, itemView);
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
