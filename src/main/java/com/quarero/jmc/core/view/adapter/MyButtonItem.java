package com.quarero.jmc.core.view.adapter;

import com.quarero.view.springboard.FavoritesItem;

import java.util.ArrayList;

/**
 * A remote-service button of the main screen: its action id and name, service code, icon and the
 * op type and op of its control command. A folder is a button with a menu list; the folder keeps
 * the code and op of its first button, whose entry in the list has them null. The user's layout
 * is stored as JSON of these.
 */
public class MyButtonItem extends FavoritesItem {
    private String actionId;
    private String code;
    private String actionName;
    private int icon;
    private String opType;
    private String op;
    private ArrayList<MyButtonItem> menuList;

    public MyButtonItem(String actionId, String code, String actionName, int icon, String opType, String op) {
        this.actionId = actionId;
        this.code = code;
        this.actionName = actionName;
        this.icon = icon;
        this.opType = opType;
        this.op = op;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public ArrayList<MyButtonItem> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<MyButtonItem> menuList) {
        this.menuList = menuList;
    }

    /**
     * A button counts as a folder once it has a menu list, even an empty one.
     */
    @Override
    public boolean isFolder() {
        return menuList != null;
    }

    @Override
    public int getSubItemCount() {
        return menuList == null ? 0 : menuList.size();
    }

    /**
     * Only for folders. Without a menu list, this throws.
     */
    @Override
    public MyButtonItem getSubItem(int index) {
        return menuList.get(index);
    }

    /**
     * item must be a MyButtonItem. Adding B to button A gives the list [A, B], where entry A keeps
     * its id, name and icon but has code, op type and op null, while the folder itself still holds
     * them.
     */
    @Override
    public void addSubItem(FavoritesItem item) {
        if (menuList == null) {
            menuList = new ArrayList<>();
            menuList.add(new MyButtonItem(actionId, null, actionName, icon, null, null));
        }
        menuList.add((MyButtonItem) item);
    }
}
