// Stand-in for com.ittianyu.bottomnavigationviewex (not served here): Material's bottom navigation with the calls its users make.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Adds none of the library's extra methods.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
