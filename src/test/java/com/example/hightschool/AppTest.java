/*
 * Robolectric tests drive the tag-reading screen from start to end. Info rows are saved directly
 * or entered through InfoActivity. A tag's EPC is placed on the stub reader, and a key press or
 * button click triggers the read. The fifteen shown fields, plus any dialog message, are joined
 * into one "|"-separated string for comparison.
 */
package com.example.hightschool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.pda.serialport.Tools;
import com.example.hightschool.entity.Info;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * 28 hex digits, that is 14 bytes, which placeTag wraps into an 18-byte EPC bank.
     */
    static final String EPC = "23C0502030100201123456780102";

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for a data source before it can play it; registering
        // one for R.raw.msg lets the sound after a read start, which the first test checks with
        // isPlaying.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.example.hightschool/" + R.raw.msg),
                new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * The first name is saved as a 生产厂家 row and the others as 安装地点 rows, before setup builds and
     * resumes the screen, so the screen can use them; with no names nothing is saved.
     */
    static ReedActivity readScreen(String... names) {
        for (int i = 0; i < names.length; i++) {
            new Info(i == 0 ? "生产厂家" : "安装地点", names[i]).save();
        }
        return Robolectric.buildActivity(ReedActivity.class).setup().get();
    }

    /**
     * Idling the main looper runs whatever the click posted, so toasts and list updates are in
     * place for the next assertion.
     */
    static void click(BaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Key code 135 is the key these tests use to make ReedActivity scan the placed tag.
     */
    static String read(ReedActivity activity, String epc) {
        MyApp.getUhfrManager().placeTag(Tools.HexString2Bytes(epc));
        activity.onKeyDown(135, null);
        return screen(activity);
    }

    /**
     * Assumes the first 15 children of reedEpc's parent are TextViews; each text gets a trailing
     * "|", so an all-empty screen is 15 bars, and the dialog message is added only while the
     * dialog shows.
     */
    static String screen(ReedActivity activity) {
        ViewGroup fields = (ViewGroup) activity.reedEpc.getParent();
        String text = "";
        for (int i = 0; i < 15; i++) {
            text += ((TextView) fields.getChildAt(i)).getText() + "|";
        }
        return text + (activity.dialog1.isShowing() ? shadowOf(activity.dialog1).getMessage() : "");
    }

    @Test
    public void firstStartAsksForDataThenDecodesTagsWithIt() {
        var controller = Robolectric.buildActivity(ReedActivity.class).setup();
        ReedActivity reed = controller.get();
        // With no Info rows stored, the screen asks for data and opens InfoActivity.
        assertEquals("先维护数据", ShadowToast.getTextOfLatestToast());
        var next = shadowOf(reed).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
        click(info, R.id.info_sccj);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        for (String name : new String[] {"A", "L1", "L2"}) {
            info.infoName.setText(name);
            click(info, name.equals("A") ? R.id.info_sccj : R.id.info_azdd);
        }
        assertEquals("安装地点 L2", info.infoList.getAdapter().getItem(2));
        // Pausing and resuming lets ReedActivity pick up the rows saved meanwhile before the tag
        // is read.
        controller.pause().resume();
        assertEquals(EPC + "|2023|12|05|EP150|1000mm|1.5mm|3mm|普通型|12|34|56|78|A|L2|", read(reed, EPC));
        assertTrue(reed.mediaPlayer.isPlaying());
    }

    @Test
    public void clearFailedReadAndKeys() {
        ReedActivity activity = readScreen("A", "L1", "L2");
        read(activity, EPC);
        click(activity, R.id.reed_cler);
        assertEquals("|||||||||||||||", screen(activity));
        read(activity, EPC);
        // With the tag removed, getTagData fails, so the button's read leaves the fields empty and
        // shows 读取失败.
        MyApp.getUhfrManager().takeTag();
        click(activity, R.id.reed_button);
        assertEquals("|||||||||||||||读取失败", screen(activity));
        // 24 is KEYCODE_VOLUME_UP, which is consumed without finishing; 4 is KEYCODE_BACK, which
        // finishes.
        assertTrue(activity.onKeyDown(24, null));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(4, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tagNotWrittenToStandardKeepsRawEpc() {
        // codeZero differs from EPC in one hex digit; both this code, and any tag read with no
        // rows stored, keep the raw EPC and show the non-standard message.
        String codeZero = "23C0502000100201123456780102";
        assertEquals(EPC + "|||||||||||||||不是按标准写入的标签", read(readScreen(), EPC));
        assertEquals(codeZero + "|||||||||||||||不是按标准写入的标签", read(readScreen("A", "L1", "L2"), codeZero));
    }
}
