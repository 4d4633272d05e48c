/*
 * Exercises the tool-widget editors end to end under Robolectric. Each test places a widget
 * through the shadow AppWidgetManager, taps it, and starts the editor activity its intent resolves
 * to. It then drives that editor's views and checks both the record Paper stored and the widget
 * view the host redraws. The id field ties open() to w(), so w() always reads the widget most
 * recently opened. Tests that need timed or threaded work swap RxJava schedulers, and reset()
 * undoes those swaps, the Paper book and the photo file after every test so nothing carries into
 * the next one.
 */
package com.fenvator.base.ui.mime.secondary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.modulepay.model.PayViewModel;
import com.chddpt.flztx.R;
import com.chddpt.flztx.StubServer;
import com.chddpt.flztx.TestUtils;
import com.chddpt.flztx.WidgetHost;
import com.fenvator.base.entitys.*;
import com.fenvator.base.widget.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class ToolEditorsTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's widget manager; createWidget and getViewFor on it play the
     * launcher's part in these tests.
     */
    ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Where the photo editor ends up keeping the cropped picture, as the stored-uri assertion
     * shows; reset() deletes it and its folder afterwards.
     */
    File photo = new File("/sdcard/Photo1.jpeg");
    /**
     * Widget id set by open(); w() looks views up in this widget, so opening a second editor
     * redirects later w() calls to the new widget.
     */
    int id;

    @Before
    public void payOff() {
        // Pay is switched off before each test and back on in reset(), because the setter works on
        // the class and the value would otherwise reach later tests.
        PayViewModel.setPayEnabled(false);
    }

    @After
    public void reset() {
        PayViewModel.setPayEnabled(true);
        // Undoes any scheduler handlers a test installed, such as the TestScheduler in
        // stepsWidgetKeepsItsColourAndStopsWhenRemoved.
        RxJavaPlugins.reset();
        // Wipes every stored record, so each editor starts from its defaults in the next test.
        Paper.book().destroy();
        photo.delete();
        // Removes the photo's folder; File.delete on a directory only succeeds when it is empty,
        // so it must come after the photo itself is gone.
        photo.getParentFile().delete();
    }

    // Places the widget, taps it (view clickId) and starts the editor its intent names.
    <T extends Activity> T open(Class<? extends AppWidgetProvider> widget, int layout, int clickId) throws Exception {
        // Recording id here is what lets w() find this widget's views after the editor saves.
        id = host.createWidget(widget, layout);
        host.getViewFor(id).findViewById(clickId).performClick();
        // The click only records the start; the shadow application hands back the next unconsumed
        // started intent, which is the widget's click intent.
        Intent i = shadowOf(app).getNextStartedActivity();
        // The intent may carry only an action, so the package manager resolves it to the editor
        // class before the activity can be built.
        String name = app.getPackageManager().resolveActivity(i, 0).activityInfo.name;
        // setup() runs create, start and resume, so the returned editor is fully shown with the
        // tapped widget's intent.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(name), i).setup().get();
    }

    <V> V w(int viewId) {
        // Unchecked cast to whatever view type the caller expects; a wrong type fails where the
        // caller uses it, not here.
        return (V) host.getViewFor(id).findViewById(viewId);
    }

    void pickAndSave(Activity a, int pos) {
        // Idling first lets the colour list lay out; before that findViewHolderForAdapterPosition
        // returns null and the click would throw.
        idle();
        ((RecyclerView) a.findViewById(R.id.rv_include_color)).findViewHolderForAdapterPosition(pos).itemView.performClick();
        a.findViewById(R.id.bt_save).performClick();
        // Runs the widget redraw and any other work the save posted to the main looper.
        idle();
    }

    static void idle() {
        // Robolectric's main looper is paused, so posted tasks only run when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    int color(Object v) {
        return ((TextView) v).getCurrentTextColor();
    }

    @Test
    public void clockColour() throws Exception {
        Activity a = open(ClockWidget.class, R.layout.widget_clock, R.id.widget_root);
        pickAndSave(a, 3);
        // Colour position 3 is stored as index 3; the default T4Clock only matters if nothing was
        // saved.
        assertEquals(3, Paper.book().read("clock", new T4Clock()).color);
        // Index 3 draws as color1e6, and both clock text views must show it.
        int c = app.getColor(R.color.color1e6);
        assertEquals(c, color(w(R.id.tc_left)));
        assertEquals(c, color(w(R.id.tc_right)));
    }

    @Test
    public void storageFiguresAndColour() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Shadow StatFs uses 4096-byte blocks, so 16<<20 blocks are 64 GiB in all and 4<<20 free
        // blocks leave 16 GiB; used is (64-16)/64 = 75%, matching the three widget texts below.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 << 20, 4 << 20, 4 << 20);
        Activity a = open(MemoryWidget.class, R.layout.widget_memory, R.id.widget_root);
        assertEquals("75.00%\n已用", text(w(R.id.tv_memory_center)));
        assertEquals("16G", text(w(R.id.tv_left_remain)));
        assertEquals("64G", text(w(R.id.tv_right_all)));
        // The editor shows the same percentage without the percent sign and label.
        assertEquals("75.00", text(a.findViewById(R.id.tv_memory_center)));
        // The host's receiver object (made at start-up, when storage was unmounted) redraws the colour.
        pickAndSave(a, 1);
        assertEquals(1, Paper.book().read("memory", new T7memory()).color);
        // Colour position 1 draws as color5b5.
        assertEquals(app.getColor(R.color.color5b5), color(w(R.id.tv_right_all)));
    }

    ShadowSensorManager sensors() {
        // Registers a step detector so the motion editor finds a sensor to listen to; the returned
        // shadow is used to send events and check listeners.
        ShadowSensorManager sm = shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE));
        sm.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        return sm;
    }

    @Test
    public void stepsCountWhileOpen() throws Exception {
        ShadowSensorManager sm = sensors();
        Activity a = open(MotionWidget.class, R.layout.widget_motion, R.id.widget_root);
        Sensor s = sm.getSensorList(Sensor.TYPE_STEP_DETECTOR).get(0);
        // Two step events with distinct timestamps must raise the count to 2 in both the editor
        // and the placed widget.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[]{1f}).setTimestamp(1).build());
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[]{1f}).setTimestamp(2).build());
        // Idle so the count update posted to the main looper reaches both views.
        idle();
        assertEquals("今天走了2步", text(a.findViewById(R.id.tv_motion_count)));
        assertEquals("今天走了2步", text(w(R.id.tv_motion_count)));
        pickAndSave(a, 5);
        // Colour position 5 draws as colord55.
        assertEquals(app.getColor(R.color.colord55), color(w(R.id.tv_motion_count)));
    }

    @Test
    public void stepListenerEndsWithEditor() {
        ShadowSensorManager sm = sensors();
        ActivityController<ToolMotionActivity> c = Robolectric.buildActivity(ToolMotionActivity.class).setup();
        // The editor itself, not a separate object, is registered as the sensor listener.
        assertTrue(sm.hasListener(c.get()));
        // An interrupted permission request answers with empty arrays.
        c.get().onRequestPermissionsResult(321, new String[0], new int[0]);
        // An empty permission result must not raise any alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        c.destroy();
        // Destroying the editor must unregister it.
        assertFalse(sm.hasListener(c.get()));
    }

    @Test
    public void stepsWidgetKeepsItsColourAndStopsWhenRemoved() {
        TestScheduler clock = new TestScheduler();
        // Timed computation work now runs only when this clock is triggered or advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // New-thread work runs at once on the calling thread, so provider work finishes before
        // idle().
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        T5Motion m = new T5Motion();
        // Colour index 5, the same index that draws as colord55 when picked in the editor.
        m.color = 5;
        Paper.book().write("motion", m);
        id = host.createWidget(MotionWidget.class, R.layout.widget_motion);
        // The host hands each broadcast to a new provider object.
        new MotionWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // Runs only the computation work already due at virtual time zero.
        clock.triggerActions();
        idle();
        // A host draws each update afresh.
        assertEquals(app.getColor(R.color.colord55), color(WidgetHost.shown.get(MotionWidget.class.getName()).apply(app, null).findViewById(R.id.tv_motion_count)));
        new MotionWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // Cleared so any redraw after disabling would show up as a new entry.
        WidgetHost.shown.clear();
        // A minute of virtual time fires any timed update still scheduled.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertTrue(WidgetHost.shown.isEmpty());
    }

    String steps() {
        // A fresh editor on each call, so the text reflects what is stored at that moment.
        return text(Robolectric.buildActivity(ToolMotionActivity.class).setup().get().findViewById(R.id.tv_motion_count));
    }

    @Test
    public void stepsKeptForTodayAndRestartOnTheSameDayOfAnotherMonth() {
        // Saving once creates the motion record that the test then edits.
        Robolectric.buildActivity(ToolMotionActivity.class).setup().get().findViewById(R.id.bt_save).performClick();
        T5Motion r = Paper.book().read("motion");
        r.count = 50;
        Paper.book().write("motion", r);
        assertEquals("今天走了50步", steps());
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        String today = f.format(c.getTime());
        c.add(Calendar.MONTH, -1);
        // The editor's own record (whatever its day format) moved back a month.
        r.day = Integer.parseInt(String.valueOf(r.day).replace(today, f.format(c.getTime())));
        Paper.book().write("motion", r);
        // Same day of the month in another month must not count as today, so the editor starts
        // again at 0.
        assertEquals("今天走了0步", steps());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoPickedAndCropped() throws Exception {
        Activity a = open(PhotoShowWidget.class, R.layout.widget_photo_show, R.id.layout_zhaopian);
        a.findViewById(R.id.bt_save).performClick();
        // Saving before any picture is picked only shows a toast.
        assertEquals("请选择图片后再保存", ShadowToast.getTextOfLatestToast());
        // Storage permissions are granted before the add tap, which is then expected to start the
        // picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_photo_add_bottom).performClick();
        ShadowActivity sa = shadowOf(a);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        // Returning a picked image makes the editor start the crop activity for result.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        // A cancelled crop leaves no picture, so saving still toasts.
        sa.receiveResult(crop, Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.bt_save).performClick();
        assertEquals("请选择图片后再保存", ShadowToast.getTextOfLatestToast());
        // The crop intent's EXTRA_OUTPUT names the file the editor will read; the test writes an
        // 8×4 JPEG there itself, creating the folder first in case it does not exist.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        sa.receiveResult(crop, Activity.RESULT_OK, null);
        a.findViewById(R.id.bt_save).performClick();
        idle();
        // The stored uri is the photo path, which reset() deletes afterwards.
        assertEquals(photo.getPath(), Paper.book().read("photo_bg", new T1PhotoBg()).uri);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) this.<ImageView>w(R.id.iv_widget_photo).getDrawable()).getBitmap();
        // Width 8 shows the widget drew the cropped file.
        assertEquals(8, shown.getWidth());
    }

    // Picks today + offset in the editor's date dialog, checks the count and returns the editor after saving.
    Activity days(Class<? extends AppWidgetProvider> widget, String placeholder, int offset) throws Exception {
        Activity a = open(widget, R.layout.widget_reciprocal, R.id.widget_root);
        // Before a date is picked, the count shows the editor's default text, passed in as
        // placeholder.
        assertEquals(placeholder, text(a.findViewById(R.id.tv_reciprocal_count)));
        ((EditText) a.findViewById(R.id.et_body_bottom2)).setText("考试");
        Calendar c = Calendar.getInstance();
        // Minute read before the dialog opens; the picker may show the next minute if the clock
        // ticks over in between, so a read of 59 also accepts 0.
        int m = c.get(Calendar.MINUTE);
        a.findViewById(R.id.tv_body_bottom3).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        int shown = ((TimePicker) d.findViewById(R.id.time_picker)).getCurrentMinute();
        assertTrue(shown == m || shown == (m + 1) % 60);
        // Offset 1 gives tomorrow for the countdown and -1 yesterday for the anniversary; both
        // must read 1天.
        c.add(Calendar.DATE, offset);
        ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1天", text(a.findViewById(R.id.tv_reciprocal_count)));
        // Colour position 2 draws as color141 on the widget.
        pickAndSave(a, 2);
        assertEquals("考试", text(w(R.id.tv_reciprocal_title)));
        assertEquals("1天", text(w(R.id.tv_reciprocal_count)));
        assertEquals(app.getColor(R.color.color141), color(w(R.id.tv_reciprocal_count)));
        return a;
    }

    @Test
    public void countdownToTomorrowIsOneDay() throws Exception {
        Activity a = days(ReciprocalWidget.class, "60天", 1);
        T2Reciprocal r = Paper.book().read("reciprocal");
        // Day gap stored as 1 and the title as typed.
        assertEquals(1, r.day);
        assertEquals("考试", r.title);
        // An anniversary editor opened meanwhile leaves this one editing the countdown.
        open(SouvenirWidget.class, R.layout.widget_reciprocal, R.id.widget_root);
        // The first editor still saves to the countdown record, with position 5 stored as 5.
        pickAndSave(a, 5);
        assertEquals(5, Paper.book().read("reciprocal", new T2Reciprocal()).color);
    }

    @Test
    public void anniversaryOfYesterdayIsOneDay() throws Exception {
        Activity a = days(SouvenirWidget.class, "324天", -1);
        T3Souvenir r = Paper.book().read("souvenir");
        assertEquals(1, r.day);
        // Colour index 2 comes from the save inside days().
        assertEquals(2, r.color);
        ImageView editorBg = a.findViewById(R.id.iv_reciprocal_bg);
        // Editor and widget both draw the iv_large_3 background.
        assertEquals(R.mipmap.iv_large_3, shadowOf(editorBg.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.iv_large_3, shadowOf(this.<ImageView>w(R.id.iv_reciprocal_bg).getDrawable()).getCreatedFromResId());
        // Saving a new colour without typing a title keeps the title.
        pickAndSave(open(SouvenirWidget.class, R.layout.widget_reciprocal, R.id.widget_root), 3);
        assertEquals("考试", Paper.book().read("souvenir", new T3Souvenir()).title);
        assertEquals("考试", text(w(R.id.tv_reciprocal_title)));
    }

    @Test
    public void dailyQuote() throws Exception {
        Activity a = open(TalkWidget.class, R.layout.widget_talk, R.id.widget_root);
        ((EditText) a.findViewById(R.id.et_talk_everyday)).setText("早安");
        // Colour position 6 draws as color20d.
        pickAndSave(a, 6);
        assertEquals("早安", Paper.book().read("talk", new T8talk()).talk);
        assertEquals("早安", text(w(R.id.tv_talk)));
        assertEquals(app.getColor(R.color.color20d), color(w(R.id.tv_talk)));
        // Saving a new colour without typing keeps the text.
        pickAndSave(open(TalkWidget.class, R.layout.widget_talk, R.id.widget_root), 2);
        assertEquals("早安", text(w(R.id.tv_talk)));
    }

    @Test
    public void weatherFetchedStoredAndDrawn() throws Exception {
        Activity a;
        // The stub server only lives inside this block, so the fetch must store its record before
        // the block closes.
        try (StubServer server = StubServer.start()) {
            a = open(WeatherWidget.class, R.layout.widget_weather, R.id.widget_root);
            pickAndSave(a, 4);
            // The record is written off the main thread, so poll until it exists.
            TestUtils.waitUntil(() -> Paper.book().contains("weather"));
        }
        assertEquals("12°", text(a.findViewById(R.id.tv_temperature)));
        T6Weather t = Paper.book().read("weather");
        assertEquals("12°", t.temperature);
        // Position 4 is stored as 4 and drawn as color6d6.
        assertEquals(4, t.color);
        assertEquals("12°", text(w(R.id.tv_temperature)));
        assertEquals(app.getColor(R.color.color6d6), color(w(R.id.tv_temperature)));
    }

    @Test
    public void weatherFetchFailsWithoutServer() throws Exception {
        // No server is running, so the fetch fails.
        Activity a = open(WeatherWidget.class, R.layout.widget_weather, R.id.widget_root);
        pickAndSave(a, 1);
        TestUtils.waitUntil(() -> text(a.findViewById(R.id.tv_temperature)).equals("请求失败,请检测网络"));
        // A failed fetch stores nothing.
        assertFalse(Paper.book().contains("weather"));
        // A server without the page answers 404 and an empty body.
        File page = new File("stubs/www/tianqi.moji.com/weather/china/hunan/changsha"), aside = new File(page + ".aside");
        // Moving the page aside makes the stub server miss it; the finally block puts it back even
        // if the wait fails.
        assertTrue(page.renameTo(aside));
        try (StubServer server = StubServer.start()) {
            ((TextView) a.findViewById(R.id.tv_temperature)).setText("");
            a.findViewById(R.id.bt_save).performClick();
            TestUtils.waitUntil(() -> text(a.findViewById(R.id.tv_temperature)).equals("请求失败,请检测网络"));
        } finally {
            aside.renameTo(page);
        }
        assertFalse(Paper.book().contains("weather"));
        // A comma ahead of the colon in the page's slice.
        Message slice = Message.obtain(null, 2, "多云，温度：12°，");
        ((ToolWeatherActivity) a).handler.handleMessage(slice);
        assertEquals("12°", text(a.findViewById(R.id.tv_temperature)));
    }
}
