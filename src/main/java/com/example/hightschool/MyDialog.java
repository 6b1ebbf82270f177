/*
 * A plain Dialog subclass that only passes its context on.
 */
package com.example.hightschool;

import android.app.Dialog;
import android.content.Context;

public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context);
    }
}
