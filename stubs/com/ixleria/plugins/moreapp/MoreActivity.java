package com.ixleria.plugins.moreapp;

import android.app.Activity;

/**
 * Stand-in for the ixleria "more apps" ad screen: a plain Activity.
 */
public class MoreActivity extends Activity {
}
