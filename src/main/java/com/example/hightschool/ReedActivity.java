/*
 * Reads one tag on demand and shows its contents field by field. A button press or key code 135
 * runs reedepc, which reads 14 bytes, plays the sound on success and hands the hex text to
 * rerd_view. rerd_view slices the text at fixed positions and maps numeric codes through the
 * BaseActivity lists, plus two lists that onResume rebuilds from stored Info rows. A failed read
 * or a bad field shows dialog1 and blanks the fields, and with no Info rows onResume opens
 * InfoActivity instead.
 */
package com.example.hightschool;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pda.serialport.Tools;

import com.example.hightschool.entity.Info;
import com.uhf.api.cls.Reader;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ReedActivity extends BaseActivity {

    @BindView(R.id.reed_epc)
    TextView reedEpc;
    @BindView(R.id.reed_year)
    TextView reedYear;
    @BindView(R.id.reed_month)
    TextView reedMonth;
    @BindView(R.id.reed_jitai)
    TextView reedJitai;
    @BindView(R.id.reed_daiqiang)
    TextView reedDaiqiang;
    @BindView(R.id.reed_daikuan)
    TextView reedDaikuan;
    @BindView(R.id.reed_shangjiaohoudu)
    TextView reedShangjiaohoudu;
    @BindView(R.id.reed_xiajiaohoudu)
    TextView reedXiajiaohoudu;
    @BindView(R.id.reed_gaijiaojibie)
    TextView reedGaijiaojibie;
    @BindView(R.id.reed_juanhao)
    TextView reedJuanhao;
    @BindView(R.id.reed_rfidshunxu)
    TextView reedRfidshunxu;
    @BindView(R.id.reed_jiange1)
    TextView reedJiange1;
    @BindView(R.id.reed_jiange2)
    TextView reedJiange2;
    @BindView(R.id.reed_shengchanchangjia)
    TextView reedSccj;
    @BindView(R.id.reed_anzhuangdidian)
    TextView reedAzdd;
    /**
     * Looked up by the last two codes in rerd_view; onResume assigns both, and before any Info
     * rows exist they are null.
     */
    private  List<String> manufacturers;
    private List<String> locations;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reed);
        ButterKnife.bind(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("TAG", "onKeyDown:"+keyCode );
        if (keyCode == 135) {
            reedepc();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returning true consumes every key, including ones not handled above, so their default
        // handling never runs.
        return true;
    }

    private void reedepc() {
        // 14 bytes become 28 hex characters, exactly the span that rerd_view slices up to index
        // 28.
        byte[] epcData = new byte[14];
        Reader.READER_ERR er = uhfrManager.getTagData(1, 2, 7, epcData, accessBytes, (short) 1000);//读卡
        Log.e("TAG", "san_epc:" + er);
        // Success is detected by the result's string form; any other result counts as a failed
        // read.
        if (er.toString().equals("MT_OK_ERR")) {//当前读到卡
            //播放提示音并解析读到的epc
            mediaPlayer.start();
            String epc = Tools.Bytes2HexString(epcData, epcData.length);
            rerd_view(epc);
        } else {
            dialog1.setInfoText("读取失败");
            dialog1.show();
            // Unlike a parse failure in rerd_view, a failed read also blanks the EPC text.
            reedEpc.setText(null);
            clear();

        }
    }

    @OnClick({R.id.reed_cler, R.id.reed_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reed_cler:
                clear();
                reedEpc.setText(null);
                break;
            case R.id.reed_button:
                reedepc();
                break;
        }
    }

    private void clear() {
        reedYear.setText(null);
        reedMonth.setText(null);
        reedJitai.setText(null);
        reedDaiqiang.setText(null);
        reedDaikuan.setText(null);
        reedShangjiaohoudu.setText(null);
        reedXiajiaohoudu.setText(null);
        reedGaijiaojibie.setText(null);
        reedJuanhao.setText(null);
        reedRfidshunxu.setText(null);
        reedJiange1.setText(null);
        reedJiange2.setText(null);
        reedSccj.setText(null);
        reedAzdd.setText(null);
    }

    private void rerd_view(String epc) {

        reedEpc.setText(epc);

        // Any malformed field lands in the catch. This covers hex letters in a decimal code, "00"
        // (index -1), a code past the end of its list, and either list still null because no
        // Info rows existed. The raw EPC set above stays on screen.
        try {
            // Example: text beginning "245" shows year 2024 and month 5. The month is a single hex
            // digit, so "C" shows 12.
            reedYear.setText("20" + epc.substring(0, 2));
            reedMonth.setText(Integer.parseInt(epc.substring(2, 3), 16) + "");
            reedJitai.setText(epc.substring(3, 5));
            // Two-digit codes are parsed as decimal and are 1-based, so "03" selects dqs.get(2).
            int pp = Integer.parseInt(epc.substring(5, 7));
            reedDaiqiang.setText(dqs.get(pp - 1));

            pp = Integer.parseInt(epc.substring(7, 9));
            reedDaikuan.setText(dks.get(pp - 1));

            pp = Integer.parseInt(epc.substring(9, 11));
            reedShangjiaohoudu.setText(hds.get(pp - 1));

            // The upper and lower values both use the hds list.
            pp = Integer.parseInt(epc.substring(12, 14));
            reedXiajiaohoudu.setText(hds.get(pp - 1));

            pp = Integer.parseInt(epc.substring(14, 16));
            reedGaijiaojibie.setText(jbs.get(pp - 1));

            // Characters 16 to 24 appear as raw pairs and are not looked up in any list.
            reedJuanhao.setText(epc.substring(16, 18));

            reedRfidshunxu.setText(epc.substring(18, 20));

            reedJiange1.setText(epc.substring(20, 22));

            reedJiange2.setText(epc.substring(22, 24));

            pp = Integer.parseInt(epc.substring(24, 26));
            reedSccj.setText(manufacturers.get(pp - 1));

            pp = Integer.parseInt(epc.substring(26, 28));
            reedAzdd.setText(locations.get(pp - 1));
        } catch (Exception e) {
            dialog1.setInfoText("不是按标准写入的标签");
            dialog1.show();
            clear();
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // LitePal.findAll works here because MyApp initialised LitePal when the process started.
        List<Info> infos = LitePal.findAll(Info.class);
        if (infos.isEmpty()){
            // With no rows the lists keep their earlier contents, and InfoActivity opens on top of
            // this screen.
            Intent intent = new Intent(ReedActivity.this,InfoActivity.class);
            startActivity(intent);
            Toast.makeText(ReedActivity.this, "先维护数据", Toast.LENGTH_SHORT).show();
        }else {
            manufacturers = new ArrayList<>();
            locations = new ArrayList<>();
            // Rebuilt on every resume so edits made in InfoActivity apply on return. List order
            // follows row order, which fixes what codes 24-28 resolve to. Every type other than
            // 生产厂家 goes to locations.
            for (Info info : infos
            ) {
                if (info.getType().equals("生产厂家")) {
                    manufacturers.add(info.getName());
                } else {
                    locations.add(info.getName());
                }
            }
        }
    }
}
