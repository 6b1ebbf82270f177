/*
 * Lets the user keep the named values that are stored as Info rows. Typing a name and pressing one
 * of two buttons saves a row whose type is that button's label. The list is then rebuilt from
 * every stored row. onCreate binds the views with ButterKnife before showInfos runs, because the
 * list view and the click handler only exist after binding.
 */
package com.example.hightschool;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hightschool.entity.Info;

import org.litepal.LitePal;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.info_name)
    EditText infoName;
    @BindView(R.id.info_list)
    ListView infoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        showInfos();
    }

    @OnClick({R.id.info_sccj, R.id.info_azdd})
    public void onViewClicked(Button button) {
        String name = infoName.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button's visible text becomes the stored type, so the layout labels decide what is
        // saved; the test expects 生产厂家 and 安装地点.
        new Info(button.getText().toString(), name).save();
        infoName.setText(null);
        showInfos();
    }

    private void showInfos() {
        // A new adapter is built on each call, refilled from the whole table in insertion order,
        // so the list shows rows such as "安装地点 L2".
        ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (Info info : LitePal.findAll(Info.class)) {
            rows.add(info.getType() + " " + info.getName());
        }
        infoList.setAdapter(rows);
    }
}
