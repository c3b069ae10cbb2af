/*
 * Declares an empty AppCompatActivity subclass whose only addition is a public zero-valued
 * constant.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public static final int $stable = 0;
}
