/*
 * Turns off the shifting animation of a BottomNavigationView. It writes the menu view's private
 * mShiftingMode field through reflection, then resets each item.
 */
package com.seldato.fvideopro.Activity;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class MainActivityHelper {
    /**
     * 去除底部导航原始的BottomNavigationView默认显示动画效果
     *
     * @param view
     */
    public static void disableShiftMode(BottomNavigationView view) {
        // Relies on the menu view being the navigation view's first child.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // Reapplying each item's checked state makes it redraw with shifting off. If the
                // field is missing or cannot be accessed, the exception is swallowed, no item is
                // touched, and the bar keeps its default look.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

}//end class
