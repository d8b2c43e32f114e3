/*
 * Launches the activity the package manager names for the app's launcher intent, lays it out on a
 * 360dp by 640dp hdpi screen, draws its whole window into a bitmap with native graphics, saves
 * that as target/screen.png, and prints the text of every shown TextView.
 */
package zds.com.lunarcn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its launcher does, in Robolectric: writes target/screen.png of the whole window
 * and prints the texts shown. Run with: mvn -q test -Dtest=Run_LunarCN
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Run_LunarCN {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent names the activity only by class name, so the class is loaded by
		// reflection; the unchecked cast is what the SuppressWarnings covers.
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(c, launch).setup().get();
		View root = a.getWindow().getDecorView();
		// The decor view has its size only after setup() has laid it out, so the bitmap is created
		// afterwards to match it.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The path is relative to the working directory; try-with-resources closes the stream even
		// if compress fails.
		try (OutputStream o = new FileOutputStream("target/screen.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		printTexts(root);
	}

	private static void printTexts(View v) {
		// Depth-first walk; isShown is false when the view or any ancestor is hidden, so hidden
		// texts are skipped while their subtrees are still walked.
		if (v.isShown() && v instanceof TextView) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				printTexts(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
