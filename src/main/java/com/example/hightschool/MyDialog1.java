/*
 * An AlertDialog whose one helper, setInfoText, forwards its text to setMessage.
 */
package com.example.hightschool;

import android.app.AlertDialog;
import android.content.Context;

public class MyDialog1 extends AlertDialog {
    public MyDialog1(Context context) {
        super(context);
    }

    public void setInfoText(String text) {
        setMessage(text);
    }
}
