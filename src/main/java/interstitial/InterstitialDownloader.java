/*
 * Background task that downloads interstitial image files into the app's private "Interstitial"
 * directory. For each file name in urls it skips names whose path would leave that directory. It
 * fetches missing files from interstitialBaseUrl plus the name and adds the local path to the JA
 * instance's interstitialPaths. Files already on disk are added without a download. onPostExecute
 * only calls the superclass.
 */
package interstitial;

import android.content.Context;
import android.os.AsyncTask;

import com.alvinex.animallover.JA;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class InterstitialDownloader extends AsyncTask {

    JA app = JA.getInstance();
    File interstitialDir;
    Context context;
    ArrayList<String> urls;

    public InterstitialDownloader(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected void onPostExecute(Object s) {
        super.onPostExecute(s);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String[] params2 = (String[]) params;
        try {
            // getDir creates the directory if needed; the exists check below covers the case where
            // it is still missing.
            interstitialDir = context.getDir("Interstitial", Context.MODE_PRIVATE);

            //check if this directory exists
            if (!interstitialDir.exists()) {
                interstitialDir.mkdirs();
            }

            //test if each image exists
            for (int i = 0; i < this.urls.size(); i++) {

                String file = this.urls.get(i);
                // The name is joined to the directory path, so "cat.jpg" becomes a path ending in
                // "Interstitial/cat.jpg".
                String filePath = interstitialDir.getPath() + File.separator + file;

                File f = new File(filePath);

                // A name such as "../x" resolves outside the directory and is skipped without a
                // download or a path entry.
                if (!isInsideDir(interstitialDir, f)) {
                    continue;
                }

                // Existing files are never downloaded again. A failed download leaves no partial
                // file and does not stop the other entries.
                if (!f.exists()) {//get image from server
                    try {
                        URL url = new URL(this.app.interstitialBaseUrl + file);
                        URLConnection conn = url.openConnection();
                        // Connecting first means a connection failure throws before the output
                        // file is created.
                        conn.connect();

                        // download the file
                        try (InputStream input = new BufferedInputStream(url.openStream());
                             OutputStream output = new FileOutputStream(f)) {

                            // Copies in 1024-byte chunks until read returns -1; try-with-resources
                            // closes both streams even if a write fails.
                            byte data[] = new byte[1024];
                            int count;



                            while ((count = input.read(data)) != -1) {

                                output.write(data, 0, count);
                            }

                            output.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        f.delete();
                        continue;
                    }
                }

                // Reached both for files already present and for successful downloads, so failed
                // entries are never listed.
                this.app.interstitialPaths.add(filePath);
            }
        }
        catch (Exception e) {
            // Errors outside the per-file catch, including an IOException from isInsideDir, stop
            // the remaining entries.
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isInsideDir(File dir, File f) throws IOException {
        // The trailing separator stops a sibling such as "Interstitial2/x" from matching as inside
        // "Interstitial".
        String base = dir.getCanonicalPath() + File.separator;
        return f.getCanonicalPath().startsWith(base);
    }
}
