// The run command's harness (README "Run the app"): starts the replacement server and the app's launcher under
// Robolectric, which stands in for the phone, prints the text the first screen shows and saves a PNG of it. With
// native graphics (robolectric.graphicsMode=NATIVE, where Robolectric has a native runtime) the PNG is the screen as
// drawn; without it, the screen's laid-out views as boxes in their colours.
package cityserver;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.fragment.landing.WelcomeFragment;

/**
 * Starts the in-memory server, points the app at it through the silang.server property and fixes
 * the device's ANDROID_ID, then creates LandingActivity. It drains the main looper every 10 ms
 * until the container holds a fragment other than WelcomeFragment, or for at most 15 seconds. It
 * then walks the shown views twice: once to print each view's text, or its hint when the text is
 * empty, and once to paint the PNG. The server is stopped last.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        CityServer server = CityServer.start();
        System.setProperty("silang.server", server.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "run");
        LandingActivity activity = Robolectric.setupActivity(LandingActivity.class);
        // The first screen is the session check; its answer decides what the user sees.
        long end = System.currentTimeMillis() + 15000;
        Fragment shown;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        } while ((shown == null || shown instanceof WelcomeFragment) && System.currentTimeMillis() < end);

        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("First screen: " + (shown == null ? "none" : shown.getClass().getSimpleName()));
        System.out.print(text);

        File png = new File("target/first-screen.png");
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_ARGB);
            boxes(root, image);
            ImageIO.write(image, "png", png);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    /** Each shown view as a box: filled with its background colour, outlined when it shows text. */
    private static void boxes(View view, BufferedImage image) {
        if (!view.isShown()) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        java.awt.Graphics2D g = image.createGraphics();
        if (view.getBackground() instanceof ColorDrawable) {
            g.setColor(new java.awt.Color(((ColorDrawable) view.getBackground()).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView) {
            g.setColor(new java.awt.Color(((TextView) view).getCurrentTextColor(), true));
            g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        }
        g.dispose();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) boxes(((ViewGroup) view).getChildAt(i), image);
        }
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence shown = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (shown != null && shown.length() > 0) text.append("  ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
