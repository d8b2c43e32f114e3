/*
 * Shows a full-screen message about traditional Chinese culture and the solar and lunar calendars,
 * then closes itself after fifteen seconds. onCreate sizes the text from the screen measurements
 * and fills it in. It then starts a background thread that sleeps and finishes the activity, and
 * onDestroy interrupts that thread.
 */
package zds.com.lunarcn;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Str_LunarCN extends Activity {
    private TextView Str_Txt;
    private ScrollView Str_Scroll;
    private Button Str_OK;
    private SizeOfLayout sl;



    private GestureDetector gestureDetector;

    private long time_1 = 0, time_2 = 0, count = 0;

    private Thread th;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first three entries are read: the first two go to SizeOfLayout as truncated
        // ints and the third is passed on as a float.
        float[] screenSize = V.getScreenSize(this);
        sl = new SizeOfLayout((int) screenSize[0], (int) screenSize[1], screenSize[2]);

        setContentView(R.layout.str_lunarcn_layout);
        // findViewById only finds the view once setContentView has set the layout, so this lookup
        // must come after it.
        Str_Txt = findViewById(R.id.Str_Txt);

        Str_Txt.setTextSize(sl.txt_size_xM);
        // The leading blank lines push the message down, and its last line announces the same
        // fifteen-second close that the thread below performs.
        Str_Txt.setText("\n\n\n\n\n\n\n\n\n\n中国的传统文化正在渐渐消失……\n\n" +
                "……在一次和一位00后聊天的过程中，得知他对圣诞节、情人节等非常熟悉。而对重阳节、七夕节表示从未听过，而端午和中秋是因为放假才知道……\n" +
                "为此，我倍感痛心！！！\n\n" +
                "其实，我们中国是一个令人惊叹的国家。有着五千年的历史，是当之无愧的文明古国。在这五千年中，自然少不了文化的发展与传承。我国的文化可谓是源远流长博大精深……\n" +
                "在面对文化的遗失，我们都应该清醒地认识到，优秀传统文化不是现代化的负担，而是推动现代化的动力，是我们重建自信的本钱。把传统当成落后、封建，简单地把现代化和传统文化对立起来的做法是不对的。我们必须保持文化特色，应该以个人为单位来弘扬优秀传统文化。\n\n" +
                "历法--推算年、月、日，并使其与相关天象对应的方法，或算法。\n" +
                "公历--即阳历，西历。是以地球绕太阳公转的运动周期为基础而制定的历法。 今年（2016年）是西元2016年。\n" +
                "农历--即阴历。是以月相的变化周期即朔望月为月的长度，参考太阳回归年为年的长度的历法。今年（公历2016年）是农历开元4713年丙申猴年。\n" +
                "农历是我们中华民族特有的文化遗产。\n" +
                "我们的祖宗还有一套和公历一样的历法--24节气+天干地支。可惜被遗忘得差不多了……\n" +
                "其实‘公历’和‘24节气+天干地支’的区别仅在于书写方式不一样：‘公历’为数字，而‘24节气+天干地支’为汉字。\n\n" +
                "本应用为终身免费使用和免费升级。希望它能帮我们重新拾回一点点 本来不应该丢失的东西。\n\n" +
                "感谢你的使用！请把您的想法和建议留在官网的'留言板'中.\n－－示例工作室\n\n\n" +
                ">>>15秒后自动关闭<<<");
        //Thread.sleep毫秒，传入的参数是毫秒（1/1000秒）
        th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(15000);
                    // Str_LunarCN.this is needed because a plain this here would be the anonymous
                    // Runnable.
                    Str_LunarCN.this.finish();
                } catch (InterruptedException e) {
                    // An interrupt from onDestroy lands here, so finish is skipped for a screen
                    // that is already closing.
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    @Override
    protected void onDestroy() {
        // Ends the 15 s wait, so that it no longer holds this closed screen.
        th.interrupt();
        super.onDestroy();
    }
}
