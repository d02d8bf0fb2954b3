/*
 * Plain holder for a row's container, two name labels and an icon; its caller assigns the fields.
 */
package com.quarero.jmc.core.view.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RemoteServiceHolder {
    public LinearLayout mContainer;
    public TextView mNameEn,mName;
    public ImageView mIcon;
}
