/*
 * Walks every row and waits for its first preview to load, so the screenshot shows images rather
 * than placeholders. For each row it prints the title, the size text and whether the add icon
 * shows the check mark. It then draws the whole decor view into an ARGB bitmap and writes it out
 * as a PNG.
 */
package com.wellelor.valentineday.whatapp.activity;

import static com.wellelor.valentineday.whatapp.activity.Host.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.whatsapp.MessagingAppStandIn;
import com.wellelor.valentineday.whatapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: Robolectric hosts the app with the messaging-app stand-in installed,
 * launches the manifest's launcher activity, prints each row it shows and saves a screenshot to
 * target/screenshots/main.png. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1100dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MessagingAppStandIn.install();
        MainActivity activity = launchMain();
        for (int position = 0; position < activity.adapter.getItemCount(); position++) {
            // Every position must be laid out at this screen size, or Host.row throws
            // NullPointerException.
            View row = row(activity, position);
            loadImage(row.findViewById(R.id.iv1));
            boolean added = shownResource((ImageView) row.findViewById(R.id.ivAdd)) == R.drawable.ic_check_black;
            System.out.println(((TextView) row.findViewById(R.id.tvTitle)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tvSize)).getText() + " | " + (added ? "added" : "add"));
        }
        View window = activity.getWindow().getDecorView();
        // The NATIVE graphics mode is what makes draw() produce real pixels here; the decor view
        // already has its size from the earlier layout, so the width and height are non-zero.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        File file = new File("target/screenshots/main.png");
        // mkdirs creates target/screenshots on the first run; for PNG the quality value 100 is
        // ignored, because PNG is lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
