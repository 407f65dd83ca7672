/*
 * Stand-in for the image viewer library (package g.a.a), which is not served by any registry: the
 * image is handed to the device's viewer through ACTION_VIEW, so the viewer's own flags (H, I)
 * have nothing to set.
 */
package g.a.a;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImageViewer {
    private Context context;
    private String path;

    public static ImageViewer create() {
        return new ImageViewer();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImage(String path) {
        this.path = path;
    }

    public void H(boolean flag) {
    }

    public void I(boolean flag) {
    }

    public void show() {
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path)), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(view);
    }
}
