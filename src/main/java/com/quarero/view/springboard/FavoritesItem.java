package com.quarero.view.springboard;

/**
 * One icon of the springboard: a plain item, or a folder holding items.
 */
public abstract class FavoritesItem {

    /**
     * SpringboardView opens a tapped folder instead of reporting it as a click.
     */
    public abstract boolean isFolder();

    public abstract int getSubItemCount();

    public abstract FavoritesItem getSubItem(int index);

    /**
     * Takes an item dropped onto this one: a plain item turns into a folder holding itself first
     * and then the dropped item; a folder adds it at its end.
     */
    public abstract void addSubItem(FavoritesItem item);
}
