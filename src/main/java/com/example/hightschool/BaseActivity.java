/*
 * Screens that extend this get shared reader, sound, lookup lists and dialogs. onCreate takes the
 * UHFRManager kept by MyApp and loads the sound. It also turns string-array resources into lists
 * and builds both dialogs, and onDestroy releases the sound. Subclasses must call super.onCreate
 * before touching any of these fields, because all of them stay null until then.
 */
package com.example.hightschool;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.pda.serialport.Tools;

import com.handheld.uhfr.UHFRManager;

import java.util.Arrays;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public UHFRManager uhfrManager;
    public MediaPlayer mediaPlayer;

    public byte[] accessBytes = Tools.HexString2Bytes("00000000");

    //月份列表
    List<String> months;
    //机台列表
    List<String> jts;

    public List<String> dqs;
    public List<String> dks;
    public List<String> hds;
    public List<String> jbs;
    public List<String> sxs;
    public List<String> jgs;

    public MyDialog dialog;
    public MyDialog1 dialog1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (uhfrManager == null) {
            // The manager comes from MyApp, so every activity shares one reader object and its
            // power setting.
            uhfrManager = MyApp.getUhfrManager();

        }
        mediaPlayer = MediaPlayer.create(this,R.raw.msg);

        // Arrays.asList returns fixed-size lists backed by the resource arrays, so add or remove
        // would throw.
        months = Arrays.asList(getResources().getStringArray(R.array.month));
        jts = Arrays.asList(getResources().getStringArray(R.array.jitai));
        dqs = Arrays.asList(getResources().getStringArray(R.array.daiqiang));
        dks = Arrays.asList(getResources().getStringArray(R.array.daikuan));
        hds = Arrays.asList(getResources().getStringArray(R.array.houdu));
        jbs = Arrays.asList(getResources().getStringArray(R.array.gaijiao));
        sxs = Arrays.asList(getResources().getStringArray(R.array.xuhao));
        jgs = Arrays.asList(getResources().getStringArray(R.array.jiange));
        dialog = new MyDialog(this);
        dialog1 = new MyDialog1(this);
    }

    @Override
    protected void onDestroy() {
        // After this the player is released, so a subclass must not start the sound once
        // super.onDestroy has run.
        mediaPlayer.release();
        super.onDestroy();
    }
}
