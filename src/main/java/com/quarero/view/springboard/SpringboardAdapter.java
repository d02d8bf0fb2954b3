package com.quarero.view.springboard;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The items of a springboard and the views that show them. Dragging in the springboard moves an
 * item to another place or drops it into another item; either way onDataChange follows.
 */
public abstract class SpringboardAdapter<T extends FavoritesItem> {
    private ArrayList<T> items;

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public int getCount() {
        // Items never set count as empty. The other accessors expect items to be set.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getSubItemCount(int folderPosition) {
        return getItem(folderPosition).getSubItemCount();
    }

    @SuppressWarnings("unchecked")
    public T getSubItem(int folderPosition, int position) {
        // Unchecked cast: sub items are taken to be of type T.
        return (T) getItem(folderPosition).getSubItem(position);
    }

    public abstract FrameLayout initItemView(int position, ViewGroup parent);

    public abstract void configItemView(int position, FrameLayout view);

    public abstract FrameLayout initSubItemView(int folderPosition, int position, ViewGroup parent);

    public abstract void configSubItemView(int folderPosition, int position, FrameLayout view);

    /**
     * Whether the item at position may be dropped into the one at mergePosition: any plain item
     * onto another item; a folder goes into nothing.
     */
    public boolean ifCanMerge(int position, int mergePosition) {
        // Only the dragged item must be plain. The target may be a plain item or a folder.
        return position != mergePosition && !getItem(position).isFolder();
    }

    /**
     * Called after the user moved an item or dropped one into another.
     */
    public void onDataChange() {
    }

    void move(int from, int to) {
        // to is an index after the removal: moving 0 to 3 in [A, B, C, D] gives [B, C, D, A].
        T item = items.remove(from);
        items.add(to, item);
        onDataChange();
    }

    void merge(int position, int mergePosition) {
        // Adds before removing, so mergePosition still names the target. After the remove, later
        // items shift down by one.
        getItem(mergePosition).addSubItem(getItem(position));
        items.remove(position);
        onDataChange();
    }
}
