// Stand-in for the BottomNavigationViewEx library, which no registry serves: the material
// BottomNavigationView with the members MainFragment and MainObserver call.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the item at this position, as a tap would. */
    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        if (index >= 0 && index < menu.size()) setSelectedItemId(menu.getItem(index).getItemId());
    }

    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }

    /** Without animation the items keep their size and place when selected. */
    public void enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Label size (sp) of the unselected items. */
    public void setSmallTextSize(float sp) {
        setLabelSize(sp, com.google.android.material.R.id.navigation_bar_item_small_label_view);
    }

    /** Label size (sp) of the selected item. */
    public void setLargeTextSize(float sp) {
        setLabelSize(sp, com.google.android.material.R.id.navigation_bar_item_large_label_view);
    }

    private void setLabelSize(float sp, int labelId) {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View label = menuView.getChildAt(i).findViewById(labelId);
            if (label instanceof TextView) ((TextView) label).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }
}
