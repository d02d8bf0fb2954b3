/*
 * Supplies a springboard grid with cell views for button items and folders, and saves the layout
 * whenever it changes. Top-level cells and cells inside a folder inflate the same layout and are
 * filled the same way: a plain item shows one icon, and a folder shows up to nine thumbnails of
 * its sub-items. Icons come from an exact match on the action name in getBtnImageResource. On
 * every data change the current item list is serialized to JSON, stored in the record held
 * statically by MainActivity, and written to the database.
 */
package com.quarero.jmc.core.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.dao.MyButtonItemsDb;
import com.quarero.jmc.core.dao.MyButtonOrderDbManager;
import com.quarero.jmc.core.util.GsonUtils;
import com.quarero.jmc.core.view.activity.MainActivity;
import com.quarero.view.springboard.SpringboardAdapter;

import java.util.ArrayList;

public class MyAdapter extends  SpringboardAdapter<MyButtonItem>{

    /**
     * The list is handed to the base class through setItems, and the getItem, getSubItem and
     * getItems calls below read from what the base class holds.
     */
    public MyAdapter(ArrayList<MyButtonItem> items) {
        setItems(items);
    }

    @Override
    public FrameLayout initItemView(int position, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the cell is
        // returned unattached; the root of R.layout.item must be a FrameLayout or this cast fails.
        return (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
    }

    @Override
    public void configItemView(int position, FrameLayout view) {
        MyButtonItem item = getItem(position);

        ImageView menu_icon = (ImageView) view.findViewById(R.id.menu_icon);
        TextView menu_name = (TextView) view.findViewById(R.id.menu_name);
        LinearLayout folder = (LinearLayout) view.findViewById(R.id.folder);
        menu_name.setText(item.getActionName());
        // Both branches set the visibility of menu_icon and of folder, so the cell shows exactly
        // one of them whatever state the view was in before.
        if (item.isFolder()) {
            menu_icon.setVisibility(View.GONE);
            folder.setVisibility(View.VISIBLE);
            ImageView images[] = {
                    (ImageView) folder.findViewById(R.id.folder_button1),
                    (ImageView) folder.findViewById(R.id.folder_button2),
                    (ImageView) folder.findViewById(R.id.folder_button3),
                    (ImageView) folder.findViewById(R.id.folder_button4),
                    (ImageView) folder.findViewById(R.id.folder_button5),
                    (ImageView) folder.findViewById(R.id.folder_button6),
                    (ImageView) folder.findViewById(R.id.folder_button7),
                    (ImageView) folder.findViewById(R.id.folder_button8),
                    (ImageView) folder.findViewById(R.id.folder_button9)};
            // Only the first nine sub-items get a thumbnail. With 3 sub-items, slots 0–2 show
            // their icons and slots 3–8 are hidden; INVISIBLE rather than GONE keeps the empty
            // slots taking space, so the filled ones stay in place.
            for (int ii = 0; ii < 9; ++ii) {
                if (item.getSubItemCount() > ii) {
                    images[ii].setImageResource(getBtnImageResource(item.getSubItem(ii).getActionName()));
                    images[ii].setVisibility(View.VISIBLE);
                } else {
                    images[ii].setImageResource(R.mipmap.home_but_unlock);
                    images[ii].setVisibility(View.INVISIBLE);
                }
            }
        }else{
            menu_icon.setVisibility(View.VISIBLE);
            folder.setVisibility(View.GONE);
            menu_icon.setImageResource( getBtnImageResource(item.getActionName()));
        }
    }

    @Override
    public FrameLayout initSubItemView(int folderPosition, int position, ViewGroup parent) {
        // Sub-items reuse the top-level layout, so configSubItemView can look up the same view
        // ids.
        return (FrameLayout) LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item, parent, false);
    }

    @Override
    public void configSubItemView(int folderPosition, int position, FrameLayout view) {
        // The filling logic matches configItemView, applied to the item at position inside the
        // folder at folderPosition; a sub-item that is itself a folder still gets the thumbnail
        // preview.
        MyButtonItem item = getSubItem(folderPosition, position);

        ImageView menu_icon = (ImageView) view.findViewById(R.id.menu_icon);
        TextView menu_name = (TextView) view.findViewById(R.id.menu_name);
        LinearLayout folder = (LinearLayout) view.findViewById(R.id.folder);
        menu_name.setText(item.getActionName());
        if (item.isFolder()) {
            menu_icon.setVisibility(View.GONE);
            folder.setVisibility(View.VISIBLE);
            ImageView images[] = {
                    (ImageView) folder.findViewById(R.id.folder_button1),
                    (ImageView) folder.findViewById(R.id.folder_button2),
                    (ImageView) folder.findViewById(R.id.folder_button3),
                    (ImageView) folder.findViewById(R.id.folder_button4),
                    (ImageView) folder.findViewById(R.id.folder_button5),
                    (ImageView) folder.findViewById(R.id.folder_button6),
                    (ImageView) folder.findViewById(R.id.folder_button7),
                    (ImageView) folder.findViewById(R.id.folder_button8),
                    (ImageView) folder.findViewById(R.id.folder_button9)};
            for (int ii = 0; ii < 9; ++ii) {
                if (item.getSubItemCount() > ii) {
                    images[ii].setImageResource(getBtnImageResource(item.getSubItem(ii).getActionName()));
                    images[ii].setVisibility(View.VISIBLE);
                } else {
                    images[ii].setImageResource(R.mipmap.home_but_unlock);
                    images[ii].setVisibility(View.INVISIBLE);
                }
            }
        }else{
            menu_icon.setVisibility(View.VISIBLE);
            folder.setVisibility(View.GONE);
            menu_icon.setImageResource(getBtnImageResource(item.getActionName()));
        }
    }

    // Maps a button's action name to its icon; unknown names get a transparent placeholder.
    private int getBtnImageResource(String actionName){
        // The fallback is a color resource, which setImageResource accepts as a drawable. Matching
        // is exact and case-sensitive, and a null actionName throws at the first equals call.
        int ret = R.color.transparent;
        if( actionName.equals("\u8fdc\u7a0b\u4e0a\u9501") ){
            ret = R.mipmap.home_but_onlock;
        }else if( actionName.equals("\u8fdc\u7a0b\u89e3\u9501") ){
            ret = R.mipmap.home_but_unlock;
        }else if( actionName.equals("\u8fdc\u7a0b\u5bfb\u8f66") ){
            ret = R.mipmap.home_but_light_whistle;
        }else if( actionName.equals("\u53d1\u52a8\u673a\u542f\u52a8") ){
            ret = R.mipmap.home_but_on_engine;
        }else if( actionName.equals("\u53d1\u52a8\u673a\u5173\u95ed") ){
            ret = R.mipmap.home_but_off_engine;
        }else if( actionName.equals("\u8fdc\u7a0b\u7a7a\u8c03") ){
            ret = R.mipmap.home_but_temperature;
        }else if( actionName.equals("\u8f66\u7a97\u63a7\u5236") ){
            ret = R.mipmap.home_but_window;
        }else if( actionName.equals("\u540e\u5907\u7bb1\u5f00") ){
            ret = R.mipmap.home_but_on_box;
        }else if( actionName.equals("\u540e\u5907\u7bb1\u5173") ){
            ret = R.mipmap.home_but_off_box;
        }else if( actionName.equals("\u8fd1\u5149\u706f\u5f00") ){
            ret = R.mipmap.home_but_on_dipped_headlight;
        }else if( actionName.equals("\u8fd1\u5149\u706f\u5173") ){
            ret = R.mipmap.home_but_off_dipped_headlight;
        }
        return ret;
    }

    @Override
    public boolean ifCanMerge(int position, int mergePosition) {
        // No merge rule is added here, so whatever the base class allows is allowed.
        return super.ifCanMerge(position, mergePosition);

    }

    @Override
    public void onDataChange() {
        getItems();
        // The current list from the base class is wrapped so Gson writes it as a single JSON
        // document.
        MyButtonItemsDb myButtonItemsDb = new MyButtonItemsDb();
        myButtonItemsDb.setList(getItems());

        // The JSON is set on MainActivity's static record before update, so the in-memory record
        // and the stored row both carry the new order; myButtonOrder must already be assigned or
        // this throws.
        MainActivity.myButtonOrder.setData(GsonUtils.toJson(myButtonItemsDb));
        MyButtonOrderDbManager myButtonOrderDbManager = new MyButtonOrderDbManager();
        myButtonOrderDbManager.update(MainActivity.myButtonOrder);
    }



}
